/*
 * Shows a list of categories of mixed model types, each row as a name with its count in
 * parentheses plus a lock icon, and hands the tapped item back through the constructor callback.
 * ListAdapter diffs submitted lists with plain equality for both identity and content. A full bind
 * sets the text, the lock and the listeners. A bind carrying payload 300 only moves focus to that
 * row and leaves its content as it was.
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
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

/**
 * onCategoryClick receives the bound item itself rather than its position.
 */
class CategoryAdapter(val onCategoryClick: (entity: BaseModel) -> Unit) :
    ListAdapter<BaseModel, CategoryAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<BaseModel>() {
        override fun areItemsTheSame(oldItem: BaseModel, newItem: BaseModel): Boolean {
            // Identity and content both use equals, so how rows are matched depends entirely on
            // each model's own equals.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BaseModel, newItem: BaseModel): Boolean {
            return oldItem == newItem
        }
    }) {
    var selectedPosition = -1

    inner class ViewHolder(val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BaseModel, position: Int) {
            if(item is LiveChannelModel)
            {
                // The label is the category name followed by the count in parentheses, e.g.
                // category_name "News" with count 14 gives "News(14)".
                binding.nameText.text = item.category_name + "(" + item.channel_count_per_group + ")"
                // The lock visibility is set in both branches because a recycled holder may come
                // from a row that showed the lock.
                if (item.parental_control) binding.imgLockCategory.visibility = View.VISIBLE
                else binding.imgLockCategory.visibility = View.GONE
            }
            else if(item is VodModel)
            {
                binding.nameText.text = item.category_name + "(" + item.channel_count_per_group + ")"
                if (item.parental_control) binding.imgLockCategory.visibility = View.VISIBLE
                else binding.imgLockCategory.visibility = View.GONE
            }
            else if(item is SeriesModel)
            {
                binding.nameText.text = item.category_name + "(" + item.channel_count_per_group + ")"
                if (item.parental_control) binding.imgLockCategory.visibility = View.VISIBLE
                else binding.imgLockCategory.visibility = View.GONE
            }
            else if(item is TitleModel)
            {
                // Title rows never show the lock; title "Movies" with count "12" gives
                // "Movies(12)".
                binding.nameText.text = item.title.toString()  + "(" + item.count.toString() + ")"
                binding.imgLockCategory.visibility = View.GONE
            }
            // The selected state mirrors focus only, so a row stops looking selected as soon as
            // focus leaves it.
            binding.root.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    view.isSelected = true
                } else {
                    view.isSelected = false
                }
            }

            binding.root.setOnClickListener {
                onCategoryClick.invoke(item)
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
        // When payloads are present, only the first one is examined, and any value other than 300
        // leaves the row unchanged.
        if (payloads.isEmpty()) {
            // No payload means a full rebind, and the base class routes it to the two-argument
            // onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
        }else {
            // Payload 300 asks the item to take focus
            if(payloads[0] == 300) {
                holder.requestItemFocus()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
