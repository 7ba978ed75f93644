/*
 * Runs the category DAO's shared update statement inside a transaction, binding a favourite flag,
 * connection id, stream id and the stream type as text, and returns Kotlin's Unit. The statement
 * is acquired from the DAO and released in the finally block after the transaction ends.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.concurrent.Callable;

import app.database.converter.StreamTypeConverter;
import kotlin.Unit;

public final class SetVodFavouriteCallable implements Callable {
    public final boolean isFavorite;
    public final long connectionId;
    public final String streamId;
    public final CategoryDao_Impl dao;
    public final PSStreamType streamType;

    public SetVodFavouriteCallable(CategoryDao_Impl dao, boolean isFavorite, long connectionId, String streamId, PSStreamType streamType) {
        this.dao = dao;
        this.isFavorite = isFavorite;
        this.connectionId = connectionId;
        this.streamId = streamId;
        this.streamType = streamType;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = dao.removeAllCategoriesStatement.acquire();

        // The boolean is stored as 1 for true and 0 for false.
        statement.bindLong(1, isFavorite ? 1 : 0);
        statement.bindLong(2, connectionId);
        if (streamId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, streamId);
        }
        StreamTypeConverter converter = dao.streamTypeConverter;
        PSStreamType type = streamType;
        // Throws NullPointerException here if the DAO has no converter.
        converter.getClass();
        String stringValue = converter.fromStreamType(type);

        // A stream type the converter maps to null is bound as SQL NULL.
        if (stringValue == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, stringValue);
        }

        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marked successful only after the update ran without throwing, so endTransaction
            // commits it.
            dao.database.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;

            return unit;
        } finally {
            dao.database.endTransaction();
            dao.removeAllCategoriesStatement.release(statement);
        }
    }
}
