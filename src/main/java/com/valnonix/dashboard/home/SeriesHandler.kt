/*
 * Ends the home loading chain: it posts the series list, even null, and starts no further query.
 */
package com.valnonix.dashboard.home

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

class SeriesHandler(private val viewModel: HomeViewModel) : Function1<List<SeriesModel>?, Unit> {
    override fun invoke(p1: List<SeriesModel>?) {
        viewModel._series.postValue(p1)
    }
}
