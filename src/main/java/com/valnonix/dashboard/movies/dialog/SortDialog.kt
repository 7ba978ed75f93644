/*
 * Shows five fixed rows labelled from R.array.sort_options, and a click calls onSelect with the
 * PSSortOption at the same position as the row. The caller decides what happens next, including
 * closing the dialog.
 */
package com.valnonix.dashboard.movies.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.SortDialogBinding
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.nio.smart.skyvip.R

/** The sort choice of the movie, series and live TV lists: one row for each of the first five sort options. */
class SortDialog : DialogFragment() {

    /**
     * Set only through newInstance; with the empty default, a click does nothing.
     */
    private var onSelect: (PSSortOption) -> Unit = {}

    companion object {
        const val TAG = "SortDialog"

        fun newInstance(onSelect: (PSSortOption) -> Unit): SortDialog = SortDialog().also { it.onSelect = onSelect }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ThemeDialog2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SortDialogBinding.inflate(inflater, container, false)
        val labels = resources.getStringArray(R.array.sort_options)
        // Row i takes labels[i] and PSSortOption.values()[i], so the string array and the enum
        // must list the options in the same order, with at least five entries each.
        listOf(binding.sort1, binding.sort2, binding.sort3, binding.sort4, binding.sort5).forEachIndexed { index, row ->
            row.nameText.text = labels[index]
            // Sort rows have no lock, so the lock icon in the row layout is hidden.
            row.imgLockCategory.visibility = View.GONE
            row.root.setOnClickListener { onSelect(PSSortOption.values()[index]) }
        }
        // The first row takes focus, so D-pad navigation starts there.
        binding.sort1.root.requestFocus()
        return binding.root
    }
}
