/*
 * Shows setting rows and tracks one selected row by adapter position in selectedIndex. Taps and
 * selectIndex both deselect the old row and select the new one through partial rebinds with
 * integer payloads. They then report the setting value from settingList to onClickListener. Full
 * binds set the title and, in mobile mode, resize the row.
 */
package com.valnonix.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.scaleByWidth
import app.device.setTextSizeValue
import app.ui.binding.RowSettingBinding
import app.util.AppConstants

class SettingAdapter(
    private val context: Context,
    private val mobileMode: Boolean,
    private val settingList: ArrayList<Int>,
    private val onFocusListener: (Int) -> Unit,
    private val onClickListener: (Int) -> Unit,
) : RecyclerView.Adapter<SettingAdapter.SettingHolder>() {

    /**
     * Holds the adapter position of the selected row, and stays -1 until the first tap or
     * selectIndex call.
     */
    var selectedIndex = -1

    override fun getItemCount(): Int {
        return settingList.size
    }

    override fun onBindViewHolder(holder: SettingHolder, position: Int) {
        holder.bind(settingList[position])
    }

    // Payloads: 100 select, 200 deselect, 300 select and focus, 400 select and focus (programmatic)
    override fun onBindViewHolder(holder: SettingHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is read, and unknown codes are ignored. With no payload, super
        // falls back to the full two-argument bind.
        if (payloads.isEmpty())
            super.onBindViewHolder(holder, position, payloads)
        else {
            when {
                payloads[0] == 100 -> holder.setSelectedState(true)
                payloads[0] == 200 -> holder.setSelectedState(false)
                payloads[0] == 300 -> holder.showFocused()
                payloads[0] == 400 -> holder.focusSelected()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingHolder {
        val binding: RowSettingBinding =
            RowSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SettingHolder(binding)
    }

    inner class SettingHolder(val binding: RowSettingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Receives the value from settingList, not the row position, and uses it as the index into
         * settingsTitles.
         */
        fun bind(position: Int) {
            if (mobileMode)
                applyMobileLayout()

            setSelectedState(position == selectedIndex)
            binding.txtSetting.text = context.resources.getString(AppConstants.settingsTitles[position])

            binding.root.setOnClickListener {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after rows shift. Clicking the row that is already selected does
                // nothing.
                val currIndex = absoluteAdapterPosition
                if (selectedIndex != currIndex) {
                    notifyItemChanged(selectedIndex, 200)
                    selectedIndex = currIndex
                    notifyItemChanged(selectedIndex, 100)
                    onClickListener.invoke(settingList[currIndex])
                }
            }
        }

        fun showFocused() {
            setSelectedState(true)
            binding.root.requestFocus()
        }

        /**
         * Runs on every bind in mobile mode, so recycled rows get it again. The cast requires the
         * parent to supply MarginLayoutParams.
         */
        private fun applyMobileLayout() {
            binding.viewBgSettingMobile.visibility = View.VISIBLE
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).height =
                130.scaleByWidth()
            binding.txtSetting.setTextSizeValue(14)
        }

        fun setSelectedState(selected: Boolean) {
            binding.root.isSelected = selected
        }

        /**
         * Has the same effect as showFocused, and is reached through payload 400 instead of 300.
         */
        fun focusSelected() {
            binding.root.isSelected = true
            binding.root.requestFocus()
        }
    }

    /**
     * Works like a tap, but the new row gets payload 400, so it also takes focus. Example: with
     * selectedIndex 2, selectIndex(5) rebinds row 2 with 200 and row 5 with 400, sets
     * selectedIndex to 5 and passes settingList[5] to onClickListener. index must lie within
     * settingList.
     */
    fun selectIndex(index: Int) {
        val previous = selectedIndex
        if (previous != index) {
            notifyItemChanged(previous, 200)
            selectedIndex = index
            notifyItemChanged(index, 400)
            onClickListener.invoke(settingList[index])
        }
    }
}
