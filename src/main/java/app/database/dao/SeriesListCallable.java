package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import dbutil.CursorColumns;
import dbutil.QueryRunner;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row of the query to a SeriesModel, in cursor order; no rows gives an empty list,
 * never null.
 */
public final class SeriesListCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final SeriesDatabaseDao dao;

    public SeriesListCallable(SeriesDatabaseDao seriesDatabaseDao, RoomSQLiteQuery query) {
        this.dao = seriesDatabaseDao;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // No transaction is requested because no related rows are loaded.
        Cursor cursor = QueryRunner.query(this.dao.__db, this.statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop, so column order in the query
            // does not matter.
            int uidColumn = CursorColumns.columnIndex(cursor, "uid");
            int connectionIdColumn = CursorColumns.columnIndex(cursor, "connectionId");
            int numColumn = CursorColumns.columnIndex(cursor, "num");
            int channelCountPerGroupColumn = CursorColumns.columnIndex(cursor, "channel_count_per_group");
            int defaultCategoryIndexColumn = CursorColumns.columnIndex(cursor, "default_category_index");
            int categoryIdColumn = CursorColumns.columnIndex(cursor, "category_id");
            int categoryNameColumn = CursorColumns.columnIndex(cursor, "category_name");
            int nameColumn = CursorColumns.columnIndex(cursor, "name");
            int seriesIdColumn = CursorColumns.columnIndex(cursor, "series_id");
            int streamTypeColumn = CursorColumns.columnIndex(cursor, "stream_type");
            int plotColumn = CursorColumns.columnIndex(cursor, "plot");
            int castColumn = CursorColumns.columnIndex(cursor, "cast");
            int directorColumn = CursorColumns.columnIndex(cursor, "director");
            int genreColumn = CursorColumns.columnIndex(cursor, "genre");
            int releaseDateColumn = CursorColumns.columnIndex(cursor, "releaseDate");
            int lastModifiedColumn = CursorColumns.columnIndex(cursor, "last_modified");
            int yearColumn = CursorColumns.columnIndex(cursor, "year");
            int ratingColumn = CursorColumns.columnIndex(cursor, "rating");
            int rating5BasedColumn = CursorColumns.columnIndex(cursor, "rating_5based");
            int backdropColumn = CursorColumns.columnIndex(cursor, "backdrop");
            int youtubeTrailerColumn = CursorColumns.columnIndex(cursor, "youtube_trailer");
            int episodeRunTimeColumn = CursorColumns.columnIndex(cursor, "episode_run_time");
            int coverColumn = CursorColumns.columnIndex(cursor, "cover");
            int userAgentColumn = CursorColumns.columnIndex(cursor, "userAgent");
            int parentalControlColumn = CursorColumns.columnIndex(cursor, "parental_control");
            int favouriteColumn = CursorColumns.columnIndex(cursor, "favourite");
            int hiddenColumn = CursorColumns.columnIndex(cursor, "hidden");
            int archiveColumn = CursorColumns.columnIndex(cursor, "archive");
            int tmdbIdColumn = CursorColumns.columnIndex(cursor, "tmdb_id");
            int tmdbLogoColumn = CursorColumns.columnIndex(cursor, "tmdb_logo");
            int tmdbBackdropColumn = CursorColumns.columnIndex(cursor, "tmdb_backdrop");
            // Presized to the row count since every row becomes exactly one model.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid, connectionId, num and the two int columns are read without null checks, so
                // NULL becomes 0. Text columns keep null as null, and the four flags are true for
                // any non-zero value. The argument order must match the SeriesModel constructor
                // exactly.
                arrayList.add(new SeriesModel(cursor.getLong(uidColumn), cursor.getLong(connectionIdColumn), cursor.getLong(numColumn), cursor.getInt(channelCountPerGroupColumn), cursor.getInt(defaultCategoryIndexColumn), cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn), cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn), cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(seriesIdColumn) ? null : cursor.getString(seriesIdColumn), cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn), cursor.isNull(plotColumn) ? null : cursor.getString(plotColumn), cursor.isNull(castColumn) ? null : cursor.getString(castColumn), cursor.isNull(directorColumn) ? null : cursor.getString(directorColumn), cursor.isNull(genreColumn) ? null : cursor.getString(genreColumn), cursor.isNull(releaseDateColumn) ? null : cursor.getString(releaseDateColumn), cursor.isNull(lastModifiedColumn) ? null : cursor.getString(lastModifiedColumn), cursor.isNull(yearColumn) ? null : cursor.getString(yearColumn), cursor.isNull(ratingColumn) ? null : cursor.getString(ratingColumn), cursor.isNull(rating5BasedColumn) ? null : cursor.getString(rating5BasedColumn), cursor.isNull(backdropColumn) ? null : cursor.getString(backdropColumn), cursor.isNull(youtubeTrailerColumn) ? null : cursor.getString(youtubeTrailerColumn), cursor.isNull(episodeRunTimeColumn) ? null : cursor.getString(episodeRunTimeColumn), cursor.isNull(coverColumn) ? null : cursor.getString(coverColumn), cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn), cursor.getInt(parentalControlColumn) != 0, cursor.getInt(favouriteColumn) != 0, cursor.getInt(hiddenColumn) != 0, cursor.getInt(archiveColumn) != 0, cursor.isNull(tmdbIdColumn) ? null : cursor.getString(tmdbIdColumn), cursor.isNull(tmdbLogoColumn) ? null : cursor.getString(tmdbLogoColumn), cursor.isNull(tmdbBackdropColumn) ? null : cursor.getString(tmdbBackdropColumn)));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the statement happen even if a row fails to map, so
            // the statement cannot be reused after call.
            cursor.close();
            this.statement.release();
        }
    }
}
