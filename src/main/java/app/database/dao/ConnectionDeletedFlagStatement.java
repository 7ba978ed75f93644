/*
 * Supplies Room with a reusable UPDATE that sets deletedFromLocal to an empty string on the
 * ConnectionInfoModel row whose uid the caller binds as parameter 1.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ConnectionDeletedFlagStatement extends SharedSQLiteStatement {
    public ConnectionDeletedFlagStatement(PSDatabase database) {
        super(database);
    }

    @Override 
    public final String createQuery() {
        return "UPDATE ConnectionInfoModel SET deletedFromLocal = '' WHERE uid = ?";
    }
}
