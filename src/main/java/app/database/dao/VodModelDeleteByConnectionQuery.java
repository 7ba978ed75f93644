/*
 * Holds a reusable Room delete statement for VodModel rows of one connection, whose id the caller
 * binds at index 1.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class VodModelDeleteByConnectionQuery extends SharedSQLiteStatement {
    public VodModelDeleteByConnectionQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE From VodModel WHERE connectionId = ?";
    }
}
