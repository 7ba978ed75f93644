/*
 * Loads live channels together with their EPG description lists from one Room query, in two passes
 * over the same cursor. The first pass gathers the distinct epg_channel_id values into a map of
 * empty lists, the DAO's relationship fetch is given that map, and the cursor is rewound. The
 * second pass builds a channel from each row and pairs it with the list stored under its
 * epg_channel_id. The result has one element per row, in cursor order, and the cursor and query
 * are released whatever happens.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LiveChannelWithEpgCallable implements Callable {
    public final RoomSQLiteQuery statement;
    /**
     * Gives access to the DAO's database and to the relationship fetch that the map is handed to.
     */
    public final LiveChannelDaoImpl dao;

    public LiveChannelWithEpgCallable(LiveChannelDaoImpl liveChannelDaoImpl, RoomSQLiteQuery query) {
        this.dao = liveChannelDaoImpl;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The cursor comes from the DAO's database through DBUtil, here with its copy flag set to
        // true, while the list callables pass false.
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, true, null);
        try {
            // Indexes are looked up by column name, so they do not depend on the order of the
            // columns in the SELECT.
            int uidColumn = CursorUtil.getColumnIndex(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndex(cursor, "connectionId");
            int numColumn = CursorUtil.getColumnIndex(cursor, "num");
            int channelCountPerGroupColumn = CursorUtil.getColumnIndex(cursor, "channel_count_per_group");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndex(cursor, "default_category_index");
            int countryCodeColumn = CursorUtil.getColumnIndex(cursor, "countryCode");
            int categoryIdColumn = CursorUtil.getColumnIndex(cursor, "category_id");
            int categoryNameColumn = CursorUtil.getColumnIndex(cursor, "category_name");
            int nameColumn = CursorUtil.getColumnIndex(cursor, "name");
            int streamTypeColumn = CursorUtil.getColumnIndex(cursor, "stream_type");
            int streamIdColumn = CursorUtil.getColumnIndex(cursor, "stream_id");
            int streamIconColumn = CursorUtil.getColumnIndex(cursor, "stream_icon");
            int epgChannelIdColumn = CursorUtil.getColumnIndex(cursor, "epg_channel_id");
            int userAgentColumn = CursorUtil.getColumnIndex(cursor, "userAgent");
            int addedColumn = CursorUtil.getColumnIndex(cursor, "added");
            int customSidColumn = CursorUtil.getColumnIndex(cursor, "custom_sid");
            int directSourceColumn = CursorUtil.getColumnIndex(cursor, "direct_source");
            int tvArchiveColumn = CursorUtil.getColumnIndex(cursor, "tv_archive");
            int tvArchiveIdColumn = CursorUtil.getColumnIndex(cursor, "tv_archive_id");
            int tvArchiveDurationColumn = CursorUtil.getColumnIndex(cursor, "tv_archive_duration");
            int isAdultColumn = CursorUtil.getColumnIndex(cursor, "is_adult");
            int parentalControlColumn = CursorUtil.getColumnIndex(cursor, "parental_control");
            int favouriteColumn = CursorUtil.getColumnIndex(cursor, "favourite");
            int setAsDefaultColumn = CursorUtil.getColumnIndex(cursor, "set_as_default");
            int hiddenColumn = CursorUtil.getColumnIndex(cursor, "hidden");
            int archiveColumn = CursorUtil.getColumnIndex(cursor, "archive");
            int channelArchiveColumn = CursorUtil.getColumnIndex(cursor, "channel_archive");
            int linkM3u8Column = CursorUtil.getColumnIndex(cursor, "linkM3u8");
            int linkTsColumn = CursorUtil.getColumnIndex(cursor, "linkTS");
            // First pass collects the EPG channel ids so their descriptions are loaded in one batch.
            androidx.collection.ArrayMap<String, ArrayList<EPGModelDescription>> epgByChannel = new androidx.collection.ArrayMap<>();
            while (cursor.moveToNext()) {
                if (!cursor.isNull(epgChannelIdColumn)) {
                    String string = cursor.getString(epgChannelIdColumn);
                    // Repeated ids keep the first list; for rows with ids A, B, A the map ends
                    // with two keys, each holding one list.
                    if (epgByChannel.get(string) == null) {
                        epgByChannel.put(string, new ArrayList<>());
                    }
                }
            }
            // Rewinding to before the first row is needed because the first loop left the cursor
            // past the end; without it the second loop would read no rows.
            cursor.moveToPosition(-1);
            // Must run between the passes: it receives the keyed map, and the second pass reads
            // each channel's list back from this same map.
            this.dao.fetchRelationshipEpgModelDescription(epgByChannel);
            // Sized to the row count, since every row adds one element even when its channel is
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                LiveChannelModel liveChannelEntity = null;
                // A channel is built only when at least one of its columns is non-null; a row with
                // every channel column null still yields an entry, holding a null channel.
                if (!cursor.isNull(uidColumn) || !cursor.isNull(connectionIdColumn) || !cursor.isNull(numColumn) || !cursor.isNull(channelCountPerGroupColumn) || !cursor.isNull(defaultCategoryIndexColumn) || !cursor.isNull(countryCodeColumn) || !cursor.isNull(categoryIdColumn) || !cursor.isNull(categoryNameColumn) || !cursor.isNull(nameColumn) || !cursor.isNull(streamTypeColumn) || !cursor.isNull(streamIdColumn) || !cursor.isNull(streamIconColumn) || !cursor.isNull(epgChannelIdColumn) || !cursor.isNull(userAgentColumn) || !cursor.isNull(addedColumn) || !cursor.isNull(customSidColumn) || !cursor.isNull(directSourceColumn) || !cursor.isNull(tvArchiveColumn) || !cursor.isNull(tvArchiveIdColumn) || !cursor.isNull(tvArchiveDurationColumn) || !cursor.isNull(isAdultColumn) || !cursor.isNull(parentalControlColumn) || !cursor.isNull(favouriteColumn) || !cursor.isNull(setAsDefaultColumn) || !cursor.isNull(hiddenColumn) || !cursor.isNull(archiveColumn) || !cursor.isNull(channelArchiveColumn) || !cursor.isNull(linkM3u8Column) || !cursor.isNull(linkTsColumn)) {
                    // Integer columns are read directly as primitives, booleans are stored as
                    // integers where any nonzero value is true (2 gives true, 0 gives false), and
                    // each text column maps SQL NULL to Java null.
                    liveChannelEntity = new LiveChannelModel(cursor.getLong(uidColumn), cursor.getLong(connectionIdColumn), cursor.getLong(numColumn), cursor.getInt(channelCountPerGroupColumn), cursor.getInt(defaultCategoryIndexColumn), cursor.isNull(countryCodeColumn) ? null : cursor.getString(countryCodeColumn), cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn), cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn), cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn), cursor.isNull(streamIdColumn) ? null : cursor.getString(streamIdColumn), cursor.isNull(streamIconColumn) ? null : cursor.getString(streamIconColumn), cursor.isNull(epgChannelIdColumn) ? null : cursor.getString(epgChannelIdColumn), cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn), cursor.isNull(addedColumn) ? null : cursor.getString(addedColumn), cursor.isNull(customSidColumn) ? null : cursor.getString(customSidColumn), cursor.isNull(directSourceColumn) ? null : cursor.getString(directSourceColumn), cursor.isNull(tvArchiveColumn) ? null : cursor.getString(tvArchiveColumn), cursor.isNull(tvArchiveIdColumn) ? null : cursor.getString(tvArchiveIdColumn), cursor.isNull(tvArchiveDurationColumn) ? null : cursor.getString(tvArchiveDurationColumn), cursor.getInt(isAdultColumn) != 0, cursor.getInt(parentalControlColumn) != 0, cursor.getInt(favouriteColumn) != 0, cursor.getInt(setAsDefaultColumn) != 0, cursor.getInt(hiddenColumn) != 0, cursor.getInt(archiveColumn) != 0, cursor.getInt(channelArchiveColumn) != 0, cursor.isNull(linkM3u8Column) ? null : cursor.getString(linkM3u8Column), cursor.isNull(linkTsColumn) ? null : cursor.getString(linkTsColumn));
                }
                // A null epg_channel_id or a key with no list gives a fresh empty list, so the
                // list handed over is never null; rows with the same id share one list instance,
                // so changing it for one row changes it for the others.
                arrayList.add(new LiveChannelWithEpgDescModel(liveChannelEntity, (ArrayList) (cursor.isNull(epgChannelIdColumn) ? null : epgByChannel.get(cursor.getString(epgChannelIdColumn))) == null ? new ArrayList() : (ArrayList) epgByChannel.get(cursor.getString(epgChannelIdColumn))));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Releasing returns the query to Room's pool, so the statement must not be reused
            // after this call.
            this.statement.release();
        }
    }
}
