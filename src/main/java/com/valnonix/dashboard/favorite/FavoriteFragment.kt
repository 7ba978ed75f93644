package com.valnonix.dashboard.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.MenuInterceptFragment
import app.device.ImageUtils
import app.ui.binding.FavoriteFragmentBinding
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.nio.smart.skyvip.R
import com.valnonix.base.BaseFragment
import com.valnonix.dashboard.home.PreviewPlayer
import com.valnonix.dashboard.home.previewUrl
import com.valnonix.dashboard.home.showDetails
import com.valnonix.dashboard.home.showEpg
import com.valnonix.dashboard.home.showItem
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The favourites screen: the selected favourite's description with a muted preview, over the rows
 * of favourite channels, movies and series of [FavoriteRowFragment].
 */
class FavoriteFragment : BaseFragment() {
    private lateinit var binding: FavoriteFragmentBinding
    private val viewModel by viewModel<FavoriteViewModel>()
    private lateinit var preview: PreviewPlayer
    private var paused = false

    companion object {
        fun newInstance(): FavoriteFragment = FavoriteFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FavoriteFragmentBinding.inflate(inflater, container, false)
        preview = PreviewPlayer(binding.playerView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            replaceFragment(FavoriteRowFragment(), R.id.browseFragment)
        }
        viewModel.favorites.observe(viewLifecycleOwner) {
            binding.noDataText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.selectedItem.observe(viewLifecycleOwner) { item ->
            showItem(binding.liveTvDesc, binding.movieDesc, item)
            ImageUtils.loadImage(binding.previewImage, null)
            when (item) {
                is LiveChannelModel -> viewModel.loadEpg(item.epg_channel_id ?: "")
                is VodModel -> { viewModel.showLoading(); viewModel.loadDescription(PSStreamType.VOD, item) }
                is SeriesModel -> { viewModel.showLoading(); viewModel.loadDescription(PSStreamType.SERIES, item) }
            }
            preview.playLater(previewUrl(item))
        }
        viewModel.epgList.observe(viewLifecycleOwner) { binding.liveTvDesc.showEpg(it) }
        viewModel.mediaInfo.observe(viewLifecycleOwner) {
            viewModel.hideLoading()
            binding.movieDesc.showDetails(it)
            ImageUtils.loadImage(binding.previewImage, it?.backdrop_path)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.movieDesc.shimmerLayout.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        // A favourite is opening: its screen takes over from the preview.
        viewModel.dialogShown.observe(viewLifecycleOwner) { preview.pause() }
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
        // Back from a details screen or a player, the favourite's description and preview come back.
        if (paused) {
            paused = false
            viewModel.confirmSelection()
        }
    }

    override fun onStop() {
        super.onStop()
        preview.release()
    }
}
