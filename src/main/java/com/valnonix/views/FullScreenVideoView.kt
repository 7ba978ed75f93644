/*
 * Sizes the video to whatever space the parent offers, ignoring the clip's own size, so the
 * picture stretches to fill it.
 */
package com.valnonix.views

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/** A VideoView that fills its parent instead of keeping the clip's aspect ratio. */
class FullScreenVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize with a 0 default takes the spec's size for EXACTLY and AT_MOST, and gives
        // 0 only when the spec is UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
    }
}
