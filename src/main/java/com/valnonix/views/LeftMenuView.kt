/*
 * Drives the side menu's open and closed states. Each item view is paired with a numeric id, and
 * clicks are forwarded by that id to menuItemClick. showMenu and hideMenu switch the labels, the
 * overlay, the given logo and whether the children can take focus. The selection lives in
 * currentSelected, whose setter marks the matching item. setupDefaultMenu sets it and puts the
 * menu in its closed state.
 */
package com.valnonix.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.SideMenuBinding

/**
 * The dashboard's left menu. Closed, it shows the icons only and takes no focus; open, it shows the
 * labels, the header logo and the overlay, and focuses the selected item. A click on an item hands
 * its id (11 search … 21 logout) to [menuItemClick].
 */
class LeftMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnMenuItemClickListener {
        fun onMenuItemSelected(itemId: Int)
    }

    private val binding = SideMenuBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The id is what listeners and currentSelected use. Labels are not paired with items and are
     * always switched all together.
     */
    private val items = with(binding) {
        listOf(
            11 to searchItem, 12 to homeItem, 13 to liveTvItem, 14 to moviesItem, 15 to seriesItem,
            16 to catchUpItem, 17 to favouriteItem, 18 to sportsItem, 19 to settingsItem,
            20 to notificationItem, 21 to logoutItem,
        )
    }

    private val labels = with(binding) {
        listOf(
            searchLabel, homeLabel, liveTvLabel, moviesLabel, seriesLabel, catchUpLabel,
            favouriteLabel, sportsLabel, settingsLabel, notificationLabel, logoutLabel,
        )
    }

    var overlayView: View? = null
    var menuItemClick: OnMenuItemClickListener? = null

    var leftMenusShown = false
        private set

    /**
     * The default 0 matches no id, so no item shows as selected until a real id is set.
     */
    var currentSelected = 0
        set(value) {
            field = value
            items.forEach { (id, item) -> item.isSelected = id == value }
        }

    init {
        orientation = VERTICAL
        // The listener is read at click time, so menuItemClick can be assigned after construction.
        items.forEach { (id, item) -> item.setOnClickListener { menuItemClick?.onMenuItemSelected(id) } }
    }

    fun setupDefaultMenu(itemId: Int) {
        currentSelected = itemId
        showLabels(false)
    }

    fun showMenu(logo: View) {
        leftMenusShown = true
        showLabels(true)
        logo.visibility = View.VISIBLE
        // This must run after showLabels: while descendants are blocked, the item could not take
        // focus. An id not among the items leaves focus where it was.
        items.firstOrNull { it.first == currentSelected }?.second?.requestFocus()
    }

    fun hideMenu(logo: View) {
        leftMenusShown = false
        showLabels(false)
        logo.visibility = View.GONE
    }

    private fun showLabels(shown: Boolean) {
        labels.forEach { it.visibility = if (shown) View.VISIBLE else View.GONE }
        // overlayView may stay null, in which case only the labels and focus change.
        overlayView?.visibility = if (shown) View.VISIBLE else View.GONE
        descendantFocusability = if (shown) FOCUS_AFTER_DESCENDANTS else FOCUS_BLOCK_DESCENDANTS
    }
}
