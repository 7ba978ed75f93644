/*
 * Shared Room statement that deletes the category rows for one connection and stream type; callers
 * bind connectionId first, then streamType.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class CategoryDeleteByTypeStatement extends SharedSQLiteStatement {
    public CategoryDeleteByTypeStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE From CategoryModel WHERE connectionId = ? AND streamType = ?";
    }
}
