/*
 * Hosts FavoriteRowFragment and mirrors FavoriteViewModel into the header. Each selectedItem goes
 * through showItem, which asks the view model for the EPG or the details, and the answers come
 * back through epgList and mediaInfo. The loading flag drives the shimmer, which a mediaInfo
 * answer turns off, and an empty favourites list shows the no-data text.
 */
package com.valnonix.dashboard.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FavoriteFragmentBinding
import com.nio.smart.skyvip.R
import com.valnonix.dashboard.home.HeaderFragment
import com.valnonix.dashboard.home.PreviewPlayer
import com.valnonix.dashboard.home.showEpg
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The favourites screen: the selected favourite's description with a muted preview, over the rows
 * of favourite channels, movies and series of [FavoriteRowFragment].
 */
class FavoriteFragment : HeaderFragment() {
    private lateinit var binding: FavoriteFragmentBinding
    private val viewModel by viewModel<FavoriteViewModel>()

    companion object {
        fun newInstance(): FavoriteFragment = FavoriteFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FavoriteFragmentBinding.inflate(inflater, container, false)
        // preview must be set here, before HeaderFragment's onPause or onStop can touch it.
        preview = PreviewPlayer(binding.playerView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            // The row fragment is added only on first creation; after a restore, the fragment
            // manager brings it back itself.
            replaceFragment(FavoriteRowFragment(), R.id.browseFragment)
        }
        viewModel.favorites.observe(viewLifecycleOwner) {
            binding.noDataText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.selectedItem.observe(viewLifecycleOwner) { item ->
            showItem(binding.liveTvDesc, binding.movieDesc, binding.previewImage, item, viewModel::loadEpg) { type, model ->
                viewModel.showLoading()
                // The shimmer is switched on before the request so that it covers the wait.
                viewModel.loadDescription(type, model)
            }
        }
        viewModel.epgList.observe(viewLifecycleOwner) { binding.liveTvDesc.showEpg(it) }
        viewModel.mediaInfo.observe(viewLifecycleOwner) {
            viewModel.hideLoading()
            showMediaInfo(binding.movieDesc, binding.previewImage, it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.movieDesc.shimmerLayout.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        // A favourite is opening: its screen takes over from the preview.
        viewModel.dialogShown.observe(viewLifecycleOwner) { preview.pause() }
    }

    /**
     * HeaderFragment runs this on the first resume after a pause, to bring back the selected
     * item's pane and preview.
     */
    override fun showSelectionAgain() = viewModel.confirmSelection()
}
