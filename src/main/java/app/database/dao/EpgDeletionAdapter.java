/*
 * Room calls createQuery to compile the DELETE and bind once per entity. Only the uid is read, so
 * the other fields of the passed model play no part, and a uid that no row holds deletes nothing.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

/**
 * Deletion adapter for EPGModel (EpgDao.delete): removes the row with the entity's uid.
 */
public final class EpgDeletionAdapter extends EntityDeletionOrUpdateAdapter<EPGModel> {
   public EpgDeletionAdapter(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `EPGModel` WHERE `uid` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, EPGModel entity) {
      statement.bindLong(1, entity.getUid());
   }
}
