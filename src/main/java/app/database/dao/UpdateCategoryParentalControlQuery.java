/*
 * Supplies Room with a reusable update of CategoryModel.parental_control; arguments bind in order
 * as the new value, then connectionId, categoryId and streamType, which must all match.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UpdateCategoryParentalControlQuery extends SharedSQLiteStatement {
    public UpdateCategoryParentalControlQuery(PSDatabase db) {
        super(db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE CategoryModel SET parental_control = ? WHERE connectionId = ? AND categoryId = ? AND streamType = ?";
    }
}
