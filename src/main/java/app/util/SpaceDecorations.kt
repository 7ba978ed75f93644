/*
 * Two RecyclerView decorations that add a fixed gap after each item, converting dp to pixels with
 * the screen density.
 */
package app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A gap after each item of a horizontal list (dp). */
class HorizontalSpaceDecoration(private val spaceDp: Float = 10f) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Rounds to the nearest pixel: 10 dp at density 1.75 is 17.5, plus 0.5 gives 18.0, which
        // becomes 18. The last item gets the gap too.
        outRect.right = (spaceDp * view.resources.displayMetrics.density + 0.5f).toInt()
    }
}

/** A gap below each item of a vertical list (dp). */
class VerticalSpaceDecoration(private val spaceDp: Float = 10f) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Uses the same rounding. Only the bottom edge is set, so the last item also gets a gap
        // below it.
        outRect.bottom = (spaceDp * view.resources.displayMetrics.density + 0.5f).toInt()
    }
}
