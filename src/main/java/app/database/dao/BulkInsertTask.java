/*
 * Inserts a list of SeriesModel rows through the series DAO's insertion adapter inside one
 * database transaction, as a Callable that returns Unit. All rows commit together; if any insert
 * throws, setTransactionSuccessful is skipped and endTransaction in the finally rolls the whole
 * batch back.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BulkInsertTask implements Callable<Unit> {
    public final SeriesDatabaseDao seriesDao;
    public final List<SeriesModel> series;

    public BulkInsertTask(SeriesDatabaseDao seriesDao, ArrayList<SeriesModel> list) {
        this.seriesDao = seriesDao;
        this.series = list;
    }

    @Override
    public final Unit call() {
        SeriesDatabaseDao seriesDao_Impl = this.seriesDao;
        seriesDao_Impl.__db.beginTransaction();
        try {
            seriesDao_Impl.__insertionAdapterOfSeriesModel.insert(this.series);
            seriesDao_Impl.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            seriesDao_Impl.__db.endTransaction();
        }
    }
}
