/*
 * Keeps account info rows for the connections: insert stores one or more, getByConnectionId
 * fetches one connection's row, getAll lists them all, and deleteAll clears the table.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel

/**
 * Room generates the implementation; each method suspends.
 */
@Dao
interface XstreamUserInfoDao {
    /**
     * There is no WHERE clause, so this removes the rows of every connection, not only the current
     * one's.
     */
    @Query("DELETE From XstreamUserInfoModel")
    suspend fun deleteAll()

    /**
     * Returns every stored user-info row across all connections, and an empty list when the table
     * is empty.
     */
    @Query("SELECT * From XstreamUserInfoModel ")
    suspend fun getAll(): List<XstreamUserInfoModel>

    /**
     * If several rows share the connection id, only one is returned; if none match, the result is
     * null.
     */
    @Query("SELECT * From XstreamUserInfoModel WHERE connectionId = :connectionID")
    suspend fun getByConnectionId(connectionID: Long): XstreamUserInfoModel?

    /**
     * This is a plain insert with no conflict strategy set, so a primary-key clash makes the call
     * fail.
     */
    @Insert
    suspend fun insert(vararg models: XstreamUserInfoModel)
}
