/*
 * The connection is taken from the JSON saved in the SDK preferences when the object is built, or
 * is an empty model if none is saved. appConfig starts empty, and endpoints always reads through
 * whatever config is currently set. The device helpers take fresh readings on each call.
 */
package app.stream

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.prefs.PrefsHolder
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import java.net.NetworkInterface

/**
 * The SDK's shared state (one instance, a Koin single): the current connection, the app config
 * with its endpoints, and the device's identity as the login forms send it.
 */
class ConnectionState {

    /** The connection in use; the logins set it, and it is kept as JSON in the SDK preferences. */
    var connectionInfoModel: ConnectionInfoModel =
        if (PrefsHolder.hasConnectionInfoModel()) PrefsHolder.connectionInfoModel() else ConnectionInfoModel()

    /** The app config fetched at start (PurpleSDK.getConfigFromAPI). */
    var appConfig: ConfigModel = ConfigModel()

    val endpoints: ConfigModel.Endpoints
        get() = appConfig.endpoints

    /** A code login keeps its servers in codeLoginData instead of the connection's own fields. */
    val isCodeLogin: Boolean
        get() = connectionInfoModel.loginType == PSLoginType.CODELOGIN

    /** The hardware address of the first network interface that has one, as 00:11:22:33:44:55. */
    fun macAddress(): String {
        val address = try {
            // A null interface list counts as empty. Loopback interfaces are skipped, names are
            // sorted so that repeated calls pick the same interface, and only 6-byte addresses
            // count.
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { !it.isLoopback }
                .sortedBy { it.name }
                .firstNotNullOfOrNull { it.hardwareAddress?.takeIf { mac -> mac.size == 6 } }
        } catch (e: Exception) {
            // Any failure while listing interfaces falls back to the fixed address below.
            null
        }
        // Each byte prints as two uppercase hex digits, so 0x0A and 0xAB give "0A:AB".
        return address?.joinToString(":") { "%02X".format(it) } ?: "02:00:00:00:00:00"
    }

    /** How the device is connected: "ethernet" or "wifi". */
    fun macType(context: Context?): String {
        val manager = context?.getSystemService(ConnectivityManager::class.java)
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
        // A null context, no active network, or any transport other than Ethernet all read as
        // "wifi".
        return if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true) "ethernet" else "wifi"
    }

    fun deviceType(): String = Build.MODEL ?: "Android"
}
