package com.valnonix.dashboard.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.MenuInterceptFragment
import app.device.ImageUtils
import app.ui.binding.HomeFragmentBinding
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.nio.smart.skyvip.R
import com.valnonix.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home screen: the selected channel's, movie's or series' description with a muted preview,
 * over the recently added rows of [HomeBrowseFragment].
 */
class HomeFragment : BaseFragment() {
    private lateinit var binding: HomeFragmentBinding
    private val viewModel by viewModel<HomeViewModel>()
    private lateinit var preview: PreviewPlayer
    private var paused = false

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        preview = PreviewPlayer(binding.exoPlayerDashboard)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            replaceFragment(HomeBrowseFragment(), R.id.browseFragment)
        }
        viewModel.item.observe(viewLifecycleOwner) { item ->
            showItem(binding.includeLiveTvDesc, binding.includeMovieDesc, item)
            ImageUtils.loadImage(binding.previewImage, null)
            when (item) {
                is LiveChannelModel -> viewModel.loadEpg(item.epg_channel_id ?: "")
                is VodModel -> { viewModel.showLoading(); viewModel.loadDetails(PSStreamType.VOD, item) }
                is SeriesModel -> { viewModel.showLoading(); viewModel.loadDetails(PSStreamType.SERIES, item) }
            }
            preview.playLater(previewUrl(item))
        }
        viewModel.epg.observe(viewLifecycleOwner) { binding.includeLiveTvDesc.showEpg(it) }
        viewModel.details.observe(viewLifecycleOwner) {
            viewModel.hideLoading()
            binding.includeMovieDesc.showDetails(it)
            ImageUtils.loadImage(binding.previewImage, it?.backdrop_path)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.includeMovieDesc.shimmerLayout.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        // An item is opening: its screen takes over from the preview.
        viewModel.dialog.observe(viewLifecycleOwner) { preview.pause() }
    }

    override fun isBackHandled(): Boolean {
        val last = childFragmentManager.fragments.lastOrNull()
        return last is MenuInterceptFragment && last.isBackHandled()
    }

    override fun onPause() {
        super.onPause()
        paused = true
        preview.pause()
    }

    override fun onResume() {
        super.onResume()
        // Back from a details screen or a player, the item's description and preview come back.
        if (paused) {
            paused = false
            viewModel.republishItem()
        }
    }

    override fun onStop() {
        super.onStop()
        preview.release()
    }
}
