/*
 * VOD query callback: it posts the list, null included, to the view model, then starts the series
 * query with SeriesHandler, the chain's final step.
 */
package com.valnonix.dashboard.home

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

class VodHandler(private val viewModel: HomeViewModel) : Function1<List<VodModel>?, Unit> {
    override fun invoke(p1: List<VodModel>?) {
        viewModel._vod.postValue(p1)

        PurpleSDK.db.series().getRecentlyAdded(
            48,
            true,
            SeriesHandler(viewModel)
        )
    }
}
