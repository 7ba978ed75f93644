/*
 * Reusable delete whose single placeholder takes the connection id at index 1. Callers acquire the
 * statement, bind it, run it and release it so it can be reused.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Shared statement that deletes EPG descriptions for one connection.
 */
public final class EpgDescriptionDeleteByConnectionStatement extends SharedSQLiteStatement {
    public EpgDescriptionDeleteByConnectionStatement(PSDatabase database) {
        super(database);
    }

    @Override 
    public final String createQuery() {
        // Uses LIKE, matching the DAO query deleteEpgByConnectionId.
        return "DELETE From EPGModelDescription WHERE connectionId LIKE ?";
    }
}
