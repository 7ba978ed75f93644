/*
 * Callable that runs a single-row delete. It borrows the DAO's shared delete statement, binds the
 * uid and executes the statement inside a transaction. The finally block ends the transaction and
 * releases the statement, so both happen even when the delete throws.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes one connection row by uid in a transaction.
 */
public final class DeleteByUidCallable implements Callable<Unit> {
   public final ConnectionInfoDaoImpl dao;
   public final long uid;

   public DeleteByUidCallable(ConnectionInfoDaoImpl dao, long uid) {
      this.dao = dao;
      this.uid = uid;
   }

   @Override
   public final Unit call() {
      SupportSQLiteStatement statement = this.dao.deleteStatement.acquire();
      statement.bindLong(1, this.uid);
      this.dao.database.beginTransaction();
      try {
         // A uid that matches no row deletes nothing, and the transaction still commits.
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         // endTransaction commits only if setTransactionSuccessful ran, and otherwise rolls back;
         // the statement is released after that so the next call can reuse it.
         this.dao.database.endTransaction();
         this.dao.deleteStatement.release(statement);
      }
   }
}
