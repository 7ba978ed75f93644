/*
 * Reusable Room statement that sets parental_control on all LiveChannelModel rows matching one
 * connectionId and category_id; placeholders bind in that order.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class LiveChannelParentalUpdateStatement extends SharedSQLiteStatement {
   public LiveChannelParentalUpdateStatement(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "UPDATE LiveChannelModel SET parental_control = ? WHERE connectionId = ? AND category_id= ?";
   }
}
