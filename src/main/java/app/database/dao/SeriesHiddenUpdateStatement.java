/*
 * Reusable Room statement that sets hidden on all SeriesModel rows matching one connectionId and
 * category_id; placeholders bind in that order.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class SeriesHiddenUpdateStatement extends SharedSQLiteStatement {
   public SeriesHiddenUpdateStatement(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "UPDATE SeriesModel SET hidden = ? WHERE connectionId = ? AND category_id = ?";
   }
}
