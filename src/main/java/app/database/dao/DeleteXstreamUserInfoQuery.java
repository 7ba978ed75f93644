/*
 * Supplies Room with a reusable statement that deletes every row of XstreamUserInfoModel; it has
 * no WHERE clause and takes no bound arguments.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteXstreamUserInfoQuery extends SharedSQLiteStatement {
    public DeleteXstreamUserInfoQuery(PSDatabase db) {
        super(db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE From XstreamUserInfoModel";
    }
}
