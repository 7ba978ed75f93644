/*
 * Runs a Room query for live channels and wraps each result row in a LiveChannelWithEpgDescModel
 * holding the channel and its EPG descriptions. call() walks the cursor twice. The first pass
 * collects the distinct epg_channel_id values as keys of one map, which is then handed to the
 * DAO's fetchRelationshipEpgModelDescription. The second pass builds the channels and attaches the
 * list stored under each row's id. A finally block closes the cursor and releases the query, so
 * one instance serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * This is a raw Callable whose call() returns Object. On a normal return that is an ArrayList of
 * LiveChannelWithEpgDescModel, with one element per cursor row in cursor order.
 */
public final class LiveChannelWithEpgDescQuery implements Callable {
    /**
     * This query has its arguments already bound. It is released when call() ends and is not
     * usable again.
     */
    public final RoomSQLiteQuery query;
    /**
     * The DAO supplies the database that runs the query and the fetch method that receives the map
     * of description lists.
     */
    public final LiveChannelDaoImpl dao;

    public LiveChannelWithEpgDescQuery(LiveChannelDaoImpl liveChannelDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = liveChannelDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // The true flag allows DBUtil to return an in-memory copy of the result. With a null
        // cancellation signal the query cannot be cancelled midway.
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, true, null);
        try {
            // Columns are resolved by name once, ahead of both passes, so each row is then read by
            // position.
            int uidIndex = CursorUtil.getColumnIndex(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndex(cursor, "connectionId");
            int numIndex = CursorUtil.getColumnIndex(cursor, "num");
            int channelCountIndex = CursorUtil.getColumnIndex(cursor, "channel_count_per_group");
            int defaultCategoryIndex = CursorUtil.getColumnIndex(cursor, "default_category_index");
            int countryCodeIndex = CursorUtil.getColumnIndex(cursor, "countryCode");
            int categoryIdIndex = CursorUtil.getColumnIndex(cursor, "category_id");
            int categoryNameIndex = CursorUtil.getColumnIndex(cursor, "category_name");
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int streamTypeIndex = CursorUtil.getColumnIndex(cursor, "stream_type");
            int streamIdIndex = CursorUtil.getColumnIndex(cursor, "stream_id");
            int streamIconIndex = CursorUtil.getColumnIndex(cursor, "stream_icon");
            int epgChannelIdIndex = CursorUtil.getColumnIndex(cursor, "epg_channel_id");
            int userAgentIndex = CursorUtil.getColumnIndex(cursor, "userAgent");
            int addedIndex = CursorUtil.getColumnIndex(cursor, "added");
            int customSidIndex = CursorUtil.getColumnIndex(cursor, "custom_sid");
            int directSourceIndex = CursorUtil.getColumnIndex(cursor, "direct_source");
            int tvArchiveIndex = CursorUtil.getColumnIndex(cursor, "tv_archive");
            int tvArchiveIdIndex = CursorUtil.getColumnIndex(cursor, "tv_archive_id");
            int tvArchiveDurationIndex = CursorUtil.getColumnIndex(cursor, "tv_archive_duration");
            int isAdultIndex = CursorUtil.getColumnIndex(cursor, "is_adult");
            int parentalControlIndex = CursorUtil.getColumnIndex(cursor, "parental_control");
            int favouriteIndex = CursorUtil.getColumnIndex(cursor, "favourite");
            int setAsDefaultIndex = CursorUtil.getColumnIndex(cursor, "set_as_default");
            int hiddenIndex = CursorUtil.getColumnIndex(cursor, "hidden");
            int archiveIndex = CursorUtil.getColumnIndex(cursor, "archive");
            int channelArchiveIndex = CursorUtil.getColumnIndex(cursor, "channel_archive");
            int linkM3u8Index = CursorUtil.getColumnIndex(cursor, "linkM3u8");
            int linkTsIndex = CursorUtil.getColumnIndex(cursor, "linkTS");
            // Collect the EPG channel ids first so the related rows load in one batch
            ArrayMap<String, ArrayList<EPGModelDescription>> epgDescriptions = new ArrayMap<>();
            // This pass gathers keys only. Checking get before put keeps one list per distinct id,
            // so channels sharing an epg_channel_id share a list object. A null id adds nothing.
            while (cursor.moveToNext()) {
                if (!cursor.isNull(epgChannelIdIndex)) {
                    String string = cursor.getString(epgChannelIdIndex);
                    if (epgDescriptions.get(string) == null) {
                        epgDescriptions.put(string, new ArrayList());
                    }
                }
            }
            // This moves back before the first row. Skipping it would leave the cursor past the
            // end, and the second loop would add nothing.
            cursor.moveToPosition(-1);
            // The map is handed over before any row is built, since the second pass reads its
            // lists back by id.
            this.dao.fetchRelationshipEpgModelDescription(epgDescriptions);
            // The list is presized to the row count because every row adds exactly one element,
            // even when its channel is null.
            ArrayList<LiveChannelWithEpgDescModel> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                LiveChannelModel liveChannelModel;
                // A row whose columns are all null maps to no channel
                if (!cursor.isNull(uidIndex) || !cursor.isNull(connectionIdIndex) || !cursor.isNull(numIndex) || !cursor.isNull(channelCountIndex) || !cursor.isNull(defaultCategoryIndex) || !cursor.isNull(countryCodeIndex) || !cursor.isNull(categoryIdIndex) || !cursor.isNull(categoryNameIndex) || !cursor.isNull(nameIndex) || !cursor.isNull(streamTypeIndex) || !cursor.isNull(streamIdIndex) || !cursor.isNull(streamIconIndex) || !cursor.isNull(epgChannelIdIndex) || !cursor.isNull(userAgentIndex) || !cursor.isNull(addedIndex) || !cursor.isNull(customSidIndex) || !cursor.isNull(directSourceIndex) || !cursor.isNull(tvArchiveIndex) || !cursor.isNull(tvArchiveIdIndex) || !cursor.isNull(tvArchiveDurationIndex) || !cursor.isNull(isAdultIndex) || !cursor.isNull(parentalControlIndex) || !cursor.isNull(favouriteIndex) || !cursor.isNull(setAsDefaultIndex) || !cursor.isNull(hiddenIndex) || !cursor.isNull(archiveIndex) || !cursor.isNull(channelArchiveIndex) || !cursor.isNull(linkM3u8Index) || !cursor.isNull(linkTsIndex)) {
                    // Integer and long columns are read with getLong or getInt. Text columns yield
                    // null for SQL NULL. Each flag becomes true for any non-zero integer, so
                    // hidden stored as 1 is true and 0 is false. The argument order must match the
                    // LiveChannelModel constructor, as binding is by position.
                    liveChannelModel = new LiveChannelModel(cursor.getLong(uidIndex), cursor.getLong(connectionIdIndex), cursor.getLong(numIndex), cursor.getInt(channelCountIndex), cursor.getInt(defaultCategoryIndex), cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex), cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex), cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex), cursor.isNull(streamIdIndex) ? null : cursor.getString(streamIdIndex), cursor.isNull(streamIconIndex) ? null : cursor.getString(streamIconIndex), cursor.isNull(epgChannelIdIndex) ? null : cursor.getString(epgChannelIdIndex), cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex), cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex), cursor.isNull(customSidIndex) ? null : cursor.getString(customSidIndex), cursor.isNull(directSourceIndex) ? null : cursor.getString(directSourceIndex), cursor.isNull(tvArchiveIndex) ? null : cursor.getString(tvArchiveIndex), cursor.isNull(tvArchiveIdIndex) ? null : cursor.getString(tvArchiveIdIndex), cursor.isNull(tvArchiveDurationIndex) ? null : cursor.getString(tvArchiveDurationIndex), cursor.getInt(isAdultIndex) != 0, cursor.getInt(parentalControlIndex) != 0, cursor.getInt(favouriteIndex) != 0, cursor.getInt(setAsDefaultIndex) != 0, cursor.getInt(hiddenIndex) != 0, cursor.getInt(archiveIndex) != 0, cursor.getInt(channelArchiveIndex) != 0, cursor.isNull(linkM3u8Index) ? null : cursor.getString(linkM3u8Index), cursor.isNull(linkTsIndex) ? null : cursor.getString(linkTsIndex));
                } else {
                    liveChannelModel = null;
                }
                // A null epg_channel_id, or an id with no list in the map, falls back to a fresh
                // empty list, so the wrapper never gets null. For example, two rows with id y
                // share y's list, and a row with a null id gets its own empty one.
                ArrayList<EPGModelDescription> descriptions = !cursor.isNull(epgChannelIdIndex) ? epgDescriptions.get(cursor.getString(epgChannelIdIndex)) : null;
                if (descriptions == null) {
                    descriptions = new ArrayList<>();
                }
                arrayList.add(new LiveChannelWithEpgDescModel(liveChannelModel, descriptions));
            }
            return arrayList;
        } finally {
            // This runs on success and on failure alike. Once release has returned the query to
            // Room's pool, the query and the closed cursor must not be used again.
            cursor.close();
            this.query.release();
        }
    }
}
