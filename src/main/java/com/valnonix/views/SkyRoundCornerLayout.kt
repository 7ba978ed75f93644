/*
 * Clips the children to a rounded rectangle with an 8 dp radius, for example 16 px at density 2.
 */
package com.valnonix.views

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/** A FrameLayout that clips its children to rounded corners. */
class SkyRoundCornerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        val radius = 8 * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The size is read on each call, so the outline follows the view as it resizes.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without this the outline only shapes shadows and does not cut the children.
        clipToOutline = true
    }
}
