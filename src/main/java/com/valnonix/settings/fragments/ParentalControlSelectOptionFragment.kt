/*
 * Three buttons post to the shared ContentViewModel. Posting 2 or 3 makes the settings screen swap
 * in the change-PIN screen or the category screen. Cancel posts loading true, which closes the
 * parental screens and returns focus to the settings list.
 */
package com.valnonix.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ParentalControlSelectOptionBinding
import com.valnonix.base.BaseFragment
import com.valnonix.settings.ContentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The parental control options once the PIN is known: change the PIN (step 2) or lock and hide categories (step 3). */
class ParentalControlSelectOptionFragment : BaseFragment() {
    private lateinit var binding: ParentalControlSelectOptionBinding
    /**
     * The parent fragment owns this view model, so these posts reach the settings screen that
     * hosts this one.
     */
    val viewModel: ContentViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ParentalControlSelectOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOptionChangePwd.setOnClickListener { viewModel.mutableSelectedPosition.postValue(2) }
        binding.btnOptionLoadCategory.setOnClickListener { viewModel.mutableSelectedPosition.postValue(3) }
        binding.btnPCPwdCancel.setOnClickListener { viewModel.mutableLoading.postValue(true) }
        binding.btnOptionChangePwd.requestFocus()
    }
}
