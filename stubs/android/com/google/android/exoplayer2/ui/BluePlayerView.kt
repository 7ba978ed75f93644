// Stand-in (stubs/android), not the app's code: the ad SDK's player view (not an ExoPlayer class), an
// empty FrameLayout that the dashboard and player layouts inflate.
package com.google.android.exoplayer2.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BluePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
