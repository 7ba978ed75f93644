/*
 * Displays a fixed list of catch-up shows, each row showing sanitized texts and a start–end time
 * range. Each bound row records its position in selectedPosition when it gains focus, and passes
 * its model and position to onCatchUpClick when clicked. A partial rebind with payload 100 only
 * moves focus and leaves the row's texts and listeners untouched.
 */
package com.valnonix.catchup

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import app.device.formatTimeOfDay
import app.device.StringUtils
import app.ui.binding.ItemEpgBinding

class CatchupAdapter(
    val activity: Activity,
    val epgList: List<CatchupShowModel>,
    private val onCatchUpClick: (CatchupShowModel, position: Int) -> Unit
) : RecyclerView.Adapter<CatchupAdapter.CatchupViewHolder>() {

    /**
     * Position of the row that last gained focus. It stays -1 until some row is focused and is not
     * reset when focus leaves.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatchupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemEpgBinding.inflate(inflater, parent, false)
        return CatchupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CatchupViewHolder, position: Int) {
        holder.bind(epgList[position], position)
    }

    override fun onBindViewHolder(
        holder: CatchupViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list falls through to the full bind. A non-empty list whose first
        // payload is not 100 changes nothing.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads.first() == 100) {
            // Payload 100 asks the item to take focus
            holder.binding.root.requestFocus()
        }
    }

    override fun getItemCount() = epgList.size

    inner class CatchupViewHolder(val binding: ItemEpgBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(catchupShowModel: CatchupShowModel, position: Int) {

            binding.descText.text = StringUtils.sanitize(catchupShowModel.programTitle)
            binding.titleText.text = StringUtils.sanitize(catchupShowModel.description)
            // Timestamps are multiplied by 1000L before formatting, so 1200 becomes 1200000, and
            // the Long literal keeps the product a Long.
            val startTime = (catchupShowModel.start_timestamp * 1000L).formatTimeOfDay()

            val endTime = (catchupShowModel.stop_timestamp * 1000L).formatTimeOfDay()
            val showTime = String.format("%s - %s", startTime, endTime)

            binding.timeText.text = showTime

            binding.root.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    selectedPosition = position
                }
            }

            binding.root.setOnClickListener {
                onCatchUpClick(catchupShowModel, position)
            }
        }
    }
}
