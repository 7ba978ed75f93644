/*
 * Runs a prepared Room query against the DAO's database and maps each result row to a
 * LiveChannelModel, returning the models in cursor order. Column positions are resolved by name
 * once, before any row is read, and every row then reads its 29 values through those positions.
 * The cursor and the query object are both released in a finally block, so the task owns the query
 * it is given and can run only once. A query that matches nothing yields an empty list rather than
 * null.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Pairs a prepared query with the DAO whose database it is run against.
 */
public final class LoadLiveChannelsTask implements Callable<List<? extends LiveChannelModel>> {
    public final LiveChannelDaoImpl dao;
    /**
     * Owned by this task: call() releases it, so it must not be used again afterwards.
     */
    public final RoomSQLiteQuery statement;

    public LoadLiveChannelsTask(LiveChannelDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final List<LiveChannelModel> call() {
        // The false argument asks DBUtil not to copy the cursor, and the null means no
        // cancellation signal is passed.
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Each lookup throws if the query's result set lacks that column, so the SELECT must
            // return all 29 columns under these exact names, e.g. linkTS with its capital letters.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            int defaultCategoryIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int streamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            int streamIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            int userAgentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int customSidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            int tvArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            int tvArchiveIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
            int tvArchiveDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            int isAdultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
            int parentalControlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int setAsDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            int hiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int channelArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
            int linkM3u8Index = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            int linkTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            // Sized to the row count up front so the list doesn't grow while rows are added; a
            // count of 0 gives an empty list.
            ArrayList<LiveChannelModel> channels = new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row and returns false after the last, so every
            // row is visited exactly once.
            while (cursor.moveToNext()) {
                // The first five columns are read as plain numbers with no null check, unlike the
                // text columns below.
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                long num = cursor.getLong(numIndex);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                // Text columns are checked with isNull first so a database NULL becomes a Java
                // null instead of going through getString.
                String countryCode = cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex);
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                String streamId = cursor.isNull(streamIdIndex) ? null : cursor.getString(streamIdIndex);
                String streamIcon = cursor.isNull(streamIconIndex) ? null : cursor.getString(streamIconIndex);
                String epgChannelId = cursor.isNull(epgChannelIdIndex) ? null : cursor.getString(epgChannelIdIndex);
                String userAgent = cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex);
                String added = cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex);
                String customSid = cursor.isNull(customSidIndex) ? null : cursor.getString(customSidIndex);
                String directSource = cursor.isNull(directSourceIndex) ? null : cursor.getString(directSourceIndex);
                String tvArchive = cursor.isNull(tvArchiveIndex) ? null : cursor.getString(tvArchiveIndex);
                String tvArchiveId = cursor.isNull(tvArchiveIdIndex) ? null : cursor.getString(tvArchiveIdIndex);
                String tvArchiveDuration = cursor.isNull(tvArchiveDurationIndex) ? null : cursor.getString(tvArchiveDurationIndex);
                // Flag columns are stored as integers; any nonzero value counts as true, so 1 and
                // 2 both give true and only 0 gives false.
                boolean isAdult = cursor.getInt(isAdultIndex) != 0;
                boolean parentalControl = cursor.getInt(parentalControlIndex) != 0;
                boolean favourite = cursor.getInt(favouriteIndex) != 0;
                boolean setAsDefault = cursor.getInt(setAsDefaultIndex) != 0;
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                boolean archive = cursor.getInt(archiveIndex) != 0;
                boolean channelArchive = cursor.getInt(channelArchiveIndex) != 0;
                String linkM3u8 = cursor.isNull(linkM3u8Index) ? null : cursor.getString(linkM3u8Index);
                String linkTs = cursor.isNull(linkTsIndex) ? null : cursor.getString(linkTsIndex);
                // The arguments follow the constructor's parameter order, which differs from the
                // names alone; swapping two adjacent String arguments would compile yet store
                // values in the wrong fields.
                LiveChannelModel liveChannelModel = new LiveChannelModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, parentalControl, favourite, setAsDefault, hidden, archive, channelArchive, linkM3u8, linkTs);
                channels.add(liveChannelModel);
            }
            // The returned list is fully built before the finally block closes the cursor, so it
            // stays valid afterwards.
            return channels;
        } finally {
            // Closing the cursor here also runs when a column lookup or read throws, so a failed
            // load does not leave the cursor open.
            cursor.close();
            // Releasing the query returns it to Room, which is why the task can't run a second
            // time.
            this.statement.release();
        }
    }
}
