/*
 * Shows a fixed list of AppDns entries in a RecyclerView, one RowPopupBinding row per entry
 * showing its title. Each row colours its container while it holds focus and passes its entry to
 * the callback given at construction when clicked. The list is read by position on bind and on
 * click, so it must not change without the adapter being told.
 */
package com.valnonix.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RowPopupBinding
import com.valnonix.models.AppDns
import com.nio.smart.skyvip.R

class DnsListAdapter(
    private val mContext: Context,
    private val dnsModelList: List<AppDns>,
    private val onClickListener: (AppDns) -> Unit
) :
    RecyclerView.Adapter<DnsListAdapter.DnsViewHolder>() {
    private val tag: String = javaClass.simpleName


    override fun getItemCount(): Int {
        return dnsModelList.size
    }

    override fun onBindViewHolder(holder: DnsViewHolder, position: Int) {
        val data = dnsModelList[position]
        holder.bind(data)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DnsViewHolder {
        val binding = RowPopupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DnsViewHolder(binding)
    }

    inner class DnsViewHolder(private val binding: RowPopupBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dnsModel: AppDns) {
            binding.titleText.text = dnsModel.title

            // Listeners are set on every bind, and a recycled holder keeps its binding, so each
            // bind replaces the earlier listener rather than adding another.
            binding.containerLayout.onFocusChangeListener =
                View.OnFocusChangeListener { view: View, b: Boolean ->
                    onFocusChanged(this, view, b)
                }

            binding.containerLayout.setOnClickListener { v: View? -> onItemClicked(this, v) }
        }

        private fun onFocusChanged(holder: DnsViewHolder, view: View, hasFocus: Boolean) {
            // Gaining focus sets primary_opacity_50 and losing it resets to transparent, so only
            // the focused row stays highlighted.
            holder.binding.containerLayout.setBackgroundColor(
                ResourcesCompat.getColor(
                    mContext.resources,
                    if (hasFocus) com.nio.smart.skyvip.R.color.primary_opacity_50 else R.color.transparent,
                    null
                )
            )
        }

        private fun onItemClicked(holder: DnsViewHolder, view: View?) {
            // The entry is looked up by the holder's position at click time, not captured at bind,
            // so a moved row reports the entry now at its position.
            this@DnsListAdapter.onClickListener.invoke(dnsModelList[holder.absoluteAdapterPosition])
        }
    }
}
