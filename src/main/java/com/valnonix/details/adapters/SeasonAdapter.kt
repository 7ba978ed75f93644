/*
 * Shows a row of season tabs, where each row's label switches between a short "S" plus number form
 * and the full localized name depending on whether it is the selected row. Selection changes reach
 * rows as integer payloads to the partial onBindViewHolder: 200 clears a row, 300 selects it, and
 * 100 selects it and reports the season. A focus change starts a delayed job on that holder, which
 * then moves selectedPosition on the main thread and calls onSeasonClick. updateSelectedPosition
 * only stores the index and rebinds nothing.
 */
package com.valnonix.details.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.device.StringUtils
import app.ui.binding.ItemSeasonsBinding
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkmodels.Seasons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.text.replace

class SeasonAdapter(
    val enabled: Boolean,
    val mActivity: Activity,
    val onSeasonClick: (Seasons) -> Unit
) : ListAdapter<Seasons, SeasonAdapter.SeasonHolder>(object : DiffUtil.ItemCallback<Seasons>() {
    /**
     * Item identity uses full equality, while content sameness compares only season_number.
     */
    override fun areItemsTheSame(oldItem: Seasons, newItem: Seasons): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Seasons, newItem: Seasons): Boolean {
        return oldItem.season_number == newItem.season_number
    }
}) {
    // Starts at 1, so on the first bind the row at index 1 shows as selected rather than the first
    // row.
    private var selectedPosition = 1

    fun resetSelectedPosition() {
        // The old row is rebound with payload 200 before the index changes, so its label returns
        // to the short form; the row at index 1 is not rebound here.
        notifyItemChanged(selectedPosition, 200)
        selectedPosition = 1
    }

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun onBindViewHolder(holder: SeasonHolder, position: Int) {
        holder.setData(getItem(position), position)
    }

    override fun onBindViewHolder(holder: SeasonHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads the call falls through to the full bind, which runs setData.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] == 100) {
            holder.notifySeasonClick(getItem(position), position)
        } else if (payloads[0] == 200) {
            holder.setSelectedState(getItem(position), false)
        } else if (payloads[0] == 300) {
            holder.setSelectedState(getItem(position), true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonHolder {
        val binding = ItemSeasonsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeasonHolder(binding)
    }

    // Runs 700 ms after a focus change, so a season is only picked once focus rests on it; each
    // change starts its own delayed job, replacing any pending one for the same row.
    private fun onFocusChanged(holder: SeasonHolder, adapter: SeasonAdapter, view: View, hasFocus: Boolean) {
        holder.focusJob?.cancel()
        holder.focusJob = GlobalScope.launch {
            delay(700L)
            withContext(Dispatchers.Main) {
                holder.binding.bottomLine.visibility = if (hasFocus) View.VISIBLE else View.GONE
                if (hasFocus) {
                    val absoluteAdapterPosition = holder.absoluteAdapterPosition
                    // During the 700 ms wait the holder may be recycled or the list may change, so
                    // the position is checked against currentList; refocusing the row that is
                    // already selected does nothing.
                    if (absoluteAdapterPosition in adapter.currentList.indices &&
                        adapter.selectedPosition != absoluteAdapterPosition) {
                        // For example, with selectedPosition 1 and focus resting on row 3, row 1
                        // gets 200, selectedPosition becomes 3, row 3 gets 300, and the callback
                        // receives item 3.
                        adapter.notifyItemChanged(adapter.selectedPosition, 200)
                        adapter.selectedPosition = absoluteAdapterPosition
                        adapter.notifyItemChanged(adapter.selectedPosition, 300)
                        adapter.onSeasonClick(adapter.currentList[absoluteAdapterPosition])
                    }
                }
            }
        }
    }


    inner class SeasonHolder(val binding: ItemSeasonsBinding) : RecyclerView.ViewHolder(binding.root) {
        var focusJob: Job? = null

        fun setData(item: Seasons, position: Int) {
            if (enabled) {
                onSelectionCleared()
            }
            // The divider is hidden only on the last row; with 4 seasons, position 3 hides it.
            binding.viewSeasonRight.visibility = if (position != itemCount - 1) View.VISIBLE else View.GONE
            setSelectedState(item, position == selectedPosition)
            // Holders are reused, so the listeners are set again on each bind, replacing those
            // from the previous item.
            binding.container.setOnFocusChangeListener { view, hasFocus ->
                onFocusChanged(this, this@SeasonAdapter, view, hasFocus)
            }
            binding.container.setOnClickListener { view -> onItemClicked(view) }
        }

        fun notifySeasonClick(item: Seasons, position: Int) {
            setSelectedState(item, true)
            // Reports currentList[position], which matches item while the position is still
            // current.
            onSeasonClick(currentList[position])
        }

        fun onSelectionCleared() {
        }

        fun updateLabel(seasons: Seasons, selected: Boolean) {
            // When selected, the label is the name with "Season" replaced by the localized
            // resource string, or localized fallback text if the name is null; when unselected,
            // season_number 2 gives "S2".
            binding.titleText.text =
                if (selected) seasons.name?.replace(
                     "Season",
                     mActivity.resources.getString(R.string.season)
                ) ?: StringUtils.localize("season-0")
                else "S" + seasons.season_number
        }

        fun setSelectedState(item: Seasons, selected: Boolean) {
            binding.container.isSelected = selected
            updateLabel(item, selected)
        }

        private fun onItemClicked(view: View) {
        }

    }
}
