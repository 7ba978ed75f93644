/*
 * Finds the screen that showed the dialog through requireParentFragment and takes two things from
 * it: the category list to show and the function that selects a category. The movies and series
 * screens select through their view models, while Live TV goes through
 * LiveTVFragment.selectCategory so its own PIN check runs. The list's LiveData fills the adapter,
 * and a click selects a category, after the PIN where needed, and dismisses the dialog.
 */
package com.valnonix.dashboard.movies.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import app.ui.binding.CategorySelectionDialogBinding
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.nio.smart.skyvip.R
import com.valnonix.dashboard.livetv.LiveTVFragment
import com.valnonix.dashboard.livetv.LiveTvViewModel
import com.valnonix.dashboard.movies.MoviesFragment
import com.valnonix.dashboard.movies.MoviesViewModel
import com.valnonix.dashboard.series.SeriesFragment
import com.valnonix.dashboard.series.SeriesViewModel
import dialogs.ParentalControlDialog
import livetv.adapter.CategoryAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The category choice of the screen that shows it (in its childFragmentManager): the list comes
 * from that screen's view model, and a click selects the category there (behind the PIN when it
 * is a locked movie category) and closes the dialog.
 */
class CategorySelectionDialog : DialogFragment() {
    private lateinit var binding: CategorySelectionDialogBinding

    companion object {
        const val TAG = "CategorySelectionDialog"

        fun newInstance(): CategorySelectionDialog = CategorySelectionDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ThemeDialog2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategorySelectionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every branch of the when below assigns both values, so they need no initial ones.
        val categories: LiveData<List<BaseModel>>
        val select: (Any) -> Unit
        // Any parent other than MoviesFragment or SeriesFragment is cast to LiveTVFragment, which
        // CatchUpFragment also is.
        when (val parent = requireParentFragment()) {
            is MoviesFragment -> parent.getViewModel<MoviesViewModel>().let { categories = it.categoryList; select = it::setSelectedItem }
            is SeriesFragment -> parent.getViewModel<SeriesViewModel>().let { categories = it.categoryList; select = it::setSelectedItem }
            else -> (parent as LiveTVFragment).let { categories = it.getViewModel<LiveTvViewModel>().categoryList; select = it::selectCategory }
        }
        val adapter = CategoryAdapter {
            // A locked movie category opens only with the PIN (live TV's selectCategory asks for its own).
            if (it is VodModel && it.parental_control) ParentalControlDialog.Builder().onSuccess { select(it) }.show(requireActivity())
            else select(it)
            // The dialog closes right away, even while the PIN dialog is open; that dialog is
            // shown on the activity, and its onSuccess still calls select.
            dismissAllowingStateLoss()
        }
        binding.vgvCategories.adapter = adapter
        // Observed with the dialog's view lifecycle, so updates stop once its view is gone.
        categories.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
