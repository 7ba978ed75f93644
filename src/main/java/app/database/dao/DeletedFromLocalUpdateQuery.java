package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Sets the deletedFromLocal flag on one connection; bind the flag first, then the uid.
 */
public final class DeletedFromLocalUpdateQuery extends androidx.room.l2_2 {
    public DeletedFromLocalUpdateQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public final String e() {
        final String _query = "UPDATE ConnectionInfoModel SET deletedFromLocal = ? WHERE uid = ?";
        return _query;
    }
}
