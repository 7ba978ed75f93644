/*
 * Supplies Room a reusable UPDATE that sets parental_control on every VodModel row of one
 * connection and category; bind the flag, then connectionId, then category_id.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UpdateVodParentalControlStatement extends SharedSQLiteStatement {
    public UpdateVodParentalControlStatement(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE VodModel SET parental_control = ? WHERE connectionId = ? AND category_id = ?";
    }
}
