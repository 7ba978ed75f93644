// Stand-in (stubs/android), not the app's code: the SDK's analytics hook (Countly). The analytics
// service is not rebuilt, so this records and sends nothing.
package stream

class CountlyEvent {
    /** A login of the given type succeeded. */
    fun sendLoginEvent(loginType: String?) {}

    /** The user of the given kind opened the app. */
    fun l(userType: String) {}
}
