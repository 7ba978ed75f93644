/*
 * Orders EPG descriptions by ascending start_time, so earlier programmes sort first.
 */
package com.valnonix.player

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

internal class EpgStartTimeComparator : Comparator<EPGModelDescription> {
    override fun compare(a: EPGModelDescription, b: EPGModelDescription): Int {
        return a.start_time.compareTo(b.start_time)
    }
}
