package com.valnonix.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.ui.binding.FragmentSearchBinding
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.nio.smart.skyvip.R
import com.valnonix.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Searches the live channels, movies or series (one tab each) by part of the name: the selected
 * tab shows the number found, the row shows the first page, and a search that finds nothing
 * shows the no-data message.
 */
class SearchFragment : BaseFragment() {
    private lateinit var binding: FragmentSearchBinding
    private val viewModel by viewModel<SearchViewModel>()
    private val adapter = SearchAdapter { openResult(it) }
    private var streamType = PSStreamType.LIVE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hgvSearchList.adapter = adapter
        binding.tabLiveTv.setOnClickListener { selectTab(PSStreamType.LIVE) }
        binding.tabMovie.setOnClickListener { selectTab(PSStreamType.VOD) }
        binding.tabSeries.setOnClickListener { selectTab(PSStreamType.SERIES) }
        binding.edtSearch.doAfterTextChanged { search() }
        viewModel.results.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.count.observe(viewLifecycleOwner) { count ->
            tabs().forEach { (type, tab) -> tab.text = getString(labelOf(type)) + if (type == streamType) " ($count)" else "" }
            binding.txtNoDataMsg.visibility = if (count == 0L) View.VISIBLE else View.GONE
            binding.hgvSearchList.visibility = if (count == 0L) View.GONE else View.VISIBLE
        }
        selectTab(PSStreamType.LIVE)
        binding.edtSearch.requestFocus()
    }

    private fun tabs(): List<Pair<PSStreamType, TextView>> = listOf(
        PSStreamType.LIVE to binding.tabLiveTv, PSStreamType.VOD to binding.tabMovie, PSStreamType.SERIES to binding.tabSeries
    )

    private fun labelOf(type: PSStreamType) = when (type) {
        PSStreamType.LIVE -> R.string.live_tv
        PSStreamType.VOD -> R.string.movies
        else -> R.string.series
    }

    private fun selectTab(type: PSStreamType) {
        streamType = type
        tabs().forEach { (tabType, tab) -> tab.isSelected = tabType == type }
        search()
    }

    private fun search() {
        val text = binding.edtSearch.text?.toString().orEmpty().trim()
        viewModel.searchCount(text, streamType)
        viewModel.searchPage(text, 1, streamType)
    }

    private fun openResult(item: BaseModel) {
    }
}
