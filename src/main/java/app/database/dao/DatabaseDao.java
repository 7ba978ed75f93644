/*
 * Marker interface carrying Room's @Dao annotation and declaring no queries.
 */
package app.database.dao;

import androidx.room.Dao;

@Dao
public interface DatabaseDao {
}
