/*
 * Live-channel query callback: it posts the list, null included, to the view model, then starts
 * the VOD query with VodHandler, continuing the chain.
 */
package com.valnonix.dashboard.home

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

class LiveChannelsHandler(private val viewModel: HomeViewModel) : Function1<List<LiveChannelModel>?, Unit> {

    override fun invoke(p1: List<LiveChannelModel>?) {
        viewModel._liveChannels.postValue(p1)
        PurpleSDK.db.vod().getRecentlyAdded(
            48,
            true,
            VodHandler(viewModel)
        )
    }
}
