/*
 * Binds a HistoryModel into a reusable Room INSERT for the HistoryModel table. Room calls
 * createQuery to compile the statement and bind once per row, so bind must fill all thirteen
 * placeholders in the column order listed in the SQL. The stream type is turned into text by the
 * converter held by the DAO passed in at construction, and every other field is copied as a long
 * or a nullable string.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.database.converter.StreamTypeConverter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryInsertAdapter extends EntityInsertionAdapter {

    public final HistoryDaoImpl dao;

    public HistoryInsertAdapter(HistoryDaoImpl historyDaoImpl, PSDatabase database) {
        super(database);
        this.dao = historyDaoImpl;
    }

    @Override 
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail this insert with an error. nullif(?, 0) turns
        // a uid of 0 into NULL, so a model with uid 0 inserts NULL while a model with uid 12
        // inserts 12.
        return "INSERT OR ABORT INTO `HistoryModel` (`uid`,`connectionId`,`stream_type`,`stream_id`,`series_id`,`play_name`,`first_watch_at`,`last_watch_at`,`total_length`,`current_length`,`playing_url`,`player_type`,`category_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        HistoryModel historyModel = (HistoryModel) obj;
        // Parameter numbers are 1-based and follow the column list, so uid is 1 and category_id is
        // 13.
        statement.bindLong(1, historyModel.getUid());
        statement.bindLong(2, historyModel.getConnectionId());
        StreamTypeConverter streamTypeConverter = this.dao.converter;
        PSStreamType stream_type = historyModel.getStream_type();
        // Throws NullPointerException here, before column 3 is bound, when the DAO has no
        // converter.
        streamTypeConverter.getClass();
        String streamTypeValue = streamTypeConverter.fromStreamType(stream_type);
        // A null from the converter is stored as SQL NULL.
        if (streamTypeValue == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, streamTypeValue);
        }
        // Each nullable string goes through bindNull when null, because bindString does not take
        // null; the same pattern repeats for every parameter up to 13.
        if (historyModel.getStream_id() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, historyModel.getStream_id());
        }
        if (historyModel.getSeries_id() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, historyModel.getSeries_id());
        }
        if (historyModel.getPlay_name() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, historyModel.getPlay_name());
        }
        if (historyModel.getFirst_watch_at() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, historyModel.getFirst_watch_at());
        }
        if (historyModel.getLast_watch_at() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, historyModel.getLast_watch_at());
        }
        if (historyModel.getTotal_length() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, historyModel.getTotal_length());
        }
        if (historyModel.getCurrent_length() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, historyModel.getCurrent_length());
        }
        if (historyModel.getPlaying_url() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, historyModel.getPlaying_url());
        }
        if (historyModel.getPlayer_type() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, historyModel.getPlayer_type());
        }
        if (historyModel.getCategoryId() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, historyModel.getCategoryId());
        }
    }
}
