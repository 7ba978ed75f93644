/*
 * Binds a fixed list of EPG entries to rows of the EPG dialog. Each row shows the start and end
 * times, the title and the description. Whether the live tag shows is worked out again each time a
 * row is bound, by comparing the device clock with the programme's times.
 */
package com.valnonix.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.formatTimeOfDay
import app.ui.binding.RowEpgDescBinding
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

/** The rows of the live player's EPG dialog; the programme on air now carries the live tag. */
class EpgListAdapter(private val epgList: List<EPGModelDescription>) : RecyclerView.Adapter<EpgListAdapter.EpgHolder>() {

    class EpgHolder(val binding: RowEpgDescBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = epgList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgHolder =
        EpgHolder(RowEpgDescBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: EpgHolder, position: Int) {
        val item = epgList[position]
        val now = System.currentTimeMillis()
        holder.binding.txtEpgTime.text = "${item.start_time.formatTimeOfDay()} - ${item.end_time.formatTimeOfDay()}"
        holder.binding.txtTitleEpg.text = item.programme_title
        holder.binding.txtDescriptionEpg.text = item.programme_desc
        // The range is half-open: at exactly 20:00 a 19:00–20:00 programme is untagged, and one
        // starting at 20:00 is tagged. The tag reflects the clock only at the moment the row was
        // bound.
        holder.binding.ivLiveTag.visibility = if (now in item.start_time until item.end_time) View.VISIBLE else View.GONE
    }
}
