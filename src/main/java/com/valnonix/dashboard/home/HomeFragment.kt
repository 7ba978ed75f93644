/*
 * Hosts HomeBrowseFragment and connects HomeViewModel to HeaderFragment's header code. Each
 * published item goes through showItem, which asks for the channel's EPG or for the movie's or
 * series' details, and the answers return through epg and details. The loading flag runs the
 * shimmer: it is set before a details request and cleared when the details arrive. An item being
 * opened pauses the preview.
 */
package com.valnonix.dashboard.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.HomeFragmentBinding
import com.nio.smart.skyvip.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home screen: the selected channel's, movie's or series' description with a muted preview,
 * over the recently added rows of [HomeBrowseFragment].
 */
class HomeFragment : HeaderFragment() {
    private lateinit var binding: HomeFragmentBinding
    private val viewModel by viewModel<HomeViewModel>()

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        // HeaderFragment's lifecycle methods use preview, so it is built together with the view.
        preview = PreviewPlayer(binding.exoPlayerDashboard)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            // The rows are added only on first creation; after a restore, the fragment manager
            // brings them back.
            replaceFragment(HomeBrowseFragment(), R.id.browseFragment)
        }
        viewModel.item.observe(viewLifecycleOwner) { item ->
            showItem(binding.includeLiveTvDesc, binding.includeMovieDesc, binding.previewImage, item, viewModel::loadEpg) { type, model ->
                viewModel.showLoading()
                viewModel.loadDetails(type, model)
            }
        }
        viewModel.epg.observe(viewLifecycleOwner) { binding.includeLiveTvDesc.showEpg(it) }
        viewModel.details.observe(viewLifecycleOwner) {
            viewModel.hideLoading()
            showMediaInfo(binding.includeMovieDesc, binding.previewImage, it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.includeMovieDesc.shimmerLayout.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        // An item is opening: its screen takes over from the preview.
        viewModel.dialog.observe(viewLifecycleOwner) { preview.pause() }
    }

    /**
     * HeaderFragment calls this on the first resume after a pause, to bring the pane and the
     * preview back.
     */
    override fun showSelectionAgain() = viewModel.republishItem()
}
