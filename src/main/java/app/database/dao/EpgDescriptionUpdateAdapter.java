/*
 * Tells Room how to update a stored EPGModelDescription row: the SQL template names all eight
 * columns and picks the row by uid, and bind fills the nine placeholders from the entity in order.
 * Rows are matched by the entity's own uid.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

public final class EpgDescriptionUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public EpgDescriptionUpdateAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and undo its changes; uid
        // appears in both SET and WHERE, so it is rewritten with its own value.
        return "UPDATE OR ABORT `EPGModelDescription` SET `uid` = ?,`connectionId` = ?,`epg_channel_id` = ?,`programme_date` = ?,`start_time` = ?,`end_time` = ?,`programme_title` = ?,`programme_desc` = ? WHERE `uid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
        EPGModelDescription description = (EPGModelDescription) entity;
        sqliteStatement.bindLong(1, description.getUid());
        sqliteStatement.bindLong(2, description.getConnectionId());
        // Nullable text fields bind SQL NULL rather than a string when absent.
        if (description.getEpg_channel_id() == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, description.getEpg_channel_id());
        }
        if (description.getProgramme_date() == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, description.getProgramme_date());
        }
        sqliteStatement.bindLong(5, description.getStart_time());
        sqliteStatement.bindLong(6, description.getEnd_time());
        if (description.getProgramme_title() == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindString(7, description.getProgramme_title());
        }
        if (description.getProgramme_desc() == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, description.getProgramme_desc());
        }
        // Placeholder 9 is the WHERE uid, bound from the same getter as placeholder 1.
        sqliteStatement.bindLong(9, description.getUid());
    }
}
