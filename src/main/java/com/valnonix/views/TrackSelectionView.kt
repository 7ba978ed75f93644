/*
 * Shows one renderer's tracks as checkable rows and keeps the user's choice as a disabled flag
 * plus per-group SelectionOverrides. The three setters must be called before init, which rebuilds
 * every row from the MappedTrackInfo. A row's click runs its own action, then updateChecks, then
 * reports the state to the listener. onTrackClicked edits the overrides map. It either toggles
 * tracks inside one group's adaptive override or replaces the choice with a single track.
 */
package com.valnonix.views

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.core.util.valueIterator
import app.ui.binding.SimpleListItemSingleChoiceBinding
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.nio.smart.skyvip.R

/**
 * The tracks of one renderer as a list of checkable rows: "None" (disables the renderer, when
 * shown), "Auto" (no override), then each track of each group. A click updates the selection and
 * hands it to the listener given to [init].
 */
class TrackSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val names = DefaultTrackNameProvider(resources)
    private var showDisableOption = false
    private var allowMultipleOverrides = false
    private var allowAdaptiveSelections = false

    private var info: MappedTrackInfo? = null
    private var rendererIndex = 0
    private var isDisabled = false
    /**
     * Keyed by group index, so a group holds at most one override, and a later one for the same
     * group replaces the earlier one.
     */
    private val overrides = SparseArray<SelectionOverride>()
    private var listener: ((Boolean, List<SelectionOverride>) -> Unit)? = null
    private var disableRow: CheckedTextView? = null
    private lateinit var defaultRow: CheckedTextView
    /**
     * Each track row with its [group index, track index], read back by updateChecks.
     */
    private val trackRows = ArrayList<Pair<CheckedTextView, IntArray>>()

    init {
        orientation = VERTICAL
    }

    fun setShowDisableOption(showDisableOption: Boolean) {
        this.showDisableOption = showDisableOption
    }

    fun setAllowMultipleOverrides(allowMultipleOverrides: Boolean) {
        this.allowMultipleOverrides = allowMultipleOverrides
    }

    fun setAllowAdaptiveSelections(allowAdaptiveSelections: Boolean) {
        this.allowAdaptiveSelections = allowAdaptiveSelections
    }

    fun init(
        mappedTrackInfo: MappedTrackInfo,
        rendererIndex: Int,
        isDisabled: Boolean,
        overrides: List<SelectionOverride>,
        trackFormatComparator: Comparator<Format>?,
        listener: (isDisabled: Boolean, overrides: List<SelectionOverride>) -> Unit,
    ) {
        info = mappedTrackInfo
        this.rendererIndex = rendererIndex
        this.isDisabled = isDisabled
        this.listener = listener
        this.overrides.clear()
        // Without multiple overrides, only the first override given is kept.
        for (o in if (allowMultipleOverrides) overrides else overrides.take(1)) this.overrides.put(o.groupIndex, o)

        removeAllViews()
        trackRows.clear()
        // Choosing None disables the renderer and drops every override.
        disableRow = if (showDisableOption) row(context.getString(R.string.exo_track_selection_none)) {
            this.isDisabled = true
            this.overrides.clear()
        } else null
        // Auto re-enables the renderer and drops every override.
        defaultRow = row(context.getString(R.string.exo_track_selection_auto)) {
            this.isDisabled = false
            this.overrides.clear()
        }
        val groups = mappedTrackInfo.getTrackGroups(rendererIndex)
        for (g in 0 until groups.length) {
            val group = groups[g]
            // A null comparator makes every pair compare equal, and sortedWith is stable, so the
            // tracks then keep their index order.
            val tracks = (0 until group.length).sortedWith { a, b ->
                trackFormatComparator?.compare(group.getFormat(a), group.getFormat(b)) ?: 0
            }
            for (t in tracks) {
                val view = row(names.getTrackName(group.getFormat(t))) { onTrackClicked(g, t) }
                // Only tracks the renderer reports as fully handled can be clicked or focused.
                view.isEnabled = mappedTrackInfo.getTrackSupport(rendererIndex, g, t) == C.FORMAT_HANDLED
                view.isFocusable = view.isEnabled
                trackRows.add(view to intArrayOf(g, t))
            }
        }
        updateChecks()
    }

    private fun row(text: String, onClick: () -> Unit): CheckedTextView {
        // Rows are attached as they are made, so they appear as None, Auto, then the tracks group
        // by group.
        val view = SimpleListItemSingleChoiceBinding.inflate(LayoutInflater.from(context), this, true).checkedText
        view.text = text
        view.setOnClickListener {
            onClick()
            updateChecks()
            // The listener gets a new list copied out of the sparse array, in ascending group
            // order.
            listener?.invoke(isDisabled, overrides.valueIterator().asSequence().toList())
        }
        return view
    }

    private fun onTrackClicked(groupIndex: Int, trackIndex: Int) {
        isDisabled = false
        val current = overrides[groupIndex]
        val group = info!!.getTrackGroups(rendererIndex)[groupIndex]
        val adaptive = allowAdaptiveSelections && group.length > 1 &&
            info!!.getAdaptiveSupport(rendererIndex, groupIndex, false) != RendererCapabilities.ADAPTIVE_NOT_SUPPORTED
        // Example: with override [0, 2] for group 1, clicking track 2 leaves [0]. Clicking track 0
        // then empties it and removes the group, so Auto becomes checked if no other group has an
        // override. A group's first click goes to the else branch and makes a one-track override.
        if (adaptive && current != null) {
            // add or remove the track in this group's adaptive selection
            val tracks = if (current.containsTrack(trackIndex)) current.tracks.filter { it != trackIndex }
            else current.tracks.toList() + trackIndex
            if (tracks.isEmpty()) overrides.remove(groupIndex)
            else overrides.put(groupIndex, SelectionOverride(groupIndex, *tracks.toIntArray()))
        } else {
            // In single-override mode other groups' overrides are dropped, so only this track
            // stays chosen.
            if (!allowMultipleOverrides) overrides.clear()
            overrides.put(groupIndex, SelectionOverride(groupIndex, trackIndex))
        }
    }

    private fun updateChecks() {
        disableRow?.isChecked = isDisabled
        defaultRow.isChecked = !isDisabled && overrides.size() == 0
        // While isDisabled is set, every track row shows unchecked whatever overrides remain.
        for ((view, gt) in trackRows) view.isChecked = !isDisabled && overrides[gt[0]]?.containsTrack(gt[1]) == true
    }
}
