package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdknums.PSStreamType

/** A live, movie or series category of one connection. */
@Entity
data class CategoryModel(
    @PrimaryKey(autoGenerate = true) var uid: Long = 0,
    var connectionId: Long = 0,
    var categoryIndex: Int = 0,
    var categoryId: String? = null,
    var countryIndex: Int = 0,
    var categoryName: String? = null,
    var streamType: PSStreamType? = null,
    var countryName: String? = null,
    var countryCode: String? = null,
    var categoryImage: String? = null,
    var countryNameByCatId: String? = null,
    var countryCodeByCatId: String? = null,
    @ColumnInfo(name = "parental_control") var parentalControl: Boolean = false,
    var isCatchupCategory: Boolean = false,
    var hidden: Boolean = false
)
