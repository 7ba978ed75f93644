package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Listed among the database's entities; nothing reads or writes it. */
@Entity
data class AppDesignModel(@PrimaryKey(autoGenerate = true) var uid: Long = 0)
