/*
 * Shared base for the app's screens. On create it puts a branded background on TV devices that are
 * not phones, switches the window to immersive edge-to-edge layout, and builds the loading dialog
 * that the show and hide helpers drive. The locale is applied by wrapping the base context before
 * the activity starts. While started, a 3-second timer logs the focused view, and the timer is
 * disposed on pause and on destroy. Gamepad A and B presses are re-sent as centre and back key
 * events.
 */
package app.base

import android.app.Instrumentation
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.device.isPhone
import app.device.isTv
import app.util.AppConstants
import app.util.AppData
import app.util.FusionLogger
import app.util.LocaleManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

open class BaseActivity : AppCompatActivity() {
    var loader: ProgressLoader? = null
    var disposable: Disposable? = null
    val className: String = this@BaseActivity::class.java.simpleName

    /**
     * Shared AppData instance from its holder; getAppData returns this same object, and onResume
     * uses it to fill in missing screen metrics.
     */
    var screenHelper: AppData = AppData.holder.getInstance()

    fun getAppData(): AppData = screenHelper

    /**
     * The fragment's simple class name is both its tag and, when addToBackStack is true, its
     * back-stack entry name. commit() runs the transaction later on the main thread, so the
     * fragment is not attached when this returns.
     */
    fun addFragment(addToBackStack: Boolean = false, fragment: Fragment, containerViewId: Int) {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(containerViewId, fragment, fragment::class.java.simpleName)

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment::class.java.simpleName)
        }

        fragmentTransaction.commit()

    }

    fun createLoader() {
        // Until onCreate calls this, loader is null and every show, hide and text call below does
        // nothing through the safe call.
        loader = ProgressLoader(this)
    }



    /**
     * Changes only the visible text and does not show the dialog; before the first show the
     * dialog's text view is still null, so nothing changes.
     */
    fun setLoaderText(loaderText: String) {
        loader?.showMessage(loaderText)
    }

    /**
     * Adds the view on top of the current content, filling the window, instead of replacing it.
     */
    fun addFullScreenView(view: View) {
        addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun hideLoader() {
        loader?.safeDismiss()
    }

    fun startFocusLogging() {
        // The old timer is disposed first, so repeated onStart calls leave only one timer running.
        disposable?.dispose()
        disposable = null
        disposable = Observable.interval(3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(id: Long) {
                    // Runs on the main thread because of observeOn, so currentFocus is read
                    // safely; the first line appears 3000 ms after subscribing.
                    FusionLogger.debug(className, "focusObserver=================>>>>>  id=$taskId  checking curr focus=${currentFocus}")
                }

            })
    }

    fun allowScreenSleep() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Removes every fragment in the container and is not added to the back stack, so Back does not
     * bring the old fragment back.
     */
    fun replaceFragment(fragment: Fragment, containerViewId: Int) {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(containerViewId, fragment, fragment::class.java.simpleName)

        fragmentTransaction.commit()

    }

    fun sendKeyDownUp(keyCode: Int) {
        // Synchronous key injection has to run off the main thread
        Thread { runCatching { Instrumentation().sendKeyDownUpSync(keyCode) } }.start()
    }


    /** Setup immersive fullscreen + cutout mode (if needed). */
    fun setupImmersiveMode() {
        // Any exception is printed and the activity keeps its default window layout.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The LayoutParams object is set back on the window because edits to it take
                // effect only when reassigned; short-edges mode lets content draw into the display
                // cutout.
                window.attributes = window.attributes.also { CutoutHelper.setCutoutMode(it, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES) }
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }

            WindowCompat.setDecorFitsSystemWindows(window, false)
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            // Only the status bar is hidden; a swipe shows the bars briefly instead of restoring
            // them for good.
            controller.hide(WindowInsetsCompat.Type.statusBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } catch (e: Exception) {
            e.printStackTrace()
        }
  }


    /**
     * Stores the text and shows the dialog in one call, unlike setLoaderText.
     */
    fun showLoader(loaderText: String, showAnimation: Boolean = true) {
        loader?.showWithMessage(loaderText, showAnimation)
    }

    fun showDefaultLoader(showAnimation: Boolean = true) {
        loader?.showLoader(showAnimation)
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed on unchanged.
        val ctx: Context? = newBase?.let { LocaleManager.wrapWithSavedLocale(it) }
        super.attachBaseContext(ctx)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only TV devices that are not phones get the branded background. A later setContentView
        // in a subclass replaces it, while addFullScreenView stacks on top of it.
        if (!isPhone() && isTv()) {
            val baseView = BaseBackgroundView(this).createView()
            setContentView(baseView)
        }
        setupImmersiveMode()
        // Runs after super.onCreate, so a subclass that calls super first can use the loader
        // straight away.
        createLoader()
    }

    override fun onPause() {
        // Stops focus logging while the activity is not in front; it starts again only when
        // onStart runs again.
        disposable?.dispose()
        disposable = null
        super.onPause()
    }

    override fun onDestroy() {
        disposable?.dispose()
        disposable = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        LocaleManager.wrapWithSavedLocale(this);
        startFocusLogging()

    }

    override fun onResume() {
        super.onResume()
        // Ensure we have screen metrics
        if (AppConstants.screenLongSide <= 0 || AppConstants.screenShortSide <= 0) {
            // Metrics are filled in only while either cached side is zero or negative, so they are
            // measured once and then reused.
            screenHelper.setDeviceResolution(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only ACTION_DOWN is remapped and consumed: A becomes DPAD_CENTER and B becomes BACK. The
        // injected codes come back through here as non-button keys and go to super.
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BUTTON_A -> { sendKeyDownUp(KeyEvent.KEYCODE_DPAD_CENTER); return true }
                KeyEvent.KEYCODE_BUTTON_B -> { sendKeyDownUp(KeyEvent.KEYCODE_BACK); return true }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
