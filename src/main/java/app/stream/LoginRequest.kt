/*
 * Holds the fields of one SDK request in mutable properties that start as null or false. Builders
 * fill them, and readers pick the fields for their login type. isNewRecord reads playlistId to
 * tell a new login from the renewal of a saved connection. StreamDefaults reads the device time
 * zone once, when the object is first used.
 */
package app.stream

import com.dorvobex.purplesdk.sdkrequest.PSRequestType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.util.TimeZone

/**
 * What one SDK request carries: the builders of PSLoginRequest and PSFetchDataRequest fill it,
 * the repository and the parsers read it.
 */
class LoginRequest() {
    /**
     * Takes an Int and ignores it, so the object is the same as one built by the no-argument
     * constructor.
     */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()

    var psRequestType: PSRequestType? = null
    var loginType: PSLoginType? = null

    /** The server (Xtream), the playlist (M3U) or the SDK endpoint that the login posts to. */
    var domainUrl: String? = null
    var username: String? = null
    var password: String? = null
    var playlistName: String? = null
    var epgUrl: String? = null

    /** Login code, QR code or device code. */
    var loginCode: String? = null
    var userId: String? = null
    var userPin: String? = null
    var macKey: String? = null
    var macAddress: String? = null
    var macType: String? = null
    var ipAddress: String? = null
    var deviceType: String? = null
    var appName: String? = null
    var isCurrentLogin: Boolean = false
    var isLogin: Boolean = false

    var dns: String? = null
    var codeLoginPlaylistName: String? = null

    /** The saved connection that this login renews; null for a new one. */
    var playlistId: String? = null

    var token: String? = null
    var codeModeToken: String? = null
    var playlistType: PSPlaylistType? = null

    var streamType: PSStreamType? = null
    var streamId: String? = null
    var tmdbApiKey: String? = null
    var tmdbId: String? = null
    var tmdbTitle: String? = null

    /**
     * True while playlistId is null. Any non-null id makes the request count as the renewal of a
     * saved connection.
     */
    fun isNewRecord(): Boolean = playlistId == null
}

/**
 * DEFAULT_TIME_ZONE is read when StreamDefaults is first used. A later change of the device zone
 * is not seen while the process lives.
 */
object StreamDefaults {
    /** The time zone of the EPG dates until the user picks one in the settings. */
    val DEFAULT_TIME_ZONE: String = TimeZone.getDefault().id
}
