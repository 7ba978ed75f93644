/*
 * Room compiles this statement once and reuses it across calls. It has no placeholders, so callers
 * bind nothing before running it.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Shared statement that clears the whole description table, across all connections.
 */
public final class EpgDescriptionDeleteAllStatement extends SharedSQLiteStatement {
    public EpgDescriptionDeleteAllStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM EPGModelDescription";
    }
}
