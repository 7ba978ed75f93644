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
      // The transaction begins before the try, so k() runs only for a transaction that has
      // started.
      this.dao.database.e();

      Unit value = Unit.INSTANCE;

      Object result;
      try {
         this.dao.insertAdapter.j(this.items);
         // Without Q() before k(), the end call rolls the inserts back.
         this.dao.database.Q();
         result = value;
      } finally {
         this.dao.database.k();
      }

      return result;
   }
}
