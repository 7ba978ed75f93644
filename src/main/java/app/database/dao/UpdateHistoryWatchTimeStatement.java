/*
 * Supplies Room a reusable UPDATE that sets last_watch_at on HistoryModel rows matched by uid;
 * bind the time first and the uid second.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UpdateHistoryWatchTimeStatement extends SharedSQLiteStatement {
    public UpdateHistoryWatchTimeStatement(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE HistoryModel SET last_watch_at = ? WHERE uid = ?";
    }
}
