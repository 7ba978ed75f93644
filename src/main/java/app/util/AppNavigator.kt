/*
 * Starts the app's screens and shows toasts through Context and Activity extensions, and
 * AppNavigator maps the callers' names onto them. Flags and ids travel as intent extras, and
 * config or connection models go as Gson JSON. A BaseModel instead goes through the shared AppData
 * or the activity's screenHelper, where a later start replaces it. Player starts can ask for a
 * result with request code 1001, and RecyclerView item refreshes can be posted to the main thread
 * after a delay.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.config.ConfigOptions
import com.valnonix.FetchDataActivity
import com.valnonix.SplashActivity
import com.valnonix.details.SeriesDetailsActivity
import com.valnonix.login.LoginActivity
import com.valnonix.models.PlayerModel
import com.valnonix.player.LivePlayerActivity
import com.valnonix.player.PlayerActivity
import com.valnonix.playlist.PlayListActivity
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

/**
 * Rounds to the nearest pixel by adding 0.5 before truncating: 10dp at density 2.625 gives 26.25 +
 * 0.5 = 26.75, which truncates to 26 px.
 */
fun Context.dpToPx(dp: Float): Int {
    val density = resources.displayMetrics.density
    return (dp * density + 0.5f).toInt()
}

/**
 * The options go as Gson JSON under "fetch_data". isStart adds FLAG_ACTIVITY_CLEAR_TOP, so the
 * activities above an existing FetchDataActivity in the task are finished.
 */
fun Activity.startFetchData(fetchDataModel: ConfigOptions, isStart: Boolean) {
    val intent = Intent(this, FetchDataActivity::class.java)
    if (isStart)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.putExtra("fetch_data", Gson().toJson(fetchDataModel))
    startActivity(intent)
}

fun Activity.startSplash() {
    val intent = Intent(this, SplashActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    startActivity(intent)
}

fun Activity.startLogin(isEditMode: Boolean = false, connection: ConnectionInfoModel? = null) {
    val intent = Intent(this, LoginActivity::class.java)
    intent.putExtra("isEditMode", isEditMode)
    // The connection to edit travels as Gson JSON under "connection"; without it, edit mode works
    // on the connection in use.
    connection?.let { intent.putExtra("connection", Gson().toJson(it)) }
    startActivity(intent)
}

/**
 * Only with a baseModel are the dashboard, parental and channel-JSON extras set and the model
 * stored in AppData; without one the player starts with no extras. A null playerModel still goes
 * as the JSON text null. The result returns with request code 1001.
 */
fun Activity.startLivePlayer(baseModel: BaseModel? = null, playerModel: LiveChannelModel? = null, isParentalOn: Boolean = true) {
    val intent = Intent(this, LivePlayerActivity::class.java)
    if (baseModel != null) {
        intent.putExtra("fromDashboard", true)
        intent.putExtra("PARENTAL_CONTROL", isParentalOn)
        intent.putExtra("PLAYER_MODEL", Gson().toJson(playerModel))
        AppData.holder.getInstance().baseModel = baseModel
    }
    startActivityForResult(intent, 1001)
}

/**
 * Sets AppData's baseModel even when it is null, which clears the earlier one; seriesseasons is
 * true only when fromScreen is the literal "whatfrom".
 */
fun Activity.startPlayer(fromScreen: String, baseModel: BaseModel?, catchupShowModel: PlayerModel?, channelID: String, episodePos: Int, forResult: Boolean = false) {
    val intent = Intent(this, PlayerActivity::class.java)
    intent.putExtra("whatfrom", fromScreen)
    AppData.holder.getInstance().baseModel = baseModel
    intent.putExtra("PLAYER_MODEL", catchupShowModel)
    intent.putExtra("Stream_ids", channelID)
    intent.putExtra("seriesseasons", fromScreen == "whatfrom")
    intent.putExtra("position", episodePos)
    // With forResult, the result comes back to onActivityResult with request code 1001.
    if (forResult) startActivityForResult(intent, 1001) else startActivity(intent)
}

/**
 * CLEAR_TASK together with NEW_TASK finishes the whole current task, so the playlist screen
 * becomes its only activity and back cannot return to earlier screens.
 */
fun Activity.startPlaylist(isFromSetting: Boolean, isValidateCode: Boolean = false, isFromRemoveCodeDialog: Boolean = false) {
    val intent = Intent(this, PlayListActivity::class.java)
    intent.putExtra("isFromSetting", isFromSetting)
    intent.putExtra("isValidateCode", isValidateCode)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * The series reaches the details screen through screenHelper on this activity, not through the
 * intent.
 */
fun BaseActivity.startSeriesDetails(seriesModel: SeriesModel) {
    screenHelper.baseModel = seriesModel
    val intent = SeriesDetailsActivity.newIntent(this)
    startActivity(intent)
}

/**
 * Posts the notify to the main looper after delayMillis, 300 ms by default, so callers on any
 * thread can use it.
 */
fun notifyItemChangedDelayed(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?, position: Int, payload: Int, delayMillis: Long = 300L) {
    val handler = Handler(Looper.getMainLooper())
    handler.postDelayed({ notifyItemChangedSafe(adapter, position, payload) }, delayMillis)
}

/**
 * A null adapter makes this a no-op.
 */
fun notifyItemChangedSafe(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?, position: Int, payload: Int) {
    if (adapter != null) {
        adapter.notifyItemChanged(position, payload)
    }
}

fun Context.showToastRes(@StringRes stringRes: Int, duration: Int = Toast.LENGTH_SHORT) {
    val msg: String = getString(stringRes)
    showToast(msg, duration)
}

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

/** The screens' navigation and toasts, as the callers name them; each calls a function above. */
object AppNavigator {
    fun showToast(context: Context, @StringRes message: Int) = context.showToastRes(message)

    /**
     * A null context drops the toast without error.
     */
    fun showToast(context: Context?, message: String, duration: Int = Toast.LENGTH_SHORT) {
        context?.showToast(message, duration)
    }

    fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

    fun navigateWithOptions(activity: Activity, options: ConfigOptions, isStart: Boolean) =
        activity.startFetchData(options, isStart)

    fun openPlaylist(activity: Activity, isFromSetting: Boolean, isValidateCode: Boolean = false) =
        activity.startPlaylist(isFromSetting, isValidateCode)

    /** Splash loads the config and branding afresh whatever the options say, in the current task. */
    fun openSplash(activity: Activity, options: ConfigOptions, startNewTaskSplash: Boolean) = activity.startSplash()

    /** The way out of a failed start: the login screen. */
    fun openErrorScreen(activity: Activity) = activity.startLogin()

    /**
     * Always starts without a result, since forResult keeps its false default.
     */
    fun openPlayer(activity: Activity, fromScreen: String, baseModel: BaseModel?, playerModel: PlayerModel?, streamId: String, position: Int) =
        activity.startPlayer(fromScreen, baseModel, playerModel, streamId, position)

    /** Opens a live channel in the live player; a locked one has passed the PIN dialog by then. */
    fun openItem(activity: Activity, model: BaseModel) =
        activity.startLivePlayer(model, model as? LiveChannelModel, false)

    /** Plays a catch-up programme of the channel in the player; [forResult] starts it for request 1001. */
    fun openCatchupPlayer(activity: Activity, playerModel: PlayerModel, channel: LiveChannelModel?, forResult: Boolean) =
        activity.startPlayer("catchup", channel, playerModel, channel?.stream_id ?: "", 0, forResult)
}
