package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.concurrent.Callable;

import pb.s2_2;

/**
 * Writes one connection through the update adapter in a transaction and returns s2_2.a.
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
      this.dao.database.e();

      s2_2 value = s2_2.a;

      Object result;
      try {
         this.dao.updateAdapter.j(this.model);
         this.dao.database.Q();
         result = value;
      } finally {
         this.dao.database.k();
      }

      return result;
   }
}
