/*
 * Holds announcements parsed from the panel's reply; every field defaults to null, so a missing
 * key simply stays null.
 */
package com.valnonix.models

/** The panel's announcements: {"data": [{"title", "description", "date", "image"}]}. */
data class AppAnnouncementModel(var data: List<Announcement>? = null) {
    data class Announcement(
        var title: String? = null,
        var description: String? = null,
        var date: String? = null,
        var image: String? = null
    )
}
