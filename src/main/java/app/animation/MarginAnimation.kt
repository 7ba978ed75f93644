/*
 * Animates a view's width, height, right margin and top margin together: each frame interpolates
 * all four from start to end and writes them into the view's margin layout params, then requests
 * layout.
 */
package app.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class MarginAnimation(
    var view: View,
    val endWidth: Int,
    var startWidth: Int,
    val endHeight: Int,
    var startHeight: Int,
    var endRightMargin: Int,
    var startRightMargin: Int,
    var endTopMargin: Int,
    var startTopMargin: Int
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {

        // Each value is start + (end - start) * interpolatedTime, truncated to Int. For example,
        // startHeight 100 and endHeight 200 at time 0.25 give 125.
        val height = (startHeight + (endHeight - startHeight) * interpolatedTime).toInt()
        val width = (startWidth + (endWidth - startWidth) * interpolatedTime).toInt()
        val rightMargin = (startRightMargin + (endRightMargin - startRightMargin) * interpolatedTime).toInt()
        val topMargin = (startTopMargin + (endTopMargin - startTopMargin) * interpolatedTime).toInt()

        // This cast throws ClassCastException unless the view's layout params are
        // MarginLayoutParams.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.also {
            it.height = height
            it.width = width
            it.rightMargin = rightMargin
            it.topMargin = topMargin
        }
        view.requestLayout()

    }

    override fun initialize(
        width: Int,
        height: Int,
        parentWidth: Int,
        parentHeight: Int
    ) {
        super.initialize(width, height, parentWidth, parentHeight)
    }

    /**
     * Returning true reports that the animation changes the view's size.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }
}
