/*
 * Shows live TV categories together with title rows, and remembers which row was last clicked so
 * that row stays highlighted even after focus moves elsewhere. Clicking a new row highlights it,
 * sends SELECTION_PAYLOAD to the previously selected row, stores the new position and reports the
 * item through the callback. Payload updates either refresh just the highlight or move focus,
 * without a full bind.
 */
package livetv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemCategoryBinding
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

class LiveTvCategoryAdapter(val onCategoryClick: (entity: BaseModel) -> Unit) :
    ListAdapter<BaseModel, LiveTvCategoryAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<BaseModel>() {
        override fun areItemsTheSame(oldItem: BaseModel, newItem: BaseModel): Boolean {
            when{
                // Both items are cast to LiveChannelModel and compared field by field only when
                // neither is a TitleModel; a title paired with anything falls back to equals.
                oldItem !is TitleModel && newItem !is TitleModel-> {
                    return (oldItem as LiveChannelModel).areChannelsEqual(newItem as LiveChannelModel)
                }
                else -> {
                    return oldItem == newItem
                }
            }
        }

        override fun areContentsTheSame(oldItem: BaseModel, newItem: BaseModel): Boolean {
            return oldItem == newItem
        }
    }) {
    // Adapter position of the last clicked category, -1 until the first click; every row's focus
    // listener and the payload bind read it.
    var selectedPosition = -1

    inner class ViewHolder(val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BaseModel, position: Int) {
            if(item is LiveChannelModel){
                binding.nameText.text = item.category_name + "(" + item.channel_count_per_group + ")"
                if (item.parental_control) binding.imgLockCategory.visibility = View.VISIBLE
                else binding.imgLockCategory.visibility = View.GONE
            }
            else if(item is TitleModel){
                // Title rows only set the label; title "Movies" with count "12" gives
                // "Movies(12)".
                binding.nameText.text = item.title  + "(" + item.count + ")"
            }
            // The selected category stays highlighted after losing focus
            binding.root.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    view.isSelected = true
                } else {
                    if (selectedPosition == position) {
                        view.isSelected = true
                    } else {
                        view.isSelected = false
                    }
                }
            }

            binding.root.setOnClickListener {
                // Clicking the row that is already selected does nothing, so the callback fires
                // once per change of selection.
                if (selectedPosition != position) {
                    it.isSelected = true
                    // The notification comes before selectedPosition changes, but the payload bind
                    // runs later and sees the new value. For example, moving from row 2 to row 5
                    // rebinds row 2, which finds 5 != 2 and clears its highlight.
                    notifyItemChanged(selectedPosition,SELECTION_PAYLOAD)
                    selectedPosition = position
                    onCategoryClick.invoke(item)
                }
            }
        }

        fun requestItemFocus(){
            binding.root.requestFocus()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }else {
            if (payloads.first() == SELECTION_PAYLOAD) {
                // Refreshes only the highlight from selectedPosition, without rebinding the text
                // or the listeners.
                holder.binding.root.isSelected = selectedPosition == position
            }else if(payloads[0] == 300) {
                holder.requestItemFocus()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    companion object {
        /**
         * This must stay distinct from the focus payload 300, since onBindViewHolder checks for
         * this value first.
         */
        const val SELECTION_PAYLOAD = 100
    }
}
