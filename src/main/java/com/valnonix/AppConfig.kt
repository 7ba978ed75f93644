package com.valnonix

/** App-wide settings that the dashboard reads. */
object AppConfig {
    /** No consent to personalised ads is given. */
    const val AD_CONSENT = false
}
