package app.auth

/** The stages of an EPG download that PSEpgDownloaderParser reports. */
enum class BroadcastStatus { RUNNING, COMPLETED, FAILED }
