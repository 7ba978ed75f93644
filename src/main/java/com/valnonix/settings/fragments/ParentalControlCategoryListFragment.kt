/*
 * The three tabs each own a grid. Choosing a tab shows only its grid, points the grid field at it,
 * and asks the shared ContentViewModel to load that type. The items observer then gives the
 * current grid a new row adapter, so a load that answers after a tab switch fills whichever grid
 * is current at that moment. Each row click tells the view model to toggle the lock or hidden
 * state, then flips the same flag on the item in memory so that the row redraws at once.
 */
package com.valnonix.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ParentalControlCategoryListBinding
import app.ui.binding.RowParentalControlCategoryBinding
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.valnonix.base.BaseFragment
import com.valnonix.settings.ContentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The live TV, movie and series categories (one tab each): a click locks or unlocks a category
 * behind the parental PIN, a long click hides it from the lists or shows it again.
 */
class ParentalControlCategoryListFragment : BaseFragment() {
    private lateinit var binding: ParentalControlCategoryListBinding
    /**
     * Scoped to the parent fragment, so this is the same ContentViewModel the settings screen
     * observes for step changes.
     */
    val viewModel: ContentViewModel by viewModel(ownerProducer = { requireParentFragment() })
    /**
     * Null until the first tab is chosen; results that arrive earlier are dropped by the safe
     * call.
     */
    private var grid: VerticalGridView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ParentalControlCategoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabLiveTv.setOnClickListener { selectTab(PSStreamType.LIVE) }
        binding.tabMovie.setOnClickListener { selectTab(PSStreamType.VOD) }
        binding.tabSeries.setOnClickListener { selectTab(PSStreamType.SERIES) }
        // A new adapter for each load, so the rows always match the latest list.
        viewModel.items.observe(viewLifecycleOwner) { grid?.adapter = CategoryRowAdapter(it) }
        // Live TV is shown first, and selecting it also starts the first load.
        selectTab(PSStreamType.LIVE)
        binding.tabLiveTv.requestFocus()
    }

    private fun selectTab(type: PSStreamType) {
        val tabs = mapOf(
            PSStreamType.LIVE to (binding.tabLiveTv to binding.vgvPCLiveTv),
            PSStreamType.VOD to (binding.tabMovie to binding.vgvPCMovie),
            PSStreamType.SERIES to (binding.tabSeries to binding.vgvPCSeries),
        )
        tabs.forEach { (tabType, views) ->
            views.first.isSelected = tabType == type
            views.second.visibility = if (tabType == type) View.VISIBLE else View.GONE
        }
        // Only the three tab types reach here, and each one is a key of the map.
        grid = tabs.getValue(type).second
        viewModel.loadStreams(type)
    }

    /** One row for each category: its name, its count, the lock when locked, and dimmed when hidden. */
    private inner class CategoryRowAdapter(private val items: List<BaseModel>) : RecyclerView.Adapter<CategoryRowAdapter.Holder>() {
        inner class Holder(val row: RowParentalControlCategoryBinding) : RecyclerView.ViewHolder(row.root)

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(RowParentalControlCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // Other models get no name and a count of 0.
            val (name, count) = when (item) {
                is LiveChannelModel -> item.category_name to item.channel_count_per_group
                is VodModel -> item.category_name to item.channel_count_per_group
                is SeriesModel -> item.category_name to item.channel_count_per_group
                else -> null to 0
            }
            holder.row.txtPCCategoryName.text = name
            holder.row.txtPCCategoryCount.text = count.toString()
            holder.row.imgPCLock.visibility = if (item.locked()) View.VISIBLE else View.GONE
            // Hidden categories stay in the list, drawn at 40% opacity, so they can be shown
            // again.
            holder.row.root.alpha = if (item.hidden()) 0.4f else 1f
            holder.row.root.setOnClickListener {
                // The view model is told first, then the in-memory item is flipped, so the rebind
                // shows the new lock without a reload.
                viewModel.toggleParentalControl(item)
                item.setLocked(!item.locked())
                // The position is read at click time rather than captured at bind time.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
            holder.row.root.setOnLongClickListener {
                viewModel.toggleHidden(item)
                item.setHidden(!item.hidden())
                notifyItemChanged(holder.bindingAdapterPosition)
                // Returning true consumes the long click, so no ordinary click follows it.
                true
            }
        }
    }

    /**
     * Any other model counts as not locked, and the hidden check below treats it as not hidden.
     */
    private fun BaseModel.locked() = when (this) {
        is LiveChannelModel -> parental_control
        is VodModel -> parental_control
        is SeriesModel -> parental_control
        else -> false
    }

    private fun BaseModel.hidden() = when (this) {
        is LiveChannelModel -> hidden
        is VodModel -> hidden
        is SeriesModel -> hidden
        else -> false
    }

    /**
     * For any other model, these setters change nothing.
     */
    private fun BaseModel.setLocked(value: Boolean) {
        when (this) {
            is LiveChannelModel -> parental_control = value
            is VodModel -> parental_control = value
            is SeriesModel -> parental_control = value
        }
    }

    private fun BaseModel.setHidden(value: Boolean) {
        when (this) {
            is LiveChannelModel -> hidden = value
            is VodModel -> hidden = value
            is SeriesModel -> hidden = value
        }
    }
}
