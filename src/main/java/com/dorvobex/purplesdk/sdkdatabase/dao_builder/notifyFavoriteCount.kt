/*
 * Hands the given count unchanged to the callback, widened to Long?.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal fun notifyFavoriteCount(
    onDbOperation: (count: Long?) -> Unit,
    temp: Long
) {
    onDbOperation(temp)
}
