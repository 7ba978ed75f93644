/*
 * Runs a Room query for live channels and turns each result row into a LiveChannelWithEpgModel
 * that pairs the channel with its EPG entries and EPG descriptions. call() makes two passes over
 * one cursor. The first pass gathers the distinct epg_channel_id values as keys of two maps. Both
 * maps then go to the DAO's fetchRelationshipEpgModel and fetchRelationshipEpgModelDescription.
 * The second pass builds the channel objects and attaches the lists stored under each row's id.
 * The cursor and query are closed and released in a finally block, so each instance serves a
 * single call.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * This is a raw Callable, so call() returns Object. On a normal return the value is an ArrayList
 * of LiveChannelWithEpgModel, with one element per row in cursor order.
 */
public final class LiveChannelEpgModelListQuery implements Callable {
    /**
     * This query has its arguments already bound. It is released in call()'s finally block and
     * cannot be used after the first call.
     */
    public final RoomSQLiteQuery query;
    /**
     * The DAO supplies the database handle that runs the query and the two fetch methods that are
     * handed the id-keyed maps.
     */
    public final LiveChannelDaoImpl dao;

    public LiveChannelEpgModelListQuery(LiveChannelDaoImpl liveChannelDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = liveChannelDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // The true argument lets DBUtil return an in-memory copy of the result. No cancellation
        // signal is passed, so the query runs to completion.
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, true, null);
        try {
            // Each column is resolved by name once, before either loop, so the per-row reads below
            // use positions only.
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
            ArrayMap<String, ArrayList<EPGModel>> epgModels = new ArrayMap<>();
            ArrayMap<String, ArrayList<EPGModelDescription>> epgDescriptions = new ArrayMap<>();
            // The first pass builds no models and only gathers keys. Because get is checked before
            // put, there is one list per distinct id, so rows sharing an epg_channel_id will share
            // one list object. Rows with a null id add no key.
            while (cursor.moveToNext()) {
                if (!cursor.isNull(epgChannelIdIndex)) {
                    String string = cursor.getString(epgChannelIdIndex);
                    if (epgModels.get(string) == null) {
                        epgModels.put(string, new ArrayList());
                    }
                }
                // The same id is added to the descriptions map separately, so both maps end with
                // the same key set.
                if (!cursor.isNull(epgChannelIdIndex)) {
                    String string2 = cursor.getString(epgChannelIdIndex);
                    if (epgDescriptions.get(string2) == null) {
                        epgDescriptions.put(string2, new ArrayList());
                    }
                }
            }
            // This rewinds to before the first row. Without it, the second loop's first moveToNext
            // would fail at once and the returned list would be empty.
            cursor.moveToPosition(-1);
            // Both maps are handed to the DAO before any row is built, because the lists stored in
            // them are exactly what the second pass reads back per row.
            this.dao.fetchRelationshipEpgModel(epgModels);
            this.dao.fetchRelationshipEpgModelDescription(epgDescriptions);
            // The list is presized to the row count because exactly one element is added per row,
            // including rows that map to a null channel.
            ArrayList<LiveChannelWithEpgModel> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                LiveChannelModel liveChannelModel;
                // A row whose columns are all null maps to no channel
                if (!cursor.isNull(uidIndex) || !cursor.isNull(connectionIdIndex) || !cursor.isNull(numIndex) || !cursor.isNull(channelCountIndex) || !cursor.isNull(defaultCategoryIndex) || !cursor.isNull(countryCodeIndex) || !cursor.isNull(categoryIdIndex) || !cursor.isNull(categoryNameIndex) || !cursor.isNull(nameIndex) || !cursor.isNull(streamTypeIndex) || !cursor.isNull(streamIdIndex) || !cursor.isNull(streamIconIndex) || !cursor.isNull(epgChannelIdIndex) || !cursor.isNull(userAgentIndex) || !cursor.isNull(addedIndex) || !cursor.isNull(customSidIndex) || !cursor.isNull(directSourceIndex) || !cursor.isNull(tvArchiveIndex) || !cursor.isNull(tvArchiveIdIndex) || !cursor.isNull(tvArchiveDurationIndex) || !cursor.isNull(isAdultIndex) || !cursor.isNull(parentalControlIndex) || !cursor.isNull(favouriteIndex) || !cursor.isNull(setAsDefaultIndex) || !cursor.isNull(hiddenIndex) || !cursor.isNull(archiveIndex) || !cursor.isNull(channelArchiveIndex) || !cursor.isNull(linkM3u8Index) || !cursor.isNull(linkTsIndex)) {
                    // Numeric columns are read directly with getLong or getInt. A text column
                    // becomes null when its value is SQL NULL. Each flag column is true for any
                    // non-zero value, so a favourite of 1 gives true and 0 gives false. The
                    // arguments are positional, so their order must follow the LiveChannelModel
                    // constructor.
                    liveChannelModel = new LiveChannelModel(cursor.getLong(uidIndex), cursor.getLong(connectionIdIndex), cursor.getLong(numIndex), cursor.getInt(channelCountIndex), cursor.getInt(defaultCategoryIndex), cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex), cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex), cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex), cursor.isNull(streamIdIndex) ? null : cursor.getString(streamIdIndex), cursor.isNull(streamIconIndex) ? null : cursor.getString(streamIconIndex), cursor.isNull(epgChannelIdIndex) ? null : cursor.getString(epgChannelIdIndex), cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex), cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex), cursor.isNull(customSidIndex) ? null : cursor.getString(customSidIndex), cursor.isNull(directSourceIndex) ? null : cursor.getString(directSourceIndex), cursor.isNull(tvArchiveIndex) ? null : cursor.getString(tvArchiveIndex), cursor.isNull(tvArchiveIdIndex) ? null : cursor.getString(tvArchiveIdIndex), cursor.isNull(tvArchiveDurationIndex) ? null : cursor.getString(tvArchiveDurationIndex), cursor.getInt(isAdultIndex) != 0, cursor.getInt(parentalControlIndex) != 0, cursor.getInt(favouriteIndex) != 0, cursor.getInt(setAsDefaultIndex) != 0, cursor.getInt(hiddenIndex) != 0, cursor.getInt(archiveIndex) != 0, cursor.getInt(channelArchiveIndex) != 0, cursor.isNull(linkM3u8Index) ? null : cursor.getString(linkM3u8Index), cursor.isNull(linkTsIndex) ? null : cursor.getString(linkTsIndex));
                } else {
                    liveChannelModel = null;
                }
                // A row with no epg_channel_id, or whose id has no list, gets a fresh empty list,
                // so the wrapper never holds a null list. For example, rows A and B with id x
                // share the list under x, while row C with a null id gets its own empty list.
                ArrayList<EPGModel> models = !cursor.isNull(epgChannelIdIndex) ? epgModels.get(cursor.getString(epgChannelIdIndex)) : null;
                if (models == null) {
                    models = new ArrayList<>();
                }
                // Descriptions are looked up the same way, from the second map, with the same
                // empty-list fallback.
                ArrayList<EPGModelDescription> descriptions = !cursor.isNull(epgChannelIdIndex) ? epgDescriptions.get(cursor.getString(epgChannelIdIndex)) : null;
                if (descriptions == null) {
                    descriptions = new ArrayList<>();
                }
                arrayList.add(new LiveChannelWithEpgModel(liveChannelModel, models, descriptions));
            }
            return arrayList;
        } finally {
            // Closing and releasing run even when building a row throws. After release the query
            // goes back to Room's shared pool, so neither the cursor nor the query may be touched
            // afterwards.
            cursor.close();
            this.query.release();
        }
    }
}
