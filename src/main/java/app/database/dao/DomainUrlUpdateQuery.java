/*
 * Supplies Room with a reusable update statement that rewrites domainUrl for one
 * ConnectionInfoModel row; placeholder one takes the URL, placeholder two the uid.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DomainUrlUpdateQuery extends androidx.room.SharedSQLiteStatement {
    public DomainUrlUpdateQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE ConnectionInfoModel SET domainUrl = ? WHERE uid= ?";
        return _query;
    }
}
