/*
 * Reads every row of a prepared Room query into a list of VodModel objects. The caller builds and
 * binds the RoomSQLiteQuery and passes it with the DAO, whose database field is where the query
 * runs; call then looks up 27 column positions by name, converts each row field by field, and
 * closes the cursor and releases the query in a finally block. Text columns keep SQL NULL as null,
 * numeric columns are read directly, and flag columns become booleans where any nonzero value is
 * true. Because the query is released at the end, each instance serves one call.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The raw Callable type means callers receive Object from call and must cast it to a list of
 * VodModel.
 */
public final class VodListCallable2 implements Callable {
    /**
     * Only its database field is used, as the target of the query.
     */
    public final VodModelDaoImpl dao;
    /**
     * Owned by this callable once passed in: call releases it, so the creator must not release or
     * reuse it afterwards.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores both arguments without checks; a null dao or statement fails only when call runs.
     */
    public VodListCallable2(final VodModelDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Runs the query on the current thread and returns the mapped list; an empty result gives an
     * empty list.
     */
    @Override
    public final Object call() throws Exception {
        // Executes the bound query against the dao's database and yields a cursor positioned
        // before the first row.
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        final ArrayList list;
        try {
            // Positions are resolved once by name, so the SELECT column order does not matter, but
            // the query must return all 27 columns or getColumnIndexOrThrow throws before any row
            // is read.
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
            final int numIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int channelCountIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int defaultCategoryIndexIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int streamIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int streamIconIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int yearIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int ratingIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int rating5basedIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
            final int addedIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int customSidIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int containerExtensionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "container_extension");
            final int directSourceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            final int userAgentIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
            final int isAdultIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
            final int parentalControlIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            final int favouriteIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int hiddenIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            final int archiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int tmdbIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_id");
            final int tmdbLogoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_logo");
            final int tmdbBackdropIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_backdrop");
            // Sized to the row count so adding rows does not trigger resizing; declared outside
            // try so the return after finally can use it.
            list = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The first five columns are read without isNull checks; a SQL NULL in them comes
                // back as 0 from getLong and getInt, e.g. a missing num becomes 0.
                final long uid = _cursor.getLong(uidIndex);
                final long connectionId = _cursor.getLong(connectionIdIndex);
                final long num = _cursor.getLong(numIndex);
                final int channelCount = _cursor.getInt(channelCountIndex);
                final int defaultCategoryIndex = _cursor.getInt(defaultCategoryIndexIndex);
                // Each text column is tested with isNull first so that NULL stays null in the
                // model instead of being read by getString.
                String categoryId;
                if (_cursor.isNull(categoryIdIndex)) {
                    categoryId = null;
                }
                else {
                    categoryId = _cursor.getString(categoryIdIndex);
                }
                String categoryName;
                if (_cursor.isNull(categoryNameIndex)) {
                    categoryName = null;
                }
                else {
                    categoryName = _cursor.getString(categoryNameIndex);
                }
                String streamType;
                if (_cursor.isNull(streamTypeIndex)) {
                    streamType = null;
                }
                else {
                    streamType = _cursor.getString(streamTypeIndex);
                }
                String streamId;
                if (_cursor.isNull(streamIdIndex)) {
                    streamId = null;
                }
                else {
                    streamId = _cursor.getString(streamIdIndex);
                }
                String name;
                if (_cursor.isNull(nameIndex)) {
                    name = null;
                }
                else {
                    name = _cursor.getString(nameIndex);
                }
                String streamIcon;
                if (_cursor.isNull(streamIconIndex)) {
                    streamIcon = null;
                }
                else {
                    streamIcon = _cursor.getString(streamIconIndex);
                }
                String year;
                if (_cursor.isNull(yearIndex)) {
                    year = null;
                }
                else {
                    year = _cursor.getString(yearIndex);
                }
                String rating;
                if (_cursor.isNull(ratingIndex)) {
                    rating = null;
                }
                else {
                    rating = _cursor.getString(ratingIndex);
                }
                String rating5based;
                if (_cursor.isNull(rating5basedIndex)) {
                    rating5based = null;
                }
                else {
                    rating5based = _cursor.getString(rating5basedIndex);
                }
                String added;
                if (_cursor.isNull(addedIndex)) {
                    added = null;
                }
                else {
                    added = _cursor.getString(addedIndex);
                }
                String customSid;
                if (_cursor.isNull(customSidIndex)) {
                    customSid = null;
                }
                else {
                    customSid = _cursor.getString(customSidIndex);
                }
                String containerExtension;
                if (_cursor.isNull(containerExtensionIndex)) {
                    containerExtension = null;
                }
                else {
                    containerExtension = _cursor.getString(containerExtensionIndex);
                }
                String directSource;
                if (_cursor.isNull(directSourceIndex)) {
                    directSource = null;
                }
                else {
                    directSource = _cursor.getString(directSourceIndex);
                }
                String userAgent;
                if (_cursor.isNull(userAgentIndex)) {
                    userAgent = null;
                }
                else {
                    userAgent = _cursor.getString(userAgentIndex);
                }
                // is_adult is read as an int and turned into a boolean two lines below, where any
                // nonzero value counts as true.
                final int adultValue = _cursor.getInt(isAdultIndex);
                // archive starts true and is cleared only when its column reads 0 further down,
                // which gives the same nonzero-is-true rule as the other flags, e.g. 2 reads as
                // true and 0 as false.
                boolean archive = true;
                final boolean isAdult = adultValue != 0;
                boolean parentalControl;
                // parental_control, favourite and hidden each map 0 to false and any other
                // integer, negatives included, to true; a NULL reads as 0 and so as false.
                if (_cursor.getInt(parentalControlIndex) != 0) {
                    parentalControl = true;
                }
                else {
                    parentalControl = false;
                }
                boolean favourite;
                if (_cursor.getInt(favouriteIndex) != 0) {
                    favourite = true;
                }
                else {
                    favourite = false;
                }
                boolean hidden;
                if (_cursor.getInt(hiddenIndex) != 0) {
                    hidden = true;
                }
                else {
                    hidden = false;
                }
                if (_cursor.getInt(archiveIndex) == 0) {
                    archive = false;
                }
                String tmdbId;
                if (_cursor.isNull(tmdbIdIndex)) {
                    tmdbId = null;
                }
                else {
                    tmdbId = _cursor.getString(tmdbIdIndex);
                }
                String tmdbLogo;
                if (_cursor.isNull(tmdbLogoIndex)) {
                    tmdbLogo = null;
                }
                else {
                    tmdbLogo = _cursor.getString(tmdbLogoIndex);
                }
                String tmdbBackdrop;
                if (_cursor.isNull(tmdbBackdropIndex)) {
                    tmdbBackdrop = null;
                }
                else {
                    tmdbBackdrop = _cursor.getString(tmdbBackdropIndex);
                }
                // Arguments are positional and must follow VodModel's parameter order: 27 values
                // matching the 27 columns resolved above.
                list.add(new VodModel(uid, connectionId, num, channelCount, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5based, added, customSid, containerExtension, directSource, userAgent, isAdult, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop));
            }
        }
        finally {
            // Runs on success and on any exception inside try, so the cursor is closed and the
            // query handed back to Room's pool before the list is returned or the error
            // propagates.
            _cursor.close();
            statement.release();
        }
        // Reached only if the try block completed, so list has been assigned by this point.
        return list;
    }
}
