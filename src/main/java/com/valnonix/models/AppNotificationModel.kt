/*
 * Holds parsed notifications; all fields default to null, so a reply missing any key still builds.
 */
package com.valnonix.models

/** The panel's notifications: {"data": [{"title", "description", "date"}]}. */
data class AppNotificationModel(var data: List<Notification>? = null) {
    data class Notification(
        var title: String? = null,
        var description: String? = null,
        var date: String? = null
    )
}
