/*
 * Supplies Room with a reusable update that sets isDeletedFromServer to the text '1' on the
 * ConnectionInfoModel row whose uid is bound at index 1.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class MarkConnectionDeletedQuery extends SharedSQLiteStatement {
    public MarkConnectionDeletedQuery(PSDatabase db) {
        super(db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE ConnectionInfoModel SET isDeletedFromServer = '1' WHERE uid = ?";
    }
}
