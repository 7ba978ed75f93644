/*
 * Room DAO interface that declares no database operations.
 */
package app.database.dao;

import androidx.room.Dao;

@Dao
public interface EmptyDao {
}
