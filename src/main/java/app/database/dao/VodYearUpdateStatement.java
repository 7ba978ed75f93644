/*
 * Shared Room statement that sets year on VodModel rows matching one connectionId and stream_id,
 * binding year first, then those two.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class VodYearUpdateStatement extends SharedSQLiteStatement {
    public VodYearUpdateStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE VodModel SET year = ? WHERE connectionId = ? AND stream_id = ?";
    }
}
