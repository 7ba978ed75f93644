/*
 * Supplies Room with a reusable statement that clears the favourite flag on each live channel
 * currently marked as a favourite.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ClearFavouritesQuery extends SharedSQLiteStatement {
    public ClearFavouritesQuery(PSDatabase psDatabase) {
        super(psDatabase);
    }
    @NonNull
    @Override
    public final String createQuery() {
        // The flag is stored as the text values '0' and '1', not as numbers.
        return "UPDATE LiveChannelModel SET favourite='0' WHERE favourite ='1'";
    }
}
