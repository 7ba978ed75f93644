package com.dorvobex.purplesdk.sdkmodels

/** A country that categories are grouped under (stored as JSON under PS_KEY_COUNTRY). */
data class PSCountryModel(
    var country_name: String? = null,
    var country_code: String? = null,
    var category_image: String? = null,
    var country_index: Int = 0
)
