/*
 * Shared Room statement that sets parental_control on SeriesModel rows for one connection id and
 * category id; arguments bind as value, connectionId, category_id.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ParentalControlUpdateQuery extends SharedSQLiteStatement {
    public ParentalControlUpdateQuery(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE SeriesModel SET parental_control = ? WHERE connectionId = ? AND category_id = ?";
    }
}
