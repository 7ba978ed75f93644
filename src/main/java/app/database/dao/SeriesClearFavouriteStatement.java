/*
 * Supplies Room with a reusable UPDATE that resets favourite from '1' to '0' on every SeriesModel
 * row; it takes no parameters, so no connection filter applies.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class SeriesClearFavouriteStatement extends SharedSQLiteStatement {
    public SeriesClearFavouriteStatement(PSDatabase database) {
        super(database);
    }

    @Override 
    public final String createQuery() {
        return "UPDATE SeriesModel SET favourite='0' WHERE favourite ='1'";
    }
}
