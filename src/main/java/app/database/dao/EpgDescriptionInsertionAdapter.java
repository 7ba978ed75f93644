/*
 * Room insertion adapter for EPGModelDescription: createQuery gives the INSERT, and bind fills its
 * eight placeholders from the entity in column order. Because of INSERT OR ABORT, a constraint
 * clash makes the statement fail instead of replacing the row.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

/**
 * Insert adapter for EPGModelDescription; a uid of 0 becomes NULL, so SQLite assigns the row id.
 */
public final class EpgDescriptionInsertionAdapter extends EntityInsertionAdapter<EPGModelDescription> {
    public EpgDescriptionInsertionAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `EPGModelDescription` (`uid`,`connectionId`,`epg_channel_id`,`programme_date`,`start_time`,`end_time`,`programme_title`,`programme_desc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, EPGModelDescription entity) {
        // A nonzero uid is inserted as given, so reinserting an entity that was read back from the
        // table reuses its uid and, under OR ABORT, fails.
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getConnectionId());
        // Nullable strings are bound with bindNull, because bindString does not accept null.
        if (entity.getEpg_channel_id() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getEpg_channel_id());
        }
        if (entity.getProgramme_date() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getProgramme_date());
        }
        // Start and end times are primitives and are always bound, so rows written here never have
        // NULL times.
        statement.bindLong(5, entity.getStart_time());
        statement.bindLong(6, entity.getEnd_time());
        if (entity.getProgramme_title() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getProgramme_title());
        }
        if (entity.getProgramme_desc() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getProgramme_desc());
        }
    }
}
