/*
 * Holds a reusable Room delete statement for LiveChannelModel rows of one connection, whose id the
 * caller binds at index 1.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class LiveChannelDeleteByConnectionQuery extends SharedSQLiteStatement {
    public LiveChannelDeleteByConnectionQuery(PSDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE From LiveChannelModel WHERE connectionId = ?";
    }
}
