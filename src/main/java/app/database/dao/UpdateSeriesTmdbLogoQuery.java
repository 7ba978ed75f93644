/*
 * Supplies Room with a reusable update that sets tmdb_logo on the series row matched by connection
 * and uid.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UpdateSeriesTmdbLogoQuery extends SharedSQLiteStatement {
    public UpdateSeriesTmdbLogoQuery(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @NonNull
    @Override
    public final String createQuery() {
        // Bind arguments in this order: logo first, then connectionId, then uid.
        return "UPDATE SeriesModel SET tmdb_logo = ? WHERE connectionId = ? AND uid = ?";
    }
}
