/*
 * Shared Room statement that sets the hidden flag on LiveChannelModel rows matching a connection
 * id and a category id; arguments bind as hidden, connectionId, category_id.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class HiddenUpdateQuery extends SharedSQLiteStatement {
    public HiddenUpdateQuery(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE LiveChannelModel SET hidden = ? WHERE connectionId = ? AND category_id = ?";
    }
}
