/*
 * Supplies Room with a reusable, parameterized statement that deletes the ConnectionInfoModel row
 * whose uid is bound to its only placeholder.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ConnectionDeleteQuery extends androidx.room.SharedSQLiteStatement {
    public ConnectionDeleteQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM ConnectionInfoModel WHERE uid = ?";
        return _query;
    }
}
