/*
 * Supplies Room with a reusable statement that deletes every row of the EPG table, with no filter.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteEpgQuery extends SharedSQLiteStatement {
    public DeleteEpgQuery(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "DELETE FROM EPGModel";
    }
}
