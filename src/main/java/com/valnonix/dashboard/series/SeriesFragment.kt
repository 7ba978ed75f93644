package com.valnonix.dashboard.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SeriesFragmentBinding
import com.valnonix.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The series screen, the twin of MoviesFragment over SeriesViewModel. */
class SeriesFragment : BaseFragment() {
    private lateinit var binding: SeriesFragmentBinding
    private val viewModel by viewModel<SeriesViewModel>()

    companion object {
        fun newInstance(): SeriesFragment = SeriesFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SeriesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
}
