/*
 * Collects either a login code or a user name and password, and logs in through the PurpleSDK
 * request builders. A code logs in directly. Credentials first open a dialog listing servers built
 * from two parallel string arrays, then log in on the chosen one. Success reaches the activity
 * through LoginViewModel flags: connectionCheck for a code, finishSignal for credentials. Failures
 * go to onLoginError. SDK callbacks are moved to the UI thread and dropped if the fragment no
 * longer has an activity.
 */
package com.valnonix.login.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentFragmentBinding
import app.ui.binding.LayoutPopupBinding
import app.util.AppNavigator
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkrequest.PSLoginRequest
import com.nio.smart.skyvip.R
import com.valnonix.base.BaseFragment
import com.valnonix.login.DnsListAdapter
import com.valnonix.login.LoginViewModel
import com.valnonix.models.AppDns
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Login with a code, which saves the code's playlists; or, with a user name and password instead,
 * a login on one of the app's servers (DNS), chosen from a list.
 */
class LoginWithCodeFragment : BaseFragment() {
    private lateinit var binding: FragmentFragmentBinding

    private val viewModel: LoginViewModel by activityViewModel()

    companion object {
        private const val ARG_IS_EDIT_MODE = "isEditMode"

        @JvmStatic
        fun newInstance(isEditMode: Boolean): LoginWithCodeFragment {
            val fragment = LoginWithCodeFragment()
            fragment.arguments = Bundle().apply { putBoolean(ARG_IS_EDIT_MODE, isEditMode) }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginTitle.text = getString(R.string.login_with_code)
        binding.urlLayout.hint = getString(R.string.login_code)
        binding.submitButton.setOnClickListener { submit() }
        binding.cancelButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.urlInput.requestFocus()
    }

    private fun submit() {
        val code = binding.urlInput.text?.trim().toString()
        val username = binding.usernameInput.text?.trim().toString()
        val password = binding.passwordInput.text?.trim().toString()
        // A code takes precedence: the user name and password are ignored whenever a code is
        // entered.
        when {
            code.isNotEmpty() -> {
                showLoaderText("")
                // The code's playlists are saved, none made current: the playlist choice follows.
                PSLoginRequest.LoginWithCodeBuilder(code, PSLoginType.LOGIN_WITH_CODE)
                    .onResponse { activity?.runOnUiThread { hideLoader(); viewModel.connectionCheck.value = true } }
                    .onError { activity?.runOnUiThread { onLoginError(it) } }
                    .execute()
            }
            username.isNotEmpty() && password.isNotEmpty() -> showDnsList(username, password)
            else -> AppNavigator.showToast(requireActivity(), getString(R.string.enter_login_details))
        }
    }

    private fun showDnsList(username: String, password: String) {
        // Titles and URLs pair by index, so both arrays must list servers in the same order. The
        // URL array must be at least as long as the title array, or indexing throws.
        val titles = resources.getStringArray(R.array.dns_titles)
        val urls = resources.getStringArray(R.array.dns_urls)
        val popup = LayoutPopupBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.setContentView(popup.root)
        popup.popupRecycler.layoutManager = LinearLayoutManager(requireContext())
        // Picking a server closes the list first, so the loader shows over the login form.
        popup.popupRecycler.adapter = DnsListAdapter(requireContext(), titles.indices.map { AppDns(titles[it], urls[it]) }) { dns ->
            dialog.dismiss()
            showLoaderText("")
            PSLoginRequest.DnsLoginBuilder(username, password)
                .setDns(dns.url ?: "")
                .setPlaylistName(binding.playlistNameInput.text?.trim().toString().ifEmpty { dns.title ?: username })
                .onResponse { activity?.runOnUiThread { onLoggedIn() } }
                .onError { activity?.runOnUiThread { onLoginError(it) } }
                .execute()
        }
        dialog.show()
    }

    /**
     * The credential path finishes the login flow outright, unlike the code path, which only sets
     * connectionCheck.
     */
    private fun onLoggedIn() {
        hideLoader()
        viewModel.finishSignal.value = true
    }
}
