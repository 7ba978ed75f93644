/*
 * Keeps app-wide state in one shared AppData reached through AppData.holder.getInstance(). That
 * state covers the active connection, the models and lists passed between screens, and Rx
 * BehaviorSubjects that replay the latest favourite, signal or refresh event to new subscribers.
 * It also answers device questions such as TV, premium, branding logo and languages, and records
 * the screen size into AppConstants. Fields live in memory for the process, while the
 * daily-refresh flag is written to AppPrefs.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.device.StringUtils
import com.valnonix.models.LanguageModel
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import app.device.isTv
import com.valnonix.MyApplication
import io.reactivex.rxjava3.subjects.BehaviorSubject

class AppData {

    /** Emits each model whose favourite flag changed. */
    var favouriteSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val active = true
    var signalSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    /** true, sent when a category lock changes, asks the dashboard rows to reload or redraw; its readers reset it to false. */
    var refreshSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    companion object {
        private var instance: AppData? = null
        val holder = InstanceHolder()
    }

    /**
     * Returns the one shared AppData, creating it on the first call; every later call gets that
     * same object, so fields set by one screen are what the next screen reads.
     */
    class InstanceHolder {
        fun getInstance(): AppData {
            if (instance == null) {
                instance = AppData()
            }
            return instance!!
        }
    }


    var initialized = false
    private var connectionInfo: ConnectionInfoModel? = null

    fun getConnectionInfo(): ConnectionInfoModel? = connectionInfo

    fun setConnectionInfo(model: ConnectionInfoModel?) {
        connectionInfo = model
    }

    private var epgReloadPending = false

    /** A new day's login refreshes the channels: the splash reads this preference after the login. */
    fun setDailyRefresh(refresh: Boolean) {
        AppPrefs.put(PrefKey.KEY_REFRESH_CHANNELS_DAILY, refresh)
    }

    fun isEpgReloadPending(): Boolean = epgReloadPending

    fun setEpgReloadPending(pending: Boolean) {
        epgReloadPending = pending
    }

    /**
     * Asks the application context, so the answer is the same for every screen; isShowDetails and
     * isTimeEnabled both reduce to this.
     */
    fun isTvDevice(): Boolean = MyApplication.getAppContexts().isTv()

    /** Playlist rows show their URL and type on a TV screen. */
    fun isShowDetails(): Boolean = isTvDevice()

    /** EPG day tabs show times on a TV screen. */
    fun isTimeEnabled(): Boolean = isTvDevice()

    var parentalControlOn = false
    var epgDescriptions: List<EPGModelDescription>? = null
    /**
     * The player and live-player start functions put their model here instead of in the intent, so
     * the most recent start decides what the opened screen finds.
     */
    var baseModel: BaseModel? = null
    var mediaInfo: MediaInfoModel? = null

    var catchupShows: ArrayList<CatchupShowModel> = ArrayList()
    var episodes: ArrayList<Episodes> = ArrayList()

    /** No purchase exists in the app, so nothing is premium. */
    fun isPremium(): Boolean = false

    /**
     * Returns either the branding wide_logo string or the Int resource R.drawable.logo_wide, hence
     * the Any type. The resource is used when the branding, its data or the logo is missing, or
     * when StringUtils.isEmpty reports the logo empty.
     */
    fun getBrandingLogoUrl(): Any {
        return AppPrefs.getBranding()?.data?.wide_logo?.run { if (StringUtils.isEmpty(this)) null else this } ?: R.drawable.logo_wide
    }

    /**
     * Builds LanguageModels from each entry's languageName and languageCode for the LanguageOption
     * entries at indices 0 and 1, in enum order. With fewer than two entries the size check fails
     * and the list comes back empty, while a three-entry enum still yields exactly two languages.
     */
    fun getLanguages(): ArrayList<LanguageModel> {
        val selectedIndices = arrayListOf(0, 1)
        val languageList = ArrayList<LanguageModel>()
        if (AppConstants.LanguageOption.values().size >= selectedIndices.size) {
            for (i in selectedIndices.indices) {
                val lang =
                    LanguageModel(
                        AppConstants.LanguageOption.values()[selectedIndices[i]].languageName,
                        AppConstants.LanguageOption.values()[selectedIndices[i]].languageCode
                    )
                languageList.add(lang)
            }
        }
        return languageList
    }

    fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Reads the window bounds through currentWindowMetrics on API 30 and later, and through the
     * deprecated defaultDisplay metrics before that. It then stores the two sides in AppConstants
     * and logs them.
     */
    @Suppress("DEPRECATION")
    fun setDeviceResolution(activity: Activity) {
        val screenWidth: Int
        val screenHeight: Int

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            screenWidth = windowMetrics.bounds.width()
            screenHeight = windowMetrics.bounds.height()
        } else {
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            screenWidth = metrics.widthPixels
            screenHeight = metrics.heightPixels
        }

        // The longer side always goes to screenLongSide, so a 1080x1920 portrait screen gives
        // screenLongSide=1920 and screenShortSide=1080, the same as landscape.
        if (screenHeight > screenWidth) {
            AppConstants.screenLongSide = screenHeight
            AppConstants.screenShortSide = screenWidth
        } else {
            AppConstants.screenLongSide = screenWidth
            AppConstants.screenShortSide = screenHeight
        }
        FusionLogger.error(
            "set device resolution   O_WIDTH=${AppConstants.screenLongSide}   O_HEIGHT=${AppConstants.screenShortSide}"
        )
    }
}
