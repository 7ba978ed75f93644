/*
 * Displays live channels, movies and series as RecyclerView rows showing a name, a number, a
 * favourite icon and a lock icon. A row's focus or click, or one of the payload codes passed to
 * the three-argument onBindViewHolder, looks up the model at that position. For live channels and
 * movies it reads stream_id, and for series it reads series_id. It then passes the position, that
 * id and the model to onViewFocus or onViewClick. selectedPosition is read both when a row is
 * bound and when it loses focus, so the chosen row stays highlighted. updateChannelList diffs the
 * new items against channelList, then refills that same ArrayList in place and dispatches the
 * changes.
 */
package channels.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChannelRowBinding
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import livetv.adapter.TitleModel
import livetv.adapter.areChannelsEqual

/**
 * The enabled flag only decides whether onPreBind runs during bindItem. Both callbacks receive the
 * same position, id and model triple.
 */
class ChannelListAdapter(val context: Context, var channelList: ArrayList<BaseModel>, private val enabled: Boolean, private val onViewFocus: (Int, String, BaseModel) -> Unit, private val onViewClick: (Int, String, BaseModel) -> Unit) : RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder>() {
    /**
     * The value -1 matches no adapter position, so no row is kept highlighted after losing focus
     * until this is set to a real index.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int {
        return channelList.size
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bindItem(position)

        holder.binding.layout.setOnFocusChangeListener { v, hasFocus ->
            val pos = holder.absoluteAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnFocusChangeListener

            if (hasFocus) {
                holder.setItemSelected(true)
                // Items of any other type, or models whose id is null, produce no callback, so
                // such rows are silent on focus.
                when (val model = channelList[pos]) {
                    is LiveChannelModel -> model.stream_id?.let { onViewFocus(pos, it, channelList[pos]) }
                    is VodModel -> model.stream_id?.let { onViewFocus(pos, it, channelList[pos]) }
                    is SeriesModel -> model.series_id?.let { onViewFocus(pos, it, channelList[pos]) }
                }

            } else {
                // When focus leaves a row, the highlight stays only on the row equal to
                // selectedPosition; every other row is cleared.
                if (pos == selectedPosition) {
                    holder.setItemSelected(true)
                } else {
                    holder.setItemSelected(false)
                }
            }
        }

        holder.binding.layout.setOnClickListener {
            val pos = holder.absoluteAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener

            when (val model = channelList[pos]) {
                is LiveChannelModel -> model.stream_id?.let { onViewClick(pos, it, channelList[pos]) }
                is VodModel -> model.stream_id?.let { onViewClick(pos, it, channelList[pos]) }
                is SeriesModel -> model.series_id?.let { onViewClick(pos, it, channelList[pos]) }
            }
        }
    }

    override fun onBindViewHolder(
        holder: ChannelViewHolder,
        pos: Int,
        payloads: List<Any?>
    ) {
        // An empty payload list falls back to the full bind, which goes through the two-argument
        // onBindViewHolder and rebinds every view and both listeners.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, pos, payloads)
        } else {
            // Only the first payload is examined. Any value other than the ten listed codes leaves
            // the row untouched.
            when (payloads[0]) {
                100 -> {
                    holder.setItemSelected(true)
                }

                200 -> {
                    holder.setItemSelected(false)
                }

                300 -> {
                    holder.requestItemFocus()
                }

                400 -> {
                    holder.focusFirstItem()
                }

                // Codes 500 and 600 differ only in whether view focus is requested first. Both
                // mark the row selected and fire onViewClick.
                500 -> {
                    holder.selectAndFocus(pos, true)
                }

                600 -> {
                    holder.selectAndFocus(pos, false)
                }

                700 -> {
                    holder.updateFavouriteIcon(pos)
                }

                800 -> {
                    holder.clickItem(pos)
                }

                900 -> {
                    holder.focusItem(pos)
                }

                // Focus and the selected state are applied for any item type here, but the click
                // callback fires only for a LiveChannelModel.
                1000 -> {
                    holder.focusAndClickLive(pos)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChannelViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ChannelRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChannelViewHolder(binding)
    }

    inner class ChannelViewHolder(val binding: ChannelRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onPreBind() {

        }

        /**
         * Row content comes from the model's favourite, parental_control, name and num fields. The
         * three type branches fill the same four views in the same way.
         */
        fun bindItem(index: Int) {
            if (enabled) {
                onPreBind()
            }
            // The selected state is reset on every bind, so a recycled holder does not keep the
            // highlight of the row it showed before.
            setItemSelected(index == selectedPosition)
            when (val model = channelList[index]) {
                is LiveChannelModel -> {
                    binding.imgFavoriteInRow.visibility =
                        if (model.favourite) View.VISIBLE else View.GONE
                    binding.imgLockInRow.visibility =
                        if (model.parental_control) View.VISIBLE else View.GONE
                    // The name passes through formatName before display, while the number is shown
                    // as its plain toString value.
                    binding.txtChannelName.text = app.device.StringUtils.formatName(model.name)
                    binding.txtChannelNo.text = model.num.toString()

                }

                is VodModel -> {
                    binding.imgFavoriteInRow.visibility =
                        if (model.favourite) View.VISIBLE else View.GONE
                    binding.imgLockInRow.visibility =
                        if (model.parental_control) View.VISIBLE else View.GONE
                    binding.txtChannelName.text = app.device.StringUtils.formatName(model.name)
                    binding.txtChannelNo.text = model.num.toString()

                }

                is SeriesModel -> {
                    binding.imgFavoriteInRow.visibility =
                        if (model.favourite) View.VISIBLE else View.GONE
                    binding.imgLockInRow.visibility =
                        if (model.parental_control) View.VISIBLE else View.GONE
                    binding.txtChannelName.text = app.device.StringUtils.formatName(model.name)
                    binding.txtChannelNo.text = model.num.toString()


                }
            }

        }

        /**
         * Despite the parameter name, this sets only the view's selected state, which is what the
         * row's drawables react to. It does not move input focus.
         */
        fun setItemSelected(hasFocus: Boolean) {
            binding.layout.isSelected = hasFocus

        }

        fun requestItemFocus() {
            binding.layout.requestFocus()
        }

        /**
         * The model is read from channelList at the given pos, not from the holder's own position.
         */
        fun selectAndFocus(pos: Int, focus: Boolean) {
            if (focus) {
                binding.layout.requestFocus()
            }
            setItemSelected(true)
            when (val model = channelList[pos]) {
                is LiveChannelModel -> model.stream_id?.let { onViewClick(pos, it, channelList[pos]) }
                is VodModel -> model.stream_id?.let { onViewClick(pos, it, channelList[pos]) }
                is SeriesModel -> model.series_id?.let { onViewClick(pos, it, channelList[pos]) }
            }
        }

        /**
         * This always reports index 0 and the first list item, whichever row the payload was sent
         * to. It neither requests focus nor changes the selected state.
         */
        fun focusFirstItem() {
            when (val model = channelList[0]) {
                is LiveChannelModel -> model.stream_id?.let { onViewFocus(0, it, channelList[0]) }
                is VodModel -> model.stream_id?.let { onViewFocus(0, it, channelList[0]) }
                is SeriesModel -> model.series_id?.let { onViewFocus(0, it, channelList[0]) }
            }
        }

        /**
         * Only the favourite icon is refreshed. The name, number and lock icon keep whatever the
         * last full bind set.
         */
        fun updateFavouriteIcon(pos: Int) {
            when (val model = channelList[pos]) {
                is LiveChannelModel -> {
                    binding.imgFavoriteInRow.visibility =
                        if (model.favourite) View.VISIBLE else View.GONE

                }

                is VodModel -> {
                    binding.imgFavoriteInRow.visibility =
                        if (model.favourite) View.VISIBLE else View.GONE

                }

                is SeriesModel -> {
                    binding.imgFavoriteInRow.visibility =
                        if (model.favourite) View.VISIBLE else View.GONE

                }
            }
        }

        /**
         * This fires onViewClick without touching focus or the selected state.
         */
        fun clickItem(pos: Int) {
            when (val model = channelList[pos]) {
                is VodModel -> model.stream_id?.let { onViewClick(pos, it, channelList[pos]) }
                is SeriesModel -> model.series_id?.let { onViewClick(pos, it, channelList[pos]) }
                is LiveChannelModel -> model.stream_id?.let { onViewClick(pos, it, channelList[pos]) }
            }
        }

        /**
         * The row is marked selected and onViewFocus is fired, but input focus is not requested.
         */
        fun focusItem(pos: Int) {
            setItemSelected(true)
            when (val model = channelList[pos]) {
                is LiveChannelModel -> model.stream_id?.let { onViewFocus(pos, it, channelList[pos]) }
                is VodModel -> model.stream_id?.let { onViewFocus(pos, it, channelList[pos]) }
                is SeriesModel -> model.series_id?.let { onViewFocus(pos, it, channelList[pos]) }
            }
        }

        fun focusAndClickLive(pos: Int) {
            binding.layout.requestFocus()
            setItemSelected(true)
            when (val model = channelList[pos]) {
                is LiveChannelModel -> model.stream_id?.let { onViewClick(pos, it, channelList[pos]) }
            }
        }
    }

    fun updateChannelList(newList: List<BaseModel>?) {
        // A null list is ignored, and both the current items and the rows stay as they are.
        if (newList == null) return

        // The diff is calculated before channelList is cleared, because the callbacks read
        // channelList as the old list. Clearing first would give an old size of 0, and every row
        // would be treated as inserted.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = channelList.size

            override fun getNewListSize(): Int = newList.size

            override fun areItemsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ): Boolean {
                val oldItem = channelList[oldItemPosition]
                val newItem = newList[newItemPosition]


                // Title entries and non-live items match by equals, while live channels match
                // through areChannelsEqual. For example, a live channel whose fields changed can
                // still count as the same item and be updated in place rather than removed and
                // reinserted.
                return when {
                    // Check both items are of type TitleModel
                    oldItem is TitleModel && newItem is TitleModel -> oldItem == newItem

                    // Live channels are compared by channel identity
                    oldItem is LiveChannelModel && newItem is LiveChannelModel -> {
                        oldItem.areChannelsEqual(newItem)
                    }


                    else -> oldItem == newItem
                }
            }

            override fun areContentsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ): Boolean {
                // Contents are compared with full equality, so any field difference between two
                // matched items triggers a change notification for that row.
                return channelList[oldItemPosition] == newList[newItemPosition]
            }

        })

        // Clear the existing list and add all elements from the new list
        channelList.clear()
        // The same ArrayList instance is refilled rather than replaced, so holders keep reading
        // the list they already reference. The computed diff is then dispatched to this adapter.
        channelList.addAll(newList)

        // Dispatch the updates to the adapter for granular updates
        diffResult.dispatchUpdatesTo(this)

    }



}
