/*
 * Runs a prepared Room query against the DAO's database and maps every row into a SeriesModel,
 * returning them as an ArrayList in cursor order. It resolves all column positions once, then
 * walks the cursor row by row, reading text columns as nullable strings, numeric columns as long
 * or int, and four flag columns as booleans. The query passed to the constructor is closed and
 * released inside call, so an instance serves a single call. An empty result gives an empty list,
 * not null.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SeriesListQuery implements Callable {
    public final RoomSQLiteQuery statement;
    public final SeriesDatabaseDao dao;

    public SeriesListQuery(SeriesDatabaseDao seriesDatabaseDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = seriesDatabaseDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // DBUtil.query opens the cursor on the DAO's database; false asks for no copy of the
        // cursor, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Each lookup throws if the query does not project that column, so the SQL must select
            // all 31 columns named here; resolving them before the loop leaves only index reads
            // per row.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            int defaultCategoryIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int seriesIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "series_id");
            int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int plotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int castIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int directorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "director");
            int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_modified");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int rating5basedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
            int backdropIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
            int youtubeTrailerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "youtube_trailer");
            int episodeRunTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode_run_time");
            int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int userAgentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int parentalControlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int hiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int tmdbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
            int tmdbLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
            int tmdbBackdropIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
            // Sizing the list to the row count avoids regrowth; a query with no rows never enters
            // the loop and returns this empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row once and
            // returns false after the last.
            while (cursor.moveToNext()) {
                // Numeric columns are read without a null check, and Android's SQLite cursor reads
                // a NULL value as 0.
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                long num = cursor.getLong(numIndex);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                // Text columns keep SQL NULL as Java null rather than turning it into an empty
                // string.
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String seriesId = cursor.isNull(seriesIdIndex) ? null : cursor.getString(seriesIdIndex);
                String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                String plot = cursor.isNull(plotIndex) ? null : cursor.getString(plotIndex);
                String cast = cursor.isNull(castIndex) ? null : cursor.getString(castIndex);
                String director = cursor.isNull(directorIndex) ? null : cursor.getString(directorIndex);
                String genre = cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex);
                String releaseDate = cursor.isNull(releaseDateIndex) ? null : cursor.getString(releaseDateIndex);
                String lastModified = cursor.isNull(lastModifiedIndex) ? null : cursor.getString(lastModifiedIndex);
                String year = cursor.isNull(yearIndex) ? null : cursor.getString(yearIndex);
                String rating = cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex);
                String rating5based = cursor.isNull(rating5basedIndex) ? null : cursor.getString(rating5basedIndex);
                String backdrop = cursor.isNull(backdropIndex) ? null : cursor.getString(backdropIndex);
                String youtubeTrailer = cursor.isNull(youtubeTrailerIndex) ? null : cursor.getString(youtubeTrailerIndex);
                String episodeRunTime = cursor.isNull(episodeRunTimeIndex) ? null : cursor.getString(episodeRunTimeIndex);
                String cover = cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex);
                String userAgent = cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex);
                // Any nonzero value is true: a favourite stored as '1' reads as 1 and becomes
                // true, and once the clear-favourite update sets it to '0' it reads as false.
                boolean parentalControl = cursor.getInt(parentalControlIndex) != 0;
                boolean favourite = cursor.getInt(favouriteIndex) != 0;
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                boolean archive = cursor.getInt(archiveIndex) != 0;
                String tmdbId = cursor.isNull(tmdbIdIndex) ? null : cursor.getString(tmdbIdIndex);
                String tmdbLogo = cursor.isNull(tmdbLogoIndex) ? null : cursor.getString(tmdbLogoIndex);
                String tmdbBackdrop = cursor.isNull(tmdbBackdropIndex) ? null : cursor.getString(tmdbBackdropIndex);
                // Arguments are positional and must follow SeriesModel's constructor order;
                // swapping two string fields such as name and seriesId would still compile but put
                // values in the wrong fields.
                arrayList.add(new SeriesModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop));
            }
            return arrayList;
        } finally {
            // Runs whether mapping succeeds or throws, so the cursor is closed and the query
            // handed back to Room on every path; after this the query object must not be executed
            // again.
            cursor.close();
            this.statement.release();
        }
    }
}
