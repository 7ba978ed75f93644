/*
 * Supplies Room a reusable UPDATE that sets tmdb_logo on VodModel rows matched by connectionId and
 * uid; bind logo, connectionId, then uid in that order.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UpdateVodTmdbLogoStatement extends SharedSQLiteStatement {
    public UpdateVodTmdbLogoStatement(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE VodModel SET tmdb_logo = ? WHERE connectionId = ? AND uid = ?";
    }
}
