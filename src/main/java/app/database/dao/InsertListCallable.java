package app.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts a list of VOD rows in one transaction and returns the Unit.INSTANCE marker.
 */
public final class InsertListCallable implements Callable {
   public final VodModelDaoImpl dao;
   public final List items;

   public InsertListCallable(VodModelDaoImpl dao, ArrayList items) {
      this.dao = dao;
      this.items = items;
   }

   @Override
   public final Object call() {
      // The transaction begins before the try, so endTransaction() runs only for a transaction
      // that has started.
      this.dao.database.beginTransaction();

      Unit value = Unit.INSTANCE;

      Object result;
      try {
         this.dao.insertAdapter.insert(this.items);
         // Without setTransactionSuccessful() before endTransaction(), the inserts roll back.
         this.dao.database.setTransactionSuccessful();
         result = value;
      } finally {
         this.dao.database.endTransaction();
      }

      return result;
   }
}
