/*
 * Collects an Xtream server URL, user name, password and an optional playlist name. It then either
 * logs in as a new playlist through PSLoginRequest or, in edit mode, rewrites the stored
 * connection through PurpleSDK.db. Both paths end in onLoggedIn, which records the app mode and
 * raises finishSignal for the activity. The file also holds onLoginError, which the login
 * fragments share to log the SDK error code, hide the loader and show a toast.
 */
package com.valnonix.login.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentFragmentBinding
import app.util.AppNavigator
import app.util.AppPrefs
import app.util.FusionLogger
import app.util.PrefKey
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkrequest.PSLoginRequest
import com.google.gson.Gson
import com.nio.smart.skyvip.R
import com.valnonix.base.BaseFragment
import com.valnonix.login.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Xtream login: server URL, user name and password. In edit mode the fields hold the connection
 * to edit, and submitting updates it instead of adding a playlist.
 */
class XstremLoginFragment : BaseFragment() {
    private lateinit var binding: FragmentFragmentBinding

    private val viewModel: LoginViewModel by activityViewModel()

    /**
     * Read lazily from the arguments set by newInstance; requireArguments throws if the fragment
     * was created without them.
     */
    private val isEditMode by lazy { requireArguments().getBoolean(ARG_IS_EDIT_MODE) }

    /** The connection to edit: the playlist row that was tapped (startLogin), else the one in use. */
    private val editConnection by lazy {
        // Gson returns null for a missing extra, so the current connection is used instead. The
        // result can still be null when no connection exists.
        Gson().fromJson(requireActivity().intent.getStringExtra("connection"), ConnectionInfoModel::class.java) ?: PurpleSDK.connection
    }

    companion object {
        private const val ARG_IS_EDIT_MODE = "isEditMode"

        @JvmStatic
        fun newInstance(isEditMode: Boolean): XstremLoginFragment {
            val fragment = XstremLoginFragment()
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
        val connection = editConnection
        // Fields are prefilled only in edit mode and only when a connection was found.
        if (isEditMode && connection != null) {
            binding.playlistNameInput.setText(connection.playlistName)
            binding.urlInput.setText(connection.domainUrl)
            binding.usernameInput.setText(connection.username)
            binding.passwordInput.setText(connection.password)
        }
        binding.submitButton.setOnClickListener { submit() }
        binding.cancelButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.urlInput.requestFocus()
    }

    private fun submit() {
        val name = binding.playlistNameInput.text?.trim().toString()
        val url = binding.urlInput.text?.trim().toString()
        val username = binding.usernameInput.text?.trim().toString()
        val password = binding.passwordInput.text?.trim().toString()
        // The playlist name is optional; the other three fields are required.
        if (url.isEmpty() || username.isEmpty() || password.isEmpty()) {
            AppNavigator.showToast(requireActivity(), getString(R.string.enter_login_details))
            return
        }
        showLoaderText("")
        val connection = editConnection
        if (isEditMode && connection != null) {
            // Updates the connection with this uid to the new URL, user name and password; the
            // playlist name is not passed on this path.
            PurpleSDK.db.updateConnectionInfo(connection.uid, url, username, password) { onLoggedIn() }
        } else {
            PSLoginRequest.XstreamLoginBuilder(url, PSLoginType.XSTREAM)
                .setUsername(username)
                .setPassword(password)
                .setPlaylistName(name.ifEmpty { username })
                .onResponse { activity?.runOnUiThread { onLoggedIn() } }
                .onError { activity?.runOnUiThread { onLoginError(it) } }
                .execute()
        }
    }

    private fun onLoggedIn() {
        hideLoader()
        // Stores the branding's app mode, or an empty string when no branding is loaded.
        AppPrefs.put(PrefKey.KEY_CURRENT_APP_MODE, AppPrefs.getBranding()?.data?.app_mode ?: "")
        viewModel.finishSignal.value = true
    }

}

/** A failed login's message: the account is no longer active (4), or the login failed. */
internal fun BaseFragment.onLoginError(error: PSError) {
    // The error code is logged before the user sees the generic message.
    FusionLogger.infoWithTag(simpleTagName, "login error ${error.errorCode}")
    hideLoader()
    val message = when (error.errorCode) {
        4 -> R.string.error_account_no_longer_active
        else -> R.string.authentication_failed
    }
    // requireActivity throws when the fragment is detached; callers reach this through
    // activity?.runOnUiThread, which runs only while an activity exists.
    AppNavigator.showToast(requireActivity(), getString(message))
}
