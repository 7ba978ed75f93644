/*
 * Supplies Room with a reusable update of LiveChannelModel.favourite; arguments bind as new value,
 * connectionId, stream_id, name, and a row changes only when all three filters match.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UpdateFavouriteQuery extends SharedSQLiteStatement {
    public UpdateFavouriteQuery(PSDatabase db) {
        super(db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE LiveChannelModel SET favourite = ? WHERE connectionId = ? AND stream_id = ? AND name=?";
    }
}
