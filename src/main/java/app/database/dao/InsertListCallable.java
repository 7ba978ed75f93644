package app.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import pb.s2_2;

/**
 * Inserts a list of VOD rows in one transaction and returns the s2_2.a marker.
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

      s2_2 value = s2_2.a;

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
