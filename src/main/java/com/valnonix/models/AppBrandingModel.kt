/*
 * Holds the parsed branding reply; each field is nullable with a null default, so an omitted key
 * stays null.
 */
package com.valnonix.models

/** The panel's branding reply: {"data": {"app_mode", "wide_logo", "background_image"}}. */
data class AppBrandingModel(var data: Data? = null) {
    data class Data(
        var app_mode: String? = null,
        var wide_logo: String? = null,
        var background_image: String? = null
    )
}
