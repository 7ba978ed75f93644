/*
 * Runs a prepared Room query and turns each result row into a SeriesModel, returning the models in
 * cursor order as an ArrayList. Column positions are resolved by name once; then each row reads
 * every column, turning SQL NULL text into Java null and integer flags into booleans. The cursor
 * is closed and the query released in the finally block, whether mapping finishes or throws.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SeriesQueryCallable implements Callable {
   /**
    * Supplies only the database handle __db that the query runs against.
    */
   public final SeriesDatabaseDao cursorHolder;
   /**
    * Prepared query with its arguments already bound; call() releases it at the end, handing it
    * back to Room for reuse.
    */
   public final RoomSQLiteQuery query;

   /**
    * Stores both references as given; no database work happens until call().
    */
   public SeriesQueryCallable(SeriesDatabaseDao cursorHolder, RoomSQLiteQuery query) {
      this.cursorHolder = cursorHolder;
      this.query = query;
   }

   /**
    * Executes the query synchronously on whichever thread invokes call().
    */
   @Override
   public final Object call() {
      // false means the cursor is not copied into memory first, and null means no cancellation
      // signal is passed.
      Cursor cursor = DBUtil.query(this.cursorHolder.__db, this.query, false, null);

      // Declared outside the try, so it is assigned only if every column lookup and row mapping
      // succeeds; on a throw, the method exits without returning.
      ArrayList list;
      try {
         // Indexes are resolved by name, so the SELECT may list columns in any order, but all 31
         // of these names must be present or getColumnIndexOrThrow throws
         // IllegalArgumentException.
         int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
         int numColumn = CursorUtil.getColumnIndexOrThrow(cursor, "num");
         int channelCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
         int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
         int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
         int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
         int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int seriesIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "series_id");
         int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
         int plotColumn = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
         int castColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
         int directorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "director");
         int genreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
         int releaseDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
         int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_modified");
         int yearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "year");
         int ratingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
         int rating5BasedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
         int backdropColumn = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
         int youtubeTrailerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "youtube_trailer");
         int episodeRunTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "episode_run_time");
         int coverColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
         int userAgentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
         int parentalControlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
         int favouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
         int hiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
         int archiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
         int tmdbIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
         int tmdbLogoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
         int tmdbBackdropColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
         // getCount() only presizes the list; with no rows, the loop never runs and an empty list
         // is returned.
         list = new ArrayList(cursor.getCount());

         // The cursor starts before the first row, so the first moveToNext() lands on row one, and
         // it returns false after the last row.
         while (cursor.moveToNext()) {
            // The numeric fields uid, connectionId, num and the two int counts are read without an
            // isNull check, unlike the text columns below.
            long uid = cursor.getLong(uidColumn);
            long connectionId = cursor.getLong(connectionIdColumn);
            long num = cursor.getLong(numColumn);
            int channelCount = cursor.getInt(channelCountColumn);
            int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
            String categoryId;
            // Each text column is checked with isNull first so that SQL NULL becomes Java null;
            // the same pattern repeats for every String field through userAgent.
            if (cursor.isNull(categoryIdColumn)) {
               categoryId = null;
            } else {
               categoryId = cursor.getString(categoryIdColumn);
            }

            String categoryName;
            if (cursor.isNull(categoryNameColumn)) {
               categoryName = null;
            } else {
               categoryName = cursor.getString(categoryNameColumn);
            }

            String name;
            if (cursor.isNull(nameColumn)) {
               name = null;
            } else {
               name = cursor.getString(nameColumn);
            }

            String seriesId;
            if (cursor.isNull(seriesIdColumn)) {
               seriesId = null;
            } else {
               seriesId = cursor.getString(seriesIdColumn);
            }

            String streamType;
            if (cursor.isNull(streamTypeColumn)) {
               streamType = null;
            } else {
               streamType = cursor.getString(streamTypeColumn);
            }

            String plot;
            if (cursor.isNull(plotColumn)) {
               plot = null;
            } else {
               plot = cursor.getString(plotColumn);
            }

            String cast;
            if (cursor.isNull(castColumn)) {
               cast = null;
            } else {
               cast = cursor.getString(castColumn);
            }

            String director;
            if (cursor.isNull(directorColumn)) {
               director = null;
            } else {
               director = cursor.getString(directorColumn);
            }

            String genre;
            if (cursor.isNull(genreColumn)) {
               genre = null;
            } else {
               genre = cursor.getString(genreColumn);
            }

            String releaseDate;
            if (cursor.isNull(releaseDateColumn)) {
               releaseDate = null;
            } else {
               releaseDate = cursor.getString(releaseDateColumn);
            }

            String lastModified;
            if (cursor.isNull(lastModifiedColumn)) {
               lastModified = null;
            } else {
               lastModified = cursor.getString(lastModifiedColumn);
            }

            String year;
            if (cursor.isNull(yearColumn)) {
               year = null;
            } else {
               year = cursor.getString(yearColumn);
            }

            String rating;
            if (cursor.isNull(ratingColumn)) {
               rating = null;
            } else {
               rating = cursor.getString(ratingColumn);
            }

            String rating5Based;
            if (cursor.isNull(rating5BasedColumn)) {
               rating5Based = null;
            } else {
               rating5Based = cursor.getString(rating5BasedColumn);
            }

            String backdrop;
            if (cursor.isNull(backdropColumn)) {
               backdrop = null;
            } else {
               backdrop = cursor.getString(backdropColumn);
            }

            String youtubeTrailer;
            if (cursor.isNull(youtubeTrailerColumn)) {
               youtubeTrailer = null;
            } else {
               youtubeTrailer = cursor.getString(youtubeTrailerColumn);
            }

            String episodeRunTime;
            if (cursor.isNull(episodeRunTimeColumn)) {
               episodeRunTime = null;
            } else {
               episodeRunTime = cursor.getString(episodeRunTimeColumn);
            }

            String cover;
            if (cursor.isNull(coverColumn)) {
               cover = null;
            } else {
               cover = cursor.getString(coverColumn);
            }

            String userAgent;
            if (cursor.isNull(userAgentColumn)) {
               userAgent = null;
            } else {
               userAgent = cursor.getString(userAgentColumn);
            }

            boolean parentalControl;
            // The flags are stored as integers: any non-zero value, such as 1 or 2, maps to true,
            // and 0 maps to false; no isNull check is made for them.
            if (cursor.getInt(parentalControlColumn) != 0) {
               parentalControl = true;
            } else {
               parentalControl = false;
            }

            boolean favourite;
            if (cursor.getInt(favouriteColumn) != 0) {
               favourite = true;
            } else {
               favourite = false;
            }

            boolean hidden;
            if (cursor.getInt(hiddenColumn) != 0) {
               hidden = true;
            } else {
               hidden = false;
            }

            boolean archive;
            if (cursor.getInt(archiveColumn) != 0) {
               archive = true;
            } else {
               archive = false;
            }

            // The tmdb text fields take the same isNull path as the other strings; they are read
            // last because the constructor takes them after the four flags.
            String tmdbId;
            if (cursor.isNull(tmdbIdColumn)) {
               tmdbId = null;
            } else {
               tmdbId = cursor.getString(tmdbIdColumn);
            }

            String tmdbLogo;
            if (cursor.isNull(tmdbLogoColumn)) {
               tmdbLogo = null;
            } else {
               tmdbLogo = cursor.getString(tmdbLogoColumn);
            }

            String tmdbBackdrop;
            if (cursor.isNull(tmdbBackdropColumn)) {
               tmdbBackdrop = null;
            } else {
               tmdbBackdrop = cursor.getString(tmdbBackdropColumn);
            }

            // Arguments must match SeriesModel's constructor order exactly, 31 values from uid
            // through tmdbBackdrop; swapping two String values would still compile but would put
            // data in the wrong fields.
            SeriesModel model = new SeriesModel(uid, connectionId, num, channelCount, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5Based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop);
            list.add(model);
         }
      } finally {
         // Both steps run on success and on any exception thrown while reading, so neither the
         // cursor nor the query is left open.
         cursor.close();
         this.query.release();
      }

      // The raw Callable signature hands this ArrayList of SeriesModel back as a plain Object.
      return list;
   }
}
