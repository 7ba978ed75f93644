/*
 * Supplies Room with a reusable delete statement that removes LiveChannelModelForSc rows whose
 * channelUid equals the single argument bound at index 1.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteScLiveChannelQuery extends SharedSQLiteStatement {
    public DeleteScLiveChannelQuery(PSDatabase db) {
        super(db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE From LiveChannelModelForSc WHERE channelUid = ?";
    }
}
