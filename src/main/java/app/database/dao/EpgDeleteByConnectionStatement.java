/*
 * Supplies Room with a reusable DELETE that removes EPGModel rows whose connectionId matches the
 * bound parameter through LIKE, so % and _ in it act as wildcards.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class EpgDeleteByConnectionStatement extends SharedSQLiteStatement {
    public EpgDeleteByConnectionStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE From EPGModel WHERE connectionId LIKE ?";
    }
}
