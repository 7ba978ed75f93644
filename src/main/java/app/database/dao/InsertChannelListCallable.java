/*
 * Writes a list through LiveChannelDaoImpl's own database and insertion adapter, reading that
 * DAO's fields directly. It returns Unit.INSTANCE so that Kotlin callers get a Callable<Unit>.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts a whole list of live channels through the DAO's insertion adapter as one
 * transaction.
 */
public final class InsertChannelListCallable implements Callable<Unit> {
    public final LiveChannelDaoImpl dao;
    public final List items;

    public InsertChannelListCallable(LiveChannelDaoImpl liveChannelDaoImpl, ArrayList arrayList) {
        this.dao = liveChannelDaoImpl;
        // The list is kept by reference, not copied, so any change made to it before call runs is
        // written too.
        this.items = arrayList;
    }

    @Override
    public Unit call() {
        // One transaction around the batch: either every item is written or none is.
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfLiveChannelModel.insert(this.items);
            // Without this mark, endTransaction in the finally block rolls the batch back. An
            // exception in insert skips it and triggers that rollback.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
