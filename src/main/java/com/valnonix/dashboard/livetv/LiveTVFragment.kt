/*
 * Builds the Live TV screen, or the catch-up screen through a subclass, around LiveTvViewModel.
 * onCreateView inflates a layout and hands its views to bindViews, which keeps the description
 * pane, builds the preview and wires up the category and sort buttons. onViewCreated adds the rows
 * once and observes the selected channel, which fills the pane, asks for its EPG and schedules the
 * preview; the EPG answer then fills in now and next. The category dialog calls selectCategory,
 * and showSelectionAgain re-selects the current channel after a pause.
 */
package com.valnonix.dashboard.livetv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.IncludeHomeLivetvDescriptionBinding
import app.ui.binding.LiveTvBinding
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.nio.smart.skyvip.R
import com.valnonix.dashboard.home.HeaderFragment
import com.valnonix.dashboard.home.PreviewPlayer
import com.valnonix.dashboard.home.previewUrl
import com.valnonix.dashboard.home.showChannel
import com.valnonix.dashboard.home.showEpg
import com.valnonix.dashboard.movies.dialog.CategorySelectionDialog
import com.valnonix.dashboard.movies.dialog.SortDialog
import dialogs.ParentalControlDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Live TV screen: the category and sort buttons, the selected channel's description with its
 * programmes now and next and a muted preview, over the paged channel rows of [LiveTVBrowseFragment].
 * The catch-up screen is the same over the archive channels.
 */
open class LiveTVFragment : HeaderFragment() {
    private val viewModel by viewModel<LiveTvViewModel>()
    private lateinit var description: IncludeHomeLivetvDescriptionBinding
    /**
     * Kept so that the sort callback can dismiss the dialog it came from.
     */
    private var categoryDialog: CategorySelectionDialog? = null
    private var sortDialog: SortDialog? = null

    /** The rows hold the archive channels only. */
    protected open val isCatchup = false

    companion object {
        fun newInstance(): LiveTVFragment = LiveTVFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LiveTvBinding.inflate(inflater, container, false)
        return bindViews(binding.root, binding.includeLiveTvDesc, binding.exoPlayerDashboard, binding.llCategories, binding.llSort)
    }

    /** Keeps the views that both screens' layouts hold, and opens the dialogs from the two buttons. */
    protected fun bindViews(root: View, description: IncludeHomeLivetvDescriptionBinding, playerView: StyledPlayerView,
                            categories: View, sort: View): View {
        this.description = description
        // preview is set here for HeaderFragment, which pauses and releases it.
        preview = PreviewPlayer(playerView)
        categories.setOnClickListener {
            categoryDialog = CategorySelectionDialog.newInstance()
            // Shown in childFragmentManager so that the dialog's requireParentFragment is this
            // fragment, through which it finds the view model and selectCategory.
            categoryDialog?.show(childFragmentManager, CategorySelectionDialog.TAG)
        }
        sort.setOnClickListener {
            // The callback passes the option to the view model, then closes and forgets the
            // dialog; dismissAllowingStateLoss does not throw if the state is already saved.
            sortDialog = SortDialog.newInstance { option ->
                viewModel.setSortOption(option)
                sortDialog?.dismissAllowingStateLoss()
                sortDialog = null
            }
            sortDialog?.show(childFragmentManager, SortDialog.TAG)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On restore the fragment manager brings the rows back itself.
        if (savedInstanceState == null) {
            // The flag tells the rows fragment whether to list archive channels only.
            replaceFragment(LiveTVBrowseFragment.newInstance(isCatchup), R.id.browseFragment)
        }
        viewModel.selectedChannel.observe(viewLifecycleOwner) { channel ->
            description.showChannel(channel)
            // A channel without an EPG id asks with an empty string.
            viewModel.loadEpg(channel.epg_channel_id ?: "")
            preview.playLater(previewUrl(channel))
        }
        // getEpg() is observed once per view, and each answer fills in now and next.
        viewModel.getEpg().observe(viewLifecycleOwner) { description.showEpg(it) }
    }

    /** A locked category opens behind the parental PIN; a wrong PIN leaves the current one. */
    fun selectCategory(category: Any) {
        // Only a LiveChannelModel with parental_control set asks for the PIN; every other category
        // is selected at once.
        if ((category as? LiveChannelModel)?.parental_control == true) {
            ParentalControlDialog.Builder().onSuccess { viewModel.selectItem(category) }.show(requireActivity())
        } else {
            viewModel.selectItem(category)
        }
    }

    override fun showSelectionAgain() = viewModel.selectCurrentChannel()
}
