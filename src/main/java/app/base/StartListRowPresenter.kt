/*
 * Leanback list-row presenter that pins the selected item to the row's start edge at the browse
 * padding. It turns off select dimming and shows shadows only when alignment is enabled. It keeps
 * the grid of the most recently created row and lets callers fetch the first child of an item
 * view, using a child list cached on the first call.
 */
package app.base

import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.RowPresenter
import com.nio.smart.skyvip.R

class StartListRowPresenter(
    focusZoomFactor: Int = 0,
    val alignmentEnabled: Boolean = false,
    useFocusDimmer: Boolean = false,
    private val itemAlignmentOffset: Float = 0.0f,
) : ListRowPresenter(focusZoomFactor, useFocusDimmer) {

    // For cached approach only:
    lateinit var gridView: HorizontalGridView
    lateinit var childViews: MutableList<View>
    var childrenCached = false

    /**
     * gridView and childViews are reassigned for every row view created, so they always refer to
     * the latest row.
     */
    override fun createRowViewHolder(parent: ViewGroup) = super.createRowViewHolder(parent).also { vh ->
        val v = (vh.view as ListRowView)
        val grid = v.gridView.also {
            gridView = it
        }
        selectEffectEnabled = false
        setKeepChildForeground(false)

        // enable or disable child shadow
        setShadowEnabled(alignmentEnabled)
        // Low-edge alignment with 0 percent plus a pixel offset places the selected item
        // lb_browse_padding_start pixels from the left edge.
        grid.windowAlignment = HorizontalGridView.WINDOW_ALIGN_LOW_EDGE
        grid.windowAlignmentOffsetPercent = 0.0f
        grid.windowAlignmentOffset = (parent.resources.getDimensionPixelSize(R.dimen.lb_browse_padding_start))
        // an itemAlignmentOffset of 0 aligns the selected item to the very beginning of the row
        grid.itemAlignmentOffsetPercent = itemAlignmentOffset
        childViews = mutableListOf()
    }

    /**
     * The first call fills the cache and then reads the live grid. Example: with 5 children, i=2
     * caches 5 views and returns child 2's first view; a later call with i=7 skips the cache and
     * returns null when the grid has no child 7.
     */
    fun <T : View> getChildViewAt(i: Int): T? {
        if (::gridView.isInitialized) {
            if (childViews.isEmpty()) {
                for (x in 0 until gridView.childCount) {
                    childViews.add(gridView.getChildAt(x))
                }
                if (childViews.isNotEmpty()) {
                    childrenCached = true
                }
            } else if (childViews.isNotEmpty() && childrenCached && i in childViews.indices) {
                // An index outside the cached child count falls back to the live grid below.
                return (childViews.get(i) as ViewGroup?)?.get(0) as T
            }
        }
        if (::gridView.isInitialized) {
            if (gridView.getChildAt(i) != null) {
                return (gridView.getChildAt(i) as ViewGroup?)?.get(0) as T
            }
        }
        return null
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(vh, item)
    }
}
