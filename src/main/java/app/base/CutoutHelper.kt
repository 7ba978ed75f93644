/*
 * Stateless holder for one setter that writes a cutout mode into LayoutParams owned by the caller.
 */
package app.base

import android.view.WindowManager

object CutoutHelper {
    /** How the window lays out around a display cutout (API 28+); apply the params to the window after. */
    fun setCutoutMode(params: WindowManager.LayoutParams, mode: Int) {
        params.layoutInDisplayCutoutMode = mode
    }
}
