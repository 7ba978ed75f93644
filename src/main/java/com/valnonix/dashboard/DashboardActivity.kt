/*
 * Hosts a dashboard where a left menu swaps the content fragment in browseFrameLayout, and the
 * back and D-pad keys open or close that menu. Picking an item goes through onMenuItemSelected,
 * which hides the menu and, 100 ms later, has handleMenuSelection replace the fragment and restore
 * focus. lastFocusedView is shared state: saveFocus fills it before the menu opens, and the
 * restore paths consume it and clear it. onResume schedules player creation 10 seconds later on
 * the main-thread handler, and onStop cancels that post and releases any player already made.
 */
package com.valnonix.dashboard

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.valnonix.AppConfig
import com.valnonix.dashboard.catchup.CatchUpFragment
import com.valnonix.dashboard.favorite.FavoriteFragment
import com.valnonix.dashboard.home.HomeFragment
import com.valnonix.dashboard.livetv.LiveTVFragment
import com.valnonix.dashboard.movies.MoviesFragment
import com.valnonix.dashboard.notification.NotificationFragment
import com.valnonix.dashboard.series.SeriesFragment
import com.valnonix.search.SearchFragment
import com.valnonix.settings.SettingFragment
import com.valnonix.sportsguide.SportsGuideFragment
import com.valnonix.views.LeftMenuView
import com.gms.ads.vsdk.BluePlayer
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import app.base.BaseActivity
import app.base.MenuInterceptFragment
import app.ui.binding.DashboardBinding
import app.ui.dialog.AlertDialogHelper
import app.util.AppNavigator
import app.util.AppPrefs
import app.util.BackPressHandler
import app.util.PrefKey
import kotlin.system.exitProcess

class DashboardActivity : BaseActivity(),
    LeftMenuView.OnMenuItemClickListener {

    lateinit var binding: DashboardBinding
    /**
     * Focus target to return to when the menu closes; null means fall back to browseLayout.
     */
    var lastFocusedView: View? = null

    var player: BluePlayer? = null
    /**
     * The handler runs on the main looper, so initPlayerTask can touch binding and views.
     */
    var handler = Handler(Looper.getMainLooper())

    /**
     * Kept as a single instance so removeCallbacks can cancel exactly this pending post.
     */
    val initPlayerTask = Runnable { initPlayer(this) }

    // ------------------------------------------------------------------
    // Initialisation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Inflate layout with View Binding
        binding = DashboardBinding.inflate(layoutInflater)
        val v = binding.root

        // Attach the root layout
        addFullScreenView(v)

        // Set up menu and default content
        setupLeftMenu()
    }

    // ------------------------------------------------------------------
    // Menu and back handling

    fun setupLeftMenu() {

        AppPrefs.put(PrefKey. KEY_IS_LAUNCH_PLAYLIST, false)
        binding.bluePlayerView.visibility = View.VISIBLE

        // Attach overlay and menu callback
        binding.leftMenu.overlayView           = binding.transView
        binding.leftMenu.menuItemClick         = this

        // 12 is the id handleMenuSelection maps to HomeFragment, which matches the fragment loaded
        // just below.
        binding.leftMenu.setupDefaultMenu(12)

        // Load initial dashboard screen
        replaceFragment(HomeFragment.newInstance(), R.id.browseFrameLayout)

        // Give initial focus to the browse layout
        binding.browseLayout.requestFocus()
    }

    /**
     * Restores focus to lastFocusedView or the fallback and hides the menu.
     */
    fun restoreMenuFocus(): Boolean {
        (lastFocusedView ?: binding.browseLayout).requestFocus()
        // Cleared so a later restore without a fresh saveFocus falls back to browseLayout;
        // returning true lets onKeyDown report the key as consumed.
        lastFocusedView = null
        binding.leftMenu.hideMenu(binding.imgMenuHeaderLogo)
        return true
    }

    /** Capture current focus before opening menu. */
    fun saveFocus() {
        // currentFocus can be null, in which case later restores use browseLayout.
        lastFocusedView = currentFocus
    }

    /**
     * The order is: a visible BackPressHandler fragment first, then the menu. For example, on
     * Movies (14) with the menu open, back selects 12; back again with the menu still open asks to
     * exit; with the menu closed, back opens it.
     */
    override fun onBackPressed() {
        // 1) Let the first BackPressHandler fragment handle it if it is visible
        supportFragmentManager.fragments
            .firstOrNull { it is BackPressHandler }
            ?.let { topFrag ->
                if (topFrag.isVisible && (topFrag as BackPressHandler).handleBackPress()) return
            }
        // 2) Not handled by the fragment → menu handling
        if (binding.leftMenu.leftMenusShown) {
            if (binding.leftMenu.currentSelected != 12) {
                onMenuItemSelected(12)
            } else {
                showAlertDialog()
            }
        } else {
            saveFocus(); binding.leftMenu.showMenu(binding.imgMenuHeaderLogo)
        }
    }

    /** Asks whether to exit the app. */
    private fun showAlertDialog() {
        AlertDialogHelper.Builder()
            .setTitle(getString(R.string.exit))
            .setMessage(getString(R.string.exit_msg))
            .setPositiveButton(getString(R.string.ok)) {
                finish()
                exitProcess(0)
            }
            .setNegativeButton(getString(R.string.cancel)) { }
            .setCancelable(true)
            .show(this)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Right on the D-pad while the menu is shown closes it and sends focus back to the
        // content.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && binding.leftMenu.leftMenusShown) {
            return restoreMenuFocus()
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && !binding.leftMenu.leftMenusShown) {
            // Only the last fragment in the manager's list is checked; left opens the menu only
            // when that fragment is a MenuInterceptFragment with isBackHandled true, otherwise the
            // key falls through to the default handling.
            val top = supportFragmentManager.fragments.lastOrNull()
            if (top is MenuInterceptFragment && top.isBackHandled) {
                saveFocus(); binding.leftMenu.showMenu(binding.imgMenuHeaderLogo)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // ------------------------------------------------------------------
    // Lifecycle & Player control

    override fun onResume() {
        super.onResume()
        // Removing first keeps at most one pending player init, however often onResume runs.
        handler.removeCallbacks(initPlayerTask)
        handler.postDelayed(initPlayerTask, 10_000L)

        // Reload EPG if flagged
        if (screenHelper.isEpgReloadPending()) {
            // The flag is cleared before the fetch starts, so each flag set triggers one reload;
            // its response and error are ignored.
            screenHelper.setEpgReloadPending(false)
            PurpleSDK.fetchEpg()
                .onResponse { /* no‐op */ }
                .onError { /* no‐op */ }
                .execute()
        }
    }

    override fun onStop() {
        // The pending init is cancelled before release, so a delayed task cannot create a player
        // after the activity has stopped.
        handler.removeCallbacks(initPlayerTask)
        player?.onRelease()
        super.onStop()
    }

    private fun initPlayer(activity: Activity) {
        val appName   = activity.resources.getString(R.string.app_name)
        // isMobile is simply the inverse of the TV-device check.
        val isMobile  = !screenHelper.isTvDevice()

        // 1) get the consent flag from AppConfig
        val adConsent = AppConfig.AD_CONSENT

        // 2) create the player
        val blue = BluePlayer(
            this,
            true,
            null,
            "your_app_id",
            appName,
            isMobile,
            adConsent
        )


        // 3) bind the player to the player view
        player = blue.initPlayer(binding.bluePlayerView)
    }

    // ------------------------------------------------------------------
    // Fragment navigation

    override fun onMenuItemSelected(itemId: Int) {
        // If user selects the same menu item, just hide menu & restore focus
        if (binding.leftMenu.currentSelected == itemId) {
            // Reselecting the current item keeps the existing fragment and only closes the menu
            // and restores focus.
            binding.leftMenu.hideMenu(binding.imgMenuHeaderLogo)
            (lastFocusedView ?: binding.browseLayout).requestFocus()
            lastFocusedView = null
            return
        }

        // currentSelected is set before the delay, so the same item chosen again within those 100
        // ms takes the branch above.
        binding.leftMenu.currentSelected = itemId
        binding.leftMenu.hideMenu(binding.imgMenuHeaderLogo)
        // The fragment swap is queued on the root view 100 ms after hideMenu is called.
        binding.root.postDelayed({
            handleMenuSelection(itemId, this@DashboardActivity)
        }, 100L)
    }

    /**
     * Single place to handle fragment switching logic.
     */
    private fun handleMenuSelection(
        menuItem: Int,
        activity: DashboardActivity
    ) {
        when (menuItem) {
            12 -> activity.replaceFragment(HomeFragment.newInstance(), R.id.browseFrameLayout)
            13 -> activity.replaceFragment(LiveTVFragment.newInstance(), R.id.browseFrameLayout)
            14 -> activity.replaceFragment(MoviesFragment.newInstance(), R.id.browseFrameLayout)
            15 -> activity.replaceFragment(SeriesFragment.newInstance(), R.id.browseFrameLayout)
            // Ids 18 and 11 build their fragments with constructors rather than newInstance.
            18 -> activity.replaceFragment(SportsGuideFragment(), R.id.browseFrameLayout)
            16 -> activity.replaceFragment(CatchUpFragment.newInstance(), R.id.browseFrameLayout)
            17 -> activity.replaceFragment(FavoriteFragment.newInstance(), R.id.browseFrameLayout)
            20 -> activity.replaceFragment(NotificationFragment.newInstance(), R.id.browseFrameLayout)

            11 -> activity.replaceFragment(SearchFragment(), R.id.browseFrameLayout)
            19 -> activity.replaceFragment(SettingFragment.newInstance(), R.id.browseFrameLayout)
            // Id 21 opens the playlist screen and finishes this activity instead of swapping a
            // fragment; the focus restore below still runs.
            21 -> {
                AppNavigator.openPlaylist(activity, false, true)
                activity.finish()
            }
            else -> {
                // Any unmapped id shows a toast and leaves the current fragment in place.
                val message = activity.getString(R.string.not_implemented_yet)
                AppNavigator.showToast(activity, message)
            }
        }

        // Restore focus (either to lastFocusedView or fallback)
        (activity.lastFocusedView ?: activity.binding.browseLayout).requestFocus()
        activity.lastFocusedView = null
    }
}
