/*
 * Plain option holder; its flags are read as properties and written through explicit setter
 * methods, and only getSplashData has a public property setter. Every field starts as false or
 * null, so a new instance asks for nothing.
 */
package app.config

/** What FetchDataActivity is asked to do; travels as Gson JSON under "fetch_data". */
class ConfigOptions {
    /** Load the splash data (config and branding) again first. */
    var getSplashData: Boolean = false

    /** The daily channel refresh. */
    var refreshChannels: Boolean = false
        private set

    /** Nothing downloaded yet for this playlist: fetch everything. */
    var flag: Boolean = false
        private set

    /** A refresh asked for from the settings. */
    var refresh: Boolean = false
        private set

    /** The stream type to refresh (a PSStreamType name, or "null" for all). */
    var streamType: String? = null
        private set

    fun setRefreshChannels(value: Boolean) {
        refreshChannels = value
    }

    fun setFlag(value: Boolean) {
        flag = value
    }

    fun setRefresh(value: Boolean) {
        refresh = value
    }

    /**
     * Accepts only a non-null String although the property is nullable, so streamType stays null
     * only if this is never called.
     */
    fun setStreamType(value: String) {
        streamType = value
    }
}
