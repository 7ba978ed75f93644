package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import dbutil.CursorColumns;
import dbutil.QueryRunner;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row to a VodModel; an empty result gives an empty list.
 */
public final class VodListCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final VodModelDaoImpl dao;

    public VodListCallable(VodModelDaoImpl vodModelDaoImpl, RoomSQLiteQuery query) {
        this.dao = vodModelDaoImpl;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Plain read with no transaction, as no relation is fetched.
        Cursor cursor = QueryRunner.query(this.dao.__db, this.statement, false, null);
        try {
            int uidColumn = CursorColumns.columnIndex(cursor, "uid");
            int connectionIdColumn = CursorColumns.columnIndex(cursor, "connectionId");
            int numColumn = CursorColumns.columnIndex(cursor, "num");
            int channelCountPerGroupColumn = CursorColumns.columnIndex(cursor, "channel_count_per_group");
            int defaultCategoryIndexColumn = CursorColumns.columnIndex(cursor, "default_category_index");
            int categoryIdColumn = CursorColumns.columnIndex(cursor, "category_id");
            int categoryNameColumn = CursorColumns.columnIndex(cursor, "category_name");
            int streamTypeColumn = CursorColumns.columnIndex(cursor, "stream_type");
            int streamIdColumn = CursorColumns.columnIndex(cursor, "stream_id");
            int nameColumn = CursorColumns.columnIndex(cursor, "name");
            int streamIconColumn = CursorColumns.columnIndex(cursor, "stream_icon");
            int yearColumn = CursorColumns.columnIndex(cursor, "year");
            int ratingColumn = CursorColumns.columnIndex(cursor, "rating");
            int rating5BasedColumn = CursorColumns.columnIndex(cursor, "rating_5based");
            int addedColumn = CursorColumns.columnIndex(cursor, "added");
            int customSidColumn = CursorColumns.columnIndex(cursor, "custom_sid");
            int containerExtensionColumn = CursorColumns.columnIndex(cursor, "container_extension");
            int directSourceColumn = CursorColumns.columnIndex(cursor, "direct_source");
            int userAgentColumn = CursorColumns.columnIndex(cursor, "userAgent");
            int isAdultColumn = CursorColumns.columnIndex(cursor, "is_adult");
            int parentalControlColumn = CursorColumns.columnIndex(cursor, "parental_control");
            int favouriteColumn = CursorColumns.columnIndex(cursor, "favourite");
            int hiddenColumn = CursorColumns.columnIndex(cursor, "hidden");
            int archiveColumn = CursorColumns.columnIndex(cursor, "archive");
            int tmdbIdColumn = CursorColumns.columnIndex(cursor, "tmdb_id");
            int tmdbLogoColumn = CursorColumns.columnIndex(cursor, "tmdb_logo");
            int tmdbBackdropColumn = CursorColumns.columnIndex(cursor, "tmdb_backdrop");
            // One model per row, so the list is presized to the row count.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Numeric columns read NULL as 0, string columns keep null, and flags are true for
                // any non-zero value. Arguments follow the VodModel constructor order, which
                // differs from the series order: stream_type comes before name here.
                arrayList.add(new VodModel(cursor.getLong(uidColumn), cursor.getLong(connectionIdColumn), cursor.getLong(numColumn), cursor.getInt(channelCountPerGroupColumn), cursor.getInt(defaultCategoryIndexColumn), cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn), cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn), cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn), cursor.isNull(streamIdColumn) ? null : cursor.getString(streamIdColumn), cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(streamIconColumn) ? null : cursor.getString(streamIconColumn), cursor.isNull(yearColumn) ? null : cursor.getString(yearColumn), cursor.isNull(ratingColumn) ? null : cursor.getString(ratingColumn), cursor.isNull(rating5BasedColumn) ? null : cursor.getString(rating5BasedColumn), cursor.isNull(addedColumn) ? null : cursor.getString(addedColumn), cursor.isNull(customSidColumn) ? null : cursor.getString(customSidColumn), cursor.isNull(containerExtensionColumn) ? null : cursor.getString(containerExtensionColumn), cursor.isNull(directSourceColumn) ? null : cursor.getString(directSourceColumn), cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn), cursor.getInt(isAdultColumn) != 0, cursor.getInt(parentalControlColumn) != 0, cursor.getInt(favouriteColumn) != 0, cursor.getInt(hiddenColumn) != 0, cursor.getInt(archiveColumn) != 0, cursor.isNull(tmdbIdColumn) ? null : cursor.getString(tmdbIdColumn), cursor.isNull(tmdbLogoColumn) ? null : cursor.getString(tmdbLogoColumn), cursor.isNull(tmdbBackdropColumn) ? null : cursor.getString(tmdbBackdropColumn)));
            }
            return arrayList;
        } finally {
            // Releases the statement after closing the cursor on every path.
            cursor.close();
            this.statement.release();
        }
    }
}
