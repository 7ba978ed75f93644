/*
 * Lists time labels as selectable rows and keeps one selected index. A click on a different row
 * marks it selected, sends PAYLOAD_SELECT to the old row so it repaints, and reports the clicked
 * label through onTimeFocus. Outside code can send PAYLOAD_FOCUS to a row to report its label the
 * same way without changing the selection.
 */
package com.valnonix.catchup

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.device.StringUtils
import app.ui.binding.ItemEpgDayBinding
import app.util.FusionLogger

class EpgTimeAdapter(
    val activity: FragmentActivity,
    val epgTimeList: List<String>,
    val enabled: Boolean,
    private val onTimeFocus: (String) -> Unit
) : RecyclerView.Adapter<EpgTimeAdapter.TimeViewHolder>() {

    /**
     * Starts at 0, so the first row shows as selected before any click.
     */
    var selectedPosition = 0
    val mainHandler = Handler(Looper.getMainLooper())
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemEpgDayBinding.inflate(inflater, parent, false)
        return TimeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        holder.bind(epgTimeList[position], position)
    }

    override fun onBindViewHolder(
        holder: TimeViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        FusionLogger.debug("CatchUpDetailActivity","setObserver: currentEpgDesc :: check payload=$payloads  position=$position")
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder,position,payloads)
        }
        // When both payloads arrive together, only SELECT is handled. A payload containing neither
        // is only logged.
        if (payloads.contains(PAYLOAD_SELECT)){
            holder.updateSelection(position)
        }else if (payloads.contains(PAYLOAD_FOCUS)){
            holder.notifyTimeFocused(position)
        }
    }

    override fun getItemCount() = epgTimeList.size

    inner class TimeViewHolder(val binding: ItemEpgDayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(time: String, position: Int) {

            val displayText = StringUtils.sanitize(time)
            binding.timeText.text = displayText
            binding.root.isSelected = selectedPosition == position

            binding.root.setOnClickListener {
                // Clicking the row that is already selected does nothing, so onTimeFocus is not
                // called again for the same label.
                if (selectedPosition != position) {
                    it.isSelected = true
                    // The old row's partial rebind runs after selectedPosition is updated below,
                    // so updateSelection then finds that row unselected.
                    if (selectedPosition != -1) notifyItemChanged(selectedPosition, PAYLOAD_SELECT)
                    selectedPosition = position
                    onTimeFocus(time)
                }
            }
        }

        fun updateSelection(position: Int) {
            binding.root.isSelected = selectedPosition == position
        }

          fun notifyTimeFocused(currentPosition: Int) {
              onTimeFocus(epgTimeList[currentPosition])
        }
    }
      companion object{
          const val PAYLOAD_SELECT = 10
          const val PAYLOAD_FOCUS = 20
      }
}
