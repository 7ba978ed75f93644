/*
 * Turns each row of a Room query whose columns describe VodModel entries into a VodModel and
 * returns them as a list in cursor order, one model per row with no row skipped. Column indexes
 * are resolved by name once, then reused for every row. The query runs on the DAO's database
 * field, and the cursor and query are released in a finally block on every exit path.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class VodListCallable implements Callable {
    public final RoomSQLiteQuery statement;
    /**
     * Supplies the database field the query runs against.
     */
    public final VodModelDaoImpl dao;

    public VodListCallable(VodModelDaoImpl vodModelDaoImpl, RoomSQLiteQuery query) {
        this.dao = vodModelDaoImpl;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Runs the query on the DAO's field named database, rather than __db as in the other
        // callables here.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Lookups are by name, so the SELECT may list these columns in any order.
            int uidColumn = CursorUtil.getColumnIndex(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndex(cursor, "connectionId");
            int numColumn = CursorUtil.getColumnIndex(cursor, "num");
            int channelCountPerGroupColumn = CursorUtil.getColumnIndex(cursor, "channel_count_per_group");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndex(cursor, "default_category_index");
            int categoryIdColumn = CursorUtil.getColumnIndex(cursor, "category_id");
            int categoryNameColumn = CursorUtil.getColumnIndex(cursor, "category_name");
            int streamTypeColumn = CursorUtil.getColumnIndex(cursor, "stream_type");
            int streamIdColumn = CursorUtil.getColumnIndex(cursor, "stream_id");
            int nameColumn = CursorUtil.getColumnIndex(cursor, "name");
            int streamIconColumn = CursorUtil.getColumnIndex(cursor, "stream_icon");
            int yearColumn = CursorUtil.getColumnIndex(cursor, "year");
            int ratingColumn = CursorUtil.getColumnIndex(cursor, "rating");
            int rating5BasedColumn = CursorUtil.getColumnIndex(cursor, "rating_5based");
            int addedColumn = CursorUtil.getColumnIndex(cursor, "added");
            int customSidColumn = CursorUtil.getColumnIndex(cursor, "custom_sid");
            int containerExtensionColumn = CursorUtil.getColumnIndex(cursor, "container_extension");
            int directSourceColumn = CursorUtil.getColumnIndex(cursor, "direct_source");
            int userAgentColumn = CursorUtil.getColumnIndex(cursor, "userAgent");
            int isAdultColumn = CursorUtil.getColumnIndex(cursor, "is_adult");
            int parentalControlColumn = CursorUtil.getColumnIndex(cursor, "parental_control");
            int favouriteColumn = CursorUtil.getColumnIndex(cursor, "favourite");
            int hiddenColumn = CursorUtil.getColumnIndex(cursor, "hidden");
            int archiveColumn = CursorUtil.getColumnIndex(cursor, "archive");
            int tmdbIdColumn = CursorUtil.getColumnIndex(cursor, "tmdb_id");
            int tmdbLogoColumn = CursorUtil.getColumnIndex(cursor, "tmdb_logo");
            int tmdbBackdropColumn = CursorUtil.getColumnIndex(cursor, "tmdb_backdrop");
            // Presized to the row count; an empty result skips the loop and returns an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The loop starts before row 0, so every row is visited once, in order.
            while (cursor.moveToNext()) {
                // The long and int columns are read as primitives with no NULL check; the five
                // flags from is_adult to archive are integers with nonzero meaning true, so hidden
                // 1 gives true; each text column keeps SQL NULL as null, so a NULL
                // container_extension stays null.
                arrayList.add(new VodModel(cursor.getLong(uidColumn), cursor.getLong(connectionIdColumn), cursor.getLong(numColumn), cursor.getInt(channelCountPerGroupColumn), cursor.getInt(defaultCategoryIndexColumn), cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn), cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn), cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn), cursor.isNull(streamIdColumn) ? null : cursor.getString(streamIdColumn), cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(streamIconColumn) ? null : cursor.getString(streamIconColumn), cursor.isNull(yearColumn) ? null : cursor.getString(yearColumn), cursor.isNull(ratingColumn) ? null : cursor.getString(ratingColumn), cursor.isNull(rating5BasedColumn) ? null : cursor.getString(rating5BasedColumn), cursor.isNull(addedColumn) ? null : cursor.getString(addedColumn), cursor.isNull(customSidColumn) ? null : cursor.getString(customSidColumn), cursor.isNull(containerExtensionColumn) ? null : cursor.getString(containerExtensionColumn), cursor.isNull(directSourceColumn) ? null : cursor.getString(directSourceColumn), cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn), cursor.getInt(isAdultColumn) != 0, cursor.getInt(parentalControlColumn) != 0, cursor.getInt(favouriteColumn) != 0, cursor.getInt(hiddenColumn) != 0, cursor.getInt(archiveColumn) != 0, cursor.isNull(tmdbIdColumn) ? null : cursor.getString(tmdbIdColumn), cursor.isNull(tmdbLogoColumn) ? null : cursor.getString(tmdbLogoColumn), cursor.isNull(tmdbBackdropColumn) ? null : cursor.getString(tmdbBackdropColumn)));
            }
            return arrayList;
        } finally {
            // The finally block closes the cursor even if building a model throws.
            cursor.close();
            // Release hands the query back to Room's pool, so an instance serves one call.
            this.statement.release();
        }
    }
}
