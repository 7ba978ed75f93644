/*
 * Inserts one ConnectionInfoModel through the DAO's insertion adapter inside a transaction and
 * returns the row id that the adapter reports.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.concurrent.Callable;

public final class InsertConnectionInfoCallable implements Callable<Long> {
   public final ConnectionInfoDaoImpl dao;
   public final ConnectionInfoModel model;

   public InsertConnectionInfoCallable(ConnectionInfoDaoImpl dao, ConnectionInfoModel model) {
      this.dao = dao;
      this.model = model;
   }

   @Override
   public final Long call() {
      // Started before the try, so the finally block only ends a transaction that has begun.
      this.dao.database.beginTransaction();

      long id;
      try {
         // A failure here skips setTransactionSuccessful(), so the finally block ends the
         // transaction with no commit.
         id = this.dao.insertionAdapter.insertAndReturnId(this.model);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      // Reached only after a committed insert; a thrown insert propagates out of call() instead.
      return id;
   }
}
