/*
 * Supplies Room with a reusable DELETE removing every SeriesModel row whose connectionId equals
 * the value the caller binds as parameter 1.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class SeriesDeleteByConnectionStatement extends SharedSQLiteStatement {
    public SeriesDeleteByConnectionStatement(PSDatabase database) {
        super(database);
    }

    @Override 
    public final String createQuery() {
        return "DELETE From SeriesModel WHERE connectionId = ?";
    }
}
