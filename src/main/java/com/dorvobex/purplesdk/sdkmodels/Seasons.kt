/*
 * Holds one season's name and number, both nullable text.
 */
package com.dorvobex.purplesdk.sdkmodels

data class Seasons(
    var name: String? = null,
    var season_number: String? = null
)
