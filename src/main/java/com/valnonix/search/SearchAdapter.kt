/*
 * Shows mixed search results (live channels, movies and series) in a RecyclerView. getItemViewType
 * sorts items into two view types, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the item to that holder's bind. Every bound row forwards clicks to
 * onItemClick with its model and marks itself selected while focused. Lists are supplied through
 * ListAdapter and diffed with the callback below.
 */
package com.valnonix.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import app.ui.binding.LiveTvItemBinding
import app.ui.binding.RecentlyAddedVodItemBinding
import app.device.ImageUtils

/**
 * Identity and contents are both judged by equals, so an item whose contents change counts as a
 * different item and is removed and reinserted rather than updated in place.
 */
class SearchAdapter(val onItemClick: (BaseModel) -> Unit) : ListAdapter<BaseModel, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<BaseModel>() {
    override fun areItemsTheSame(oldItem: BaseModel, newItem: BaseModel): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: BaseModel, newItem: BaseModel): Boolean = oldItem == newItem
}) {
    // These values must match the check in onCreateViewHolder; for example, a VodModel at position
    // 3 returns 1 and gets the VOD/series layout.
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is LiveChannelModel) 0 // VIEW_TYPE_CHANNEL
        else 1 // VIEW_TYPE_VOD_SERIES (covers Vod, Series, and default)
    }

    // The cast holds because ChannelViewHolder is only created for view type 0, which is only
    // returned for LiveChannelModel items.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChannelViewHolder) {
            holder.bind(getItem(position) as LiveChannelModel)
        }
        if (holder is VodSeriesViewHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = LiveTvItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ChannelViewHolder(binding)
        } else {
            val binding = RecentlyAddedVodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VodSeriesViewHolder(binding)
        }
    }

    // Declared inner so the holder can call the adapter's onItemClick.
    inner class ChannelViewHolder(private val binding: LiveTvItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LiveChannelModel) {
            ImageUtils.loadImage(binding.ivChannel, item.stream_icon, R.drawable.pholder_livetv_card)
            // The dimming overlay and the lock icon both follow parental_control, so they are
            // always shown or hidden together.
            binding.lockOverlay.visibility = if (item.parental_control) android.view.View.VISIBLE else android.view.View.GONE
            binding.imgPCLock.visibility = if (item.parental_control) android.view.View.VISIBLE else android.view.View.GONE
            binding.channelName.text = item.name

            // Mark the item as selected while it has focus
            binding.root.setOnFocusChangeListener { _, hasFocus -> binding.root.isSelected = hasFocus }
            // The listener is set again on every bind, so a recycled row reports its current item
            // rather than the one it showed before.
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }

    inner class VodSeriesViewHolder(private val binding: RecentlyAddedVodItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BaseModel) {
            // Clipping to the background outline trims the poster to the background's shape, such
            // as rounded corners.
            binding.frmView.outlineProvider = ViewOutlineProvider.BACKGROUND
            binding.frmView.clipToOutline = true
            
            // Items that are neither VodModel nor SeriesModel leave the image, overlays and title
            // as the recycled view last set them.
            when (item) {
                is VodModel -> {
                    ImageUtils.loadImage(binding.ivChannel, item.stream_icon, R.drawable.pholder_movie_card)
                    binding.lockOverlay.visibility = if (item.parental_control) android.view.View.VISIBLE else android.view.View.GONE
                    binding.imgPCLock.visibility = if (item.parental_control) android.view.View.VISIBLE else android.view.View.GONE
                    binding.movieName.text = item.name
                }
                is SeriesModel -> {
                    // Series use cover instead of stream_icon and get their own placeholder.
                    ImageUtils.loadImage(binding.ivChannel, item.cover, R.drawable.pholder_series_card)
                    binding.lockOverlay.visibility = if (item.parental_control) android.view.View.VISIBLE else android.view.View.GONE
                    binding.imgPCLock.visibility = if (item.parental_control) android.view.View.VISIBLE else android.view.View.GONE
                    binding.movieName.text = item.name
                }
            }

            // Mark the item as selected while it has focus
            binding.root.setOnFocusChangeListener { _, hasFocus -> binding.root.isSelected = hasFocus }
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }
}
