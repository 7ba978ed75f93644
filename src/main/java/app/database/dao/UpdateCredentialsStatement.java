/*
 * Shared update that replaces the domain URL, username and password of the ConnectionInfoModel row
 * whose uid is bound as the fourth placeholder.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UpdateCredentialsStatement extends SharedSQLiteStatement {
    public UpdateCredentialsStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE ConnectionInfoModel SET domainUrl = ?, username = ?, password = ? WHERE uid= ?";
    }
}
