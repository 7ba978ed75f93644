package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdknums.PSStreamType

/** When a stream type of a connection was last downloaded, and how many items it gave. */
@Entity
data class RefreshDataModel(
    @PrimaryKey(autoGenerate = true) var uid: Long = 0,
    var connectionId: Long? = null,
    @ColumnInfo(name = "stream_type") var streamType: PSStreamType? = null,
    var count: Int? = null,
    var created_at: Long? = null,
    var updated_at: Long? = null
)
