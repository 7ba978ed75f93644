/*
 * A SharedSQLiteStatement caches the compiled SQL from createQuery, so this single UPDATE, with no
 * WHERE clause and no placeholders, is reused on each call.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Flags every connection as removed on the server; it takes no parameters.
 */
public final class MarkAllDeletedFromServerStatement extends SharedSQLiteStatement {
    public MarkAllDeletedFromServerStatement(PSDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE ConnectionInfoModel SET isDeletedFromServer = '1'";
    }
}
