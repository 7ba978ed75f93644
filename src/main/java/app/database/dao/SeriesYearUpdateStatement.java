/*
 * Shared Room statement that sets the year of one series, binding year, then connectionId, then
 * series_id to the placeholders.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class SeriesYearUpdateStatement extends SharedSQLiteStatement {
    public SeriesYearUpdateStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE SeriesModel SET year = ? WHERE connectionId = ? AND series_id = ?";
    }
}
