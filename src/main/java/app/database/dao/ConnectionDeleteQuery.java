package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Deletes one connection row, keyed by uid bound at index 1.
 */
public final class ConnectionDeleteQuery extends androidx.room.l2_2 {
    public ConnectionDeleteQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public final String e() {
        final String _query = "DELETE FROM ConnectionInfoModel WHERE uid = ?";
        return _query;
    }
}
