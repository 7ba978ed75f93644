/*
 * Lists the user's playlist connections in a vertical grid and switches the session to the one
 * picked, then moves on to the next screen. Loading starts only after the first layout pass: the
 * device id is fetched, and the view model loads the playlist. Results come back through the
 * LiveData wired in observeViewModel. Picking a connection calls switchProfile; a successful
 * result stores the SDK connection and fetches a refresh count, which decides between the
 * dashboard and the fetch-data screen. Error code 15 sets codeExpired, which blocks every later
 * pick.
 */
package com.valnonix.playlist

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.config.ConfigOptions
import app.device.setupVerticalGrid
import app.ui.binding.PlaylistBinding
import app.ui.dialog.AlertDialogHelper
import app.util.AppPrefs
import app.util.FusionLogger
import app.util.PrefKey
import app.util.startFetchData
import app.util.startLogin
import app.util.showToast
import app.util.showToastRes
import com.valnonix.dashboard.DashboardActivity
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import deviceid.DeviceIdLoader
import kotlin.system.exitProcess
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlayListActivity : BaseActivity() {

    private val viewModel: PlaylistViewModel by viewModel()
    private lateinit var binding: PlaylistBinding
    private var adapter: PlaylistAdapter? = null
    /**
     * Connection last tapped in the grid; after error 14 it is the item removeEmptyState asks the
     * adapter to drop.
     */
    private var connection: ConnectionInfoModel? = null
    private var spanCount = 1
    private var selectedPosition: Int = 0
    /**
     * Set only by playlist error 15 and never cleared, so once true, every tap on a playlist just
     * shows the expired-code toast.
     */
    private var codeExpired = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlaylistBinding.inflate(layoutInflater)
        addFullScreenView(binding.getRoot())

        // The same flag is written again when the user confirms exit in onBackPressed.
        AppPrefs.put(PrefKey.KEY_IS_LAUNCH_PLAYLIST, true)
        binding.titleView.text = String.format(
            "%s %s",
            resources.getString(R.string.app_name),
            "Playlist"
        )

        showDefaultLoader()

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // onGlobalLayout can fire on every layout pass, so the listener removes itself
                // first; otherwise observers would be registered again and the playlist reloaded
                // each time.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                observeViewModel()

                // The observers are attached before loading starts, so the first LiveData results
                // have a listener.
                DeviceIdLoader.fetchDeviceId(this@PlayListActivity) { result ->
                    val macAddress = result.deviceId
                    // Fall back to the SDK's MAC address when the device lookup returned nothing
                    val actualMacAddress = if (macAddress.isEmpty()) PurpleSDK.macAddress else macAddress
                    val code = AppPrefs.getString(PrefKey.KEY_ACTIVATION_CODE)
                    val appName = resources.getString(R.string.app_name)

                    viewModel.loadFusionPlaylist(actualMacAddress, code, appName)
                }
            }
        })
    }

    private fun showPlaylists(connections: List<ConnectionInfoModel>, fromEpg: Boolean) {
        adapter =
            PlaylistAdapter(
                this,
                screenHelper.isShowDetails(),
                ArrayList(connections),
                { model: ConnectionInfoModel ->
                    if (codeExpired) {
                        showToast(resources.getString(R.string.code_expired));
                    } else {
                        showDefaultLoader()
                        connection = model
                        viewModel.switchProfile(model.uid)
                    }
                },
                { model: ConnectionInfoModel ->
                    // The edit icon opens the login in edit mode, on the tapped connection.
                    startLogin(true, model)
                }
            )

        // Small lists get one column: 4 connections give spanCount 1, while 5 or more give 2.
        spanCount = if (connections.size < 5) 1 else 2
        setupVerticalGrid(binding.vgvPlaylist, spanCount)

        binding.vgvPlaylist.setVisibility(View.VISIBLE)
        binding.vgvPlaylist.setAdapter(adapter)
        binding.vgvPlaylist.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                // Keeps the grid position that currently has focus.
                selectedPosition = position
            }
        })
        binding.vgvPlaylist.requestFocus()
    }

    private fun removeEmptyState() {
        // The result is taken as the number of items left; with no adapter it counts as 0, so the
        // no-playlist message appears.
        val count = adapter?.removeItem(connection) ?: 0
        if (count <= 0) {
            binding.txtNoPlaylist.text =
                resources.getString(R.string.you_do_not_have_any_active_playlist)
            binding.txtNoPlaylist.visibility = View.VISIBLE
        } else {
            binding.txtNoPlaylist.visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        // A count above 0 opens the dashboard, and 0 or less starts a data fetch with the flag
        // set. Both branches then call finish, so this screen leaves the back stack.
        viewModel.refreshCount.observe(this) { count ->
            hideLoader()
            if (count > 0) {
                val intent = Intent(this@PlayListActivity, DashboardActivity::class.java)
                startActivity(intent)
            } else {
                val configOptions = ConfigOptions()
                configOptions.setFlag(true)
                startFetchData(configOptions, false)
            }
            finish()
        }
        viewModel.switchProfileResult.observe(this) { data ->
            onAuthUserData(data)
        }
        viewModel.playlistError.observe(this) { data ->
            onPlaylistError(data)
        }
        viewModel.activeConnections.observe(this) { connections ->
            hideLoader()
            showPlaylists(connections, false)
            // The message is hidden first and shown again only for an empty list, so text left
            // from an earlier result does not stay on screen.
            binding.txtNoPlaylist.visibility = View.GONE
            if (connections.isEmpty()) {
                binding.txtNoPlaylist.text =
                    resources.getString(R.string.you_do_not_have_any_active_playlist)
                binding.txtNoPlaylist.visibility = View.VISIBLE
            }
        }
    }

    private fun onAuthUserData(data: Any?) {
        FusionLogger.debug(className, "authUserData >> $data")
        if (data != null) {
            // Error codes map to messages: 2 is a server error and 4 an inactive account. 14 opens
            // an alert whose OK removes the tapped connection from the grid, and any other code
            // gets the generic failure toast.
            if (data is PSError) {
                hideLoader()
                when (data.errorCode) {
                    2 -> showToastRes(R.string.internal_server_error)
                    4 -> showToastRes(R.string.error_account_no_longer_active)
                    14 -> AlertDialogHelper.Builder()
                        .setTitle(resources.getString(R.string.alert))
                        .setMessage(resources.getString(R.string.playlist_deleted_msg))
                        .setPositiveButton(resources.getString(R.string.ok)) {
                            removeEmptyState()
                        }
                        .show(this)
                    else -> showToast(resources.getString(R.string.authentication_failed))
                }
            } else {
                // Any non-null result that is not a PSError counts as success. The !! throws if
                // the SDK has no current connection at this point.
                screenHelper.setConnectionInfo(PurpleSDK.connection!!)
                viewModel.fetchRefreshCount()
            }
        } else {
            hideLoader()
            showToastRes(R.string.authentication_failed)
        }
    }

    /**
     * A null or non-PSError value shows no toast, but the loader is still hidden.
     */
    private fun onPlaylistError(data: Any?) {
        hideLoader()
        if (data is PSError) {
            when (data.errorCode) {
                8 -> showToast(resources.getString(R.string.no_playlist_found))
                15 -> {
                    codeExpired = true
                    showToast(resources.getString(R.string.code_expired))
                }
                else -> showToast(resources.getString(R.string.authentication_failed), 0)
            }
        }
        // Active connections are requested after every playlist error, so the grid still fills
        // when the fusion playlist load fails.
        viewModel.fetchActiveConnections()
    }

    override fun onBackPressed() {
        // Back does not simply close the screen. It asks for confirmation, and yes ends every
        // activity in the task and then kills the process.
        AlertDialogHelper.Builder()
            .setTitle(resources.getString(R.string.exit))
            .setMessage(resources.getString(R.string.exit_msg))
            .setPositiveButton(resources.getString(R.string.yes)) {
                AppPrefs.put(PrefKey.KEY_IS_LAUNCH_PLAYLIST, true)
                finishAffinity()
                exitProcess(0)
            }
            .setNegativeButton(resources.getString(R.string.no)) {}
            .show(this)
    }
}
