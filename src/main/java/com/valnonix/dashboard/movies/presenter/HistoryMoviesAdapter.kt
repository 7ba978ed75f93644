/*
 * Shows watch-history cards in a RecyclerView, where each list item pairs a history record with
 * either a movie (VodModel) or a series (SeriesModel) model. The diff callback reads only the
 * history half of each pair, so a change confined to the movie or series model does not cause a
 * rebind. onBindViewHolder picks bindVod or bindSeries from the runtime type of the second
 * element. Each bind fills artwork, watch progress, remaining time, title and lock visibility, and
 * wires focus and key listeners. Focus changes update the card's selected visuals before being
 * forwarded to onCardFocusChange, and clicks pass the whole pair to onCardClick.
 */
package com.valnonix.dashboard.movies.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.device.formatDurationShort
import app.device.loadImage
import app.device.setKeyListeners
import app.ui.binding.VodHistoryCardBinding
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

class HistoryMoviesAdapter(
    private val onCardClick: (Any) -> Unit,
    private val onCardFocusChange: (Any, Boolean) -> Unit,
    private val onCardKeyDown: () -> Boolean
) : ListAdapter<Pair<out HistoryModel, out BaseModel>, HistoryMoviesAdapter.HistoryMoviesCardHolder>(
    object : DiffUtil.ItemCallback<Pair<out HistoryModel, out BaseModel>>() {
        /**
         * Two pairs count as the same list entry when their history records share a uid, whatever
         * their second elements hold.
         */
        override fun areItemsTheSame(
            oldItem: Pair<out HistoryModel, out BaseModel>,
            newItem: Pair<out HistoryModel, out BaseModel>
        ): Boolean = oldItem.first.uid == newItem.first.uid

        /**
         * Contents are compared through the history record's == only, so an updated movie or
         * series model with an unchanged history record keeps the old binding.
         */
        override fun areContentsTheSame(
            oldItem: Pair<out HistoryModel, out BaseModel>,
            newItem: Pair<out HistoryModel, out BaseModel>
        ): Boolean = oldItem.first == newItem.first
    }
) {
    private lateinit var context: Context

    inner class HistoryMoviesCardHolder(
        val binding: VodHistoryCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Clipping the frame to its background outline makes its children, such as the artwork,
         * follow the background's shape. Focusability in touch mode lets the card take focus even
         * after touch input, so the focus listeners set in the bind methods still fire.
         */
        init {
            binding.frame.outlineProvider = ViewOutlineProvider.BACKGROUND
            binding.frame.clipToOutline = true

            binding.root.isFocusable = true
            binding.root.isFocusableInTouchMode = true

            // initial visuals
            updateSelection(false)
        }

        /**
         * The listeners are replaced on every bind, so a recycled holder reports focus with the
         * item it currently shows rather than a previous one.
         */
        fun bindVod(item: Pair<HistoryModel, VodModel>) {
            val content = item.second
            val historyModel = item.first

            binding.root.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    onVodFocusChanged(this, item, hasFocus)
                }

            // Every key-down is handed to onCardKeyDown, whose Boolean result goes back to
            // setKeyListeners.
            binding.root.setKeyListeners(
                keyDownListener = {
                    onCardKeyDown()
                }
            )

            binding.ivChannel.loadImage(
                url = content.stream_icon,
                placeHolder = R.drawable.pholder_movie_card
            )

            // progress
            val total = historyModel.total_length?.toIntOrNull() ?: 0
            // The lengths arrive as strings, and a missing or non-numeric value becomes 0; for
            // total "5400" and current "1800" the bar gets max 5400 and progress 1800.
            binding.progressBar.max = total

            val current = historyModel.current_length?.toIntOrNull() ?: 0
            binding.progressBar.progress = current

            // The lengths are parsed again as Long for the label: 5400 - 1800 = 3600 is passed to
            // formatDurationShort. When current exceeds total, the difference is negative and the
            // label is not set.
            val totalDuration = historyModel.total_length?.toLongOrNull() ?: 0L
            val currentDuration = historyModel.current_length?.toLongOrNull() ?: 0L
            val remaining = totalDuration - currentDuration
            if (remaining >= 0) {
                binding.progressText.text = binding.root.resources.getString(
                    R.string.remaining,
                    remaining.formatDurationShort()
                )
            }

            binding.movieName.text = content.name

            // The lock icon and its overlay are shown together only when parental_control is true;
            // otherwise both are GONE and take no space.
            binding.imgPCLock.visibility = if (content.parental_control) View.VISIBLE else View.GONE
            binding.lockOverlay.visibility = if (content.parental_control) View.VISIBLE else View.GONE
        }

        /**
         * Does the same work as bindVod, but reads the series cover, uses the series placeholder
         * and routes focus through onSeriesFocusChanged.
         */
        fun bindSeries(item: Pair<HistoryModel, SeriesModel>) {
            val content = item.second
            val historyModel = item.first

            binding.root.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    onSeriesFocusChanged(this, item, hasFocus)
                }

            binding.root.setKeyListeners(
                keyDownListener = {
                    onCardKeyDown()
                }
            )

            binding.ivChannel.loadImage(
                url = content.cover,
                placeHolder = R.drawable.pholder_series_card
            )

            // progress
            val total = historyModel.total_length?.toIntOrNull() ?: 0
            binding.progressBar.max = total

            val current = historyModel.current_length?.toIntOrNull() ?: 0
            binding.progressBar.progress = current

            val totalDuration = historyModel.total_length?.toLongOrNull() ?: 0L
            val currentDuration = historyModel.current_length?.toLongOrNull() ?: 0L
            val remaining = totalDuration - currentDuration
            if (remaining >= 0) {
                binding.progressText.text = binding.root.resources.getString(
                    R.string.remaining,
                    remaining.formatDurationShort()
                )
            }

            // Like bindVod, this sets the title, so a reused card never keeps a previous item's name.
            binding.movieName.text = content.name

            binding.imgPCLock.visibility = if (content.parental_control) View.VISIBLE else View.GONE
            binding.lockOverlay.visibility = if (content.parental_control) View.VISIBLE else View.GONE
        }

        // ---------- Focus handling ----------

        private fun onVodFocusChanged(holder: HistoryMoviesCardHolder, item: Pair<out HistoryModel, out BaseModel>, hasFocus: Boolean) {
            // Marks the root selected and updates the child views before notifying
            // onCardFocusChange with the pair and the new focus flag.
            holder.binding.root.isSelected = hasFocus
            holder.updateSelection(hasFocus)
            onCardFocusChange.invoke(item, hasFocus)
        }

        private fun onSeriesFocusChanged(holder: HistoryMoviesCardHolder, item: Pair<out HistoryModel, out BaseModel>, hasFocus: Boolean) {
            holder.binding.root.isSelected = hasFocus
            holder.updateSelection(hasFocus)
            onCardFocusChange.invoke(item, hasFocus)
        }

        /**
         * Sets the selected state on the artwork, border and title only, so any state-dependent
         * styling on those three views follows focus; the root is handled by the focus handlers.
         */
        fun updateSelection(selected: Boolean) {
            binding.ivChannel.isSelected = selected
            binding.border.isSelected = selected
            binding.movieName.isSelected = selected
        }
    }

    // ---------- Adapter overrides ----------

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HistoryMoviesCardHolder {
        context = parent.context
        // attachToParent is false because the RecyclerView adds the holder's view itself.
        val binding = VodHistoryCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HistoryMoviesCardHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryMoviesCardHolder, position: Int) {
        val item = getItem(position)
        // Dispatches on the runtime type of the second element, and the casts then narrow the
        // pair's type. A pair holding any other model gets no content binding.
        when (item?.second) {
            is VodModel -> holder.bindVod(item as Pair<HistoryModel, VodModel>)
            is SeriesModel -> holder.bindSeries(item as Pair<HistoryModel, SeriesModel>)
        }
        // click
        item?.let {
            // The click listener is replaced on each bind and captures the current pair.
            holder.itemView.setOnClickListener {
                onCardClick.invoke(item)
            }
        }
    }
}
