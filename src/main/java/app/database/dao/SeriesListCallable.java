/*
 * Maps every row of a Room query whose columns describe series into a SeriesModel and returns them
 * as a list in cursor order. Columns are found by name once, then each row is read with the same
 * indexes; no row is skipped, even one whose columns are all NULL. The cursor is closed and the
 * query released in a finally block, so both happen on success and on any exception.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SeriesListCallable implements Callable {
    public final RoomSQLiteQuery statement;
    /**
     * Only its database is used here, as the target of the query.
     */
    public final SeriesDatabaseDao dao;

    public SeriesListCallable(SeriesDatabaseDao seriesDatabaseDao, RoomSQLiteQuery query) {
        this.dao = seriesDatabaseDao;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The copy flag is false, and the cursor is read forward once by the loop below.
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Each name is resolved to an index once before the loop, so reading a row costs no
            // name lookups.
            int uidColumn = CursorUtil.getColumnIndex(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndex(cursor, "connectionId");
            int numColumn = CursorUtil.getColumnIndex(cursor, "num");
            int channelCountPerGroupColumn = CursorUtil.getColumnIndex(cursor, "channel_count_per_group");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndex(cursor, "default_category_index");
            int categoryIdColumn = CursorUtil.getColumnIndex(cursor, "category_id");
            int categoryNameColumn = CursorUtil.getColumnIndex(cursor, "category_name");
            int nameColumn = CursorUtil.getColumnIndex(cursor, "name");
            int seriesIdColumn = CursorUtil.getColumnIndex(cursor, "series_id");
            int streamTypeColumn = CursorUtil.getColumnIndex(cursor, "stream_type");
            int plotColumn = CursorUtil.getColumnIndex(cursor, "plot");
            int castColumn = CursorUtil.getColumnIndex(cursor, "cast");
            int directorColumn = CursorUtil.getColumnIndex(cursor, "director");
            int genreColumn = CursorUtil.getColumnIndex(cursor, "genre");
            int releaseDateColumn = CursorUtil.getColumnIndex(cursor, "releaseDate");
            int lastModifiedColumn = CursorUtil.getColumnIndex(cursor, "last_modified");
            int yearColumn = CursorUtil.getColumnIndex(cursor, "year");
            int ratingColumn = CursorUtil.getColumnIndex(cursor, "rating");
            int rating5BasedColumn = CursorUtil.getColumnIndex(cursor, "rating_5based");
            int backdropColumn = CursorUtil.getColumnIndex(cursor, "backdrop");
            int youtubeTrailerColumn = CursorUtil.getColumnIndex(cursor, "youtube_trailer");
            int episodeRunTimeColumn = CursorUtil.getColumnIndex(cursor, "episode_run_time");
            int coverColumn = CursorUtil.getColumnIndex(cursor, "cover");
            int userAgentColumn = CursorUtil.getColumnIndex(cursor, "userAgent");
            int parentalControlColumn = CursorUtil.getColumnIndex(cursor, "parental_control");
            int favouriteColumn = CursorUtil.getColumnIndex(cursor, "favourite");
            int hiddenColumn = CursorUtil.getColumnIndex(cursor, "hidden");
            int archiveColumn = CursorUtil.getColumnIndex(cursor, "archive");
            int tmdbIdColumn = CursorUtil.getColumnIndex(cursor, "tmdb_id");
            int tmdbLogoColumn = CursorUtil.getColumnIndex(cursor, "tmdb_logo");
            int tmdbBackdropColumn = CursorUtil.getColumnIndex(cursor, "tmdb_backdrop");
            // Capacity is set to the row count because each row adds exactly one SeriesModel.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // moveToNext starts from the position before the first row, so the first call lands on
            // row 0 and the loop ends after the last row; an empty result returns an empty list.
            while (cursor.moveToNext()) {
                // The long and int columns are read as primitives with no NULL check, unlike the
                // text columns; the four flags are integers where nonzero is true, so favourite 1
                // gives true; every text column keeps SQL NULL as null, so a NULL rating stays
                // null rather than becoming an empty string.
                arrayList.add(new SeriesModel(cursor.getLong(uidColumn), cursor.getLong(connectionIdColumn), cursor.getLong(numColumn), cursor.getInt(channelCountPerGroupColumn), cursor.getInt(defaultCategoryIndexColumn), cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn), cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn), cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(seriesIdColumn) ? null : cursor.getString(seriesIdColumn), cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn), cursor.isNull(plotColumn) ? null : cursor.getString(plotColumn), cursor.isNull(castColumn) ? null : cursor.getString(castColumn), cursor.isNull(directorColumn) ? null : cursor.getString(directorColumn), cursor.isNull(genreColumn) ? null : cursor.getString(genreColumn), cursor.isNull(releaseDateColumn) ? null : cursor.getString(releaseDateColumn), cursor.isNull(lastModifiedColumn) ? null : cursor.getString(lastModifiedColumn), cursor.isNull(yearColumn) ? null : cursor.getString(yearColumn), cursor.isNull(ratingColumn) ? null : cursor.getString(ratingColumn), cursor.isNull(rating5BasedColumn) ? null : cursor.getString(rating5BasedColumn), cursor.isNull(backdropColumn) ? null : cursor.getString(backdropColumn), cursor.isNull(youtubeTrailerColumn) ? null : cursor.getString(youtubeTrailerColumn), cursor.isNull(episodeRunTimeColumn) ? null : cursor.getString(episodeRunTimeColumn), cursor.isNull(coverColumn) ? null : cursor.getString(coverColumn), cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn), cursor.getInt(parentalControlColumn) != 0, cursor.getInt(favouriteColumn) != 0, cursor.getInt(hiddenColumn) != 0, cursor.getInt(archiveColumn) != 0, cursor.isNull(tmdbIdColumn) ? null : cursor.getString(tmdbIdColumn), cursor.isNull(tmdbLogoColumn) ? null : cursor.getString(tmdbLogoColumn), cursor.isNull(tmdbBackdropColumn) ? null : cursor.getString(tmdbBackdropColumn)));
            }
            return arrayList;
        } finally {
            // Closing here runs on every path, including a failing read, so the cursor never
            // outlives call.
            cursor.close();
            // Release returns the query to Room's pool; the same instance is not expected to run
            // again after this.
            this.statement.release();
        }
    }
}
