package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callable that reads every row of a VodModel query into a list, then closes the cursor and
 * releases the statement it was given.
 */
public final class VodListCallable2 implements Callable {
    public final VodModelDaoImpl dao;
    public final androidx.room.e2_2 statement;

    public VodListCallable2(final VodModelDaoImpl dao, final androidx.room.e2_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        // The statement is owned by this callable from here on; it is released in the finally
        // block, so it must not be reused after call().
        final Cursor _cursor = p4.b_2.f(dao.database, statement, false, null);
        final ArrayList list;
        try {
            final int uidIndex = p4.a_2.e(_cursor, "uid");
            final int connectionIdIndex = p4.a_2.e(_cursor, "connectionId");
            final int numIndex = p4.a_2.e(_cursor, "num");
            final int channelCountIndex = p4.a_2.e(_cursor, "channel_count_per_group");
            final int defaultCategoryIndexIndex = p4.a_2.e(_cursor, "default_category_index");
            final int categoryIdIndex = p4.a_2.e(_cursor, "category_id");
            final int categoryNameIndex = p4.a_2.e(_cursor, "category_name");
            final int streamTypeIndex = p4.a_2.e(_cursor, "stream_type");
            final int streamIdIndex = p4.a_2.e(_cursor, "stream_id");
            final int nameIndex = p4.a_2.e(_cursor, "name");
            final int streamIconIndex = p4.a_2.e(_cursor, "stream_icon");
            final int yearIndex = p4.a_2.e(_cursor, "year");
            final int ratingIndex = p4.a_2.e(_cursor, "rating");
            final int rating5basedIndex = p4.a_2.e(_cursor, "rating_5based");
            final int addedIndex = p4.a_2.e(_cursor, "added");
            final int customSidIndex = p4.a_2.e(_cursor, "custom_sid");
            final int containerExtensionIndex = p4.a_2.e(_cursor, "container_extension");
            final int directSourceIndex = p4.a_2.e(_cursor, "direct_source");
            final int userAgentIndex = p4.a_2.e(_cursor, "userAgent");
            final int isAdultIndex = p4.a_2.e(_cursor, "is_adult");
            final int parentalControlIndex = p4.a_2.e(_cursor, "parental_control");
            final int favouriteIndex = p4.a_2.e(_cursor, "favourite");
            final int hiddenIndex = p4.a_2.e(_cursor, "hidden");
            final int archiveIndex = p4.a_2.e(_cursor, "archive");
            final int tmdbIdIndex = p4.a_2.e(_cursor, "tmdb_id");
            final int tmdbLogoIndex = p4.a_2.e(_cursor, "tmdb_logo");
            final int tmdbBackdropIndex = p4.a_2.e(_cursor, "tmdb_backdrop");
            // Presized to the row count; no rows gives an empty list.
            list = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The numeric columns are read without NULL checks, so a NULL there is read as 0
                // rather than failing.
                final long uid = _cursor.getLong(uidIndex);
                final long connectionId = _cursor.getLong(connectionIdIndex);
                final long num = _cursor.getLong(numIndex);
                final int channelCount = _cursor.getInt(channelCountIndex);
                final int defaultCategoryIndex = _cursor.getInt(defaultCategoryIndexIndex);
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
                final int adultValue = _cursor.getInt(isAdultIndex);
                // archive starts true and is cleared only when the stored value is 0, so any
                // nonzero value, such as 2, reads as true, the same rule the other flags use.
                boolean archive = true;
                final boolean isAdult = adultValue != 0;
                boolean parentalControl;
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
                list.add(new VodModel(uid, connectionId, num, channelCount, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5based, added, customSid, containerExtension, directSource, userAgent, isAdult, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop));
            }
        }
        finally {
            // Cleanup runs even if mapping throws, so the cursor and statement never leak.
            _cursor.close();
            statement.release();
        }
        return list;
    }
}
