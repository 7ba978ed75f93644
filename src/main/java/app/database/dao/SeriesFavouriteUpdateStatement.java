/*
 * Shared Room statement that sets the favourite value of one series; the placeholders bind
 * favourite, connectionId and series_id, in that order.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class SeriesFavouriteUpdateStatement extends SharedSQLiteStatement {
    public SeriesFavouriteUpdateStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE SeriesModel SET favourite = ? WHERE connectionId = ? AND series_id = ?";
    }
}
