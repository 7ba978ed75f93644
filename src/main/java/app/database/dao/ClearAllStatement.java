package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Flags every connection as removed on the server; it takes no parameters.
 */
public final class ClearAllStatement extends SharedSQLiteStatement {
    public ClearAllStatement(PSDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE ConnectionInfoModel SET isDeletedFromServer = '1'";
    }
}
