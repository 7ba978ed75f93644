/*
 * Shows the branding logo and two buttons that pick a login method. A button only writes a target
 * name into the activity-scoped LoginViewModel; this fragment never navigates itself.
 */
package com.valnonix.login.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.LoginOptionsBinding
import com.bumptech.glide.Glide
import com.valnonix.base.BaseFragment
import com.valnonix.login.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** The choice of login method; LoginActivity opens the chosen screen from navigationTarget. */
class LoginOptionFragment : BaseFragment() {
    private lateinit var binding: LoginOptionsBinding

    /**
     * Activity scope gives the host activity and the other login fragments the same
     * navigationTarget.
     */
    private val viewModel: LoginViewModel by activityViewModel()

    companion object {
        @JvmStatic
        fun newInstance() = LoginOptionFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = LoginOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(binding.imgLogoWide)
            .load(stateHolder.getBrandingLogoUrl())
            .into(binding.imgLogoWide)

        // These strings must match the targets the activity checks. Setting value directly is
        // allowed here because click listeners run on the main thread.
        binding.btnLoginActivate.setOnClickListener { viewModel.navigationTarget.value = "Activate" }
        binding.btnLoginXstream.setOnClickListener { viewModel.navigationTarget.value = "LoginWithCode" }
        // Initial focus goes to the first option, for remote navigation.
        binding.btnLoginActivate.requestFocus()
    }
}
