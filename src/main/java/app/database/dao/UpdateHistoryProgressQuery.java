/*
 * Supplies Room with a reusable update of one HistoryModel row: indexes 1 to 3 take
 * current_length, last_watch_at and stream_id, and index 4 takes the uid that selects the row.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UpdateHistoryProgressQuery extends SharedSQLiteStatement {
    public UpdateHistoryProgressQuery(PSDatabase db) {
        super(db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE HistoryModel SET current_length = ?, last_watch_at = ?, stream_id = ? WHERE uid = ?";
    }
}
