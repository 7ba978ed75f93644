/*
 * Supplies Room with a reusable UPDATE setting updated_at and count, bound as parameters 1 and 2,
 * on RefreshDataModel rows matching connectionId and stream_type, bound as parameters 3 and 4.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class RefreshDataUpdateStatement extends SharedSQLiteStatement {
    public RefreshDataUpdateStatement(PSDatabase database) {
        super(database);
    }

    @Override 
    public final String createQuery() {
        return "UPDATE RefreshDataModel set updated_at = ?, count = ? WHERE connectionId = ? AND stream_type = ?";
    }
}
