/*
 * Supplies Room with a reusable update statement that sets deletedFromLocal on one
 * ConnectionInfoModel row; callers bind the new value first, then the uid.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeletedFromLocalUpdateQuery extends androidx.room.SharedSQLiteStatement {
    public DeletedFromLocalUpdateQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE ConnectionInfoModel SET deletedFromLocal = ? WHERE uid = ?";
        return _query;
    }
}
