/*
 * Reads the ANDROID_ID secure setting through the given ContentResolver and turns a null reply
 * into an empty string.
 */
package mac_fingerprint.device_id_providers

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.provider.Settings

/** The device's Android ID ("" when the system has none). */
class DeviceIdProvider(private val contentResolver: ContentResolver) {
    @SuppressLint("HardwareIds")
    fun androidId(): String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
