/*
 * Inserts one RefreshDataModel through the DAO's insertion adapter inside a transaction and
 * returns the new row id.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;

import java.util.concurrent.Callable;

public final class RefreshDataInsertCallable implements Callable {

    public final RefreshDataModel model;
    public final RefreshDataDaoImpl dao;

    public RefreshDataInsertCallable(RefreshDataDaoImpl dao, RefreshDataModel model) {
        this.dao = dao;
        this.model = model;
    }

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            long insertedId = dao.insertionAdapter.insertAndReturnId(model);
            // Reached only if the insert did not throw; endTransaction then commits, otherwise it
            // rolls back.
            dao.database.setTransactionSuccessful();
            return insertedId;
        } finally {
            dao.database.endTransaction();
        }
    }
}
