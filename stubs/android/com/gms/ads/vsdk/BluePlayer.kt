// Stand-in (stubs/android), not the app's code: the ad SDK's video-ad player. The SDK can't be had, and
// ads are not rebuilt. It keeps the constructor and calls DashboardActivity makes; they show and fetch nothing.
package com.gms.ads.vsdk

import android.app.Activity
import com.google.android.exoplayer2.ui.BluePlayerView

class BluePlayer(
    activity: Activity,
    autoPlay: Boolean,
    adTag: String?,
    appId: String,
    appName: String,
    isMobile: Boolean,
    adConsent: Boolean,
) {
    /** Binds the player to its view; the stand-in has nothing to play. */
    fun initPlayer(view: BluePlayerView): BluePlayer? = this

    fun onRelease() {}
}
