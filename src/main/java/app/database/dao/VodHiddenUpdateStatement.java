/*
 * Shared Room statement that sets hidden on every VodModel row of one connection and category,
 * binding hidden, connectionId and category_id in order.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class VodHiddenUpdateStatement extends SharedSQLiteStatement {
    public VodHiddenUpdateStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE VodModel SET hidden = ? WHERE connectionId = ? AND category_id = ?";
    }
}
