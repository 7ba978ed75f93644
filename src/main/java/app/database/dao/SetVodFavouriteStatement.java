/*
 * Shared update that sets the favourite value of VodModel rows matching a connection id and stream
 * id, bound as placeholders 1 to 3.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class SetVodFavouriteStatement extends SharedSQLiteStatement {
    public SetVodFavouriteStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE VodModel SET favourite = ? WHERE connectionId = ? AND stream_id = ?";
    }
}
