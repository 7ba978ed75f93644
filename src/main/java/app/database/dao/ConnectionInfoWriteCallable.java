/*
 * Implements Callable, so the update runs only when call() is invoked. call() begins a transaction
 * on the DAO's database, applies the model through updateAdapter, commits only if that returns,
 * and ends the transaction in finally.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one connection through the update adapter in a transaction and returns Unit.INSTANCE.
 */
public final class ConnectionInfoWriteCallable implements Callable {
   public final ConnectionInfoDaoImpl dao;
   public final ConnectionInfoModel model;

   public ConnectionInfoWriteCallable(ConnectionInfoDaoImpl dao, ConnectionInfoModel model) {
      this.dao = dao;
      this.model = model;
   }

   @Override
   public final Object call() {
      this.dao.database.beginTransaction();

      Unit value = Unit.INSTANCE;

      Object result;
      try {
         this.dao.updateAdapter.handle(this.model);
         // Skipped if handle throws, so endTransaction then rolls the update back.
         this.dao.database.setTransactionSuccessful();
         result = value;
      } finally {
         this.dao.database.endTransaction();
      }

      return result;
   }
}
