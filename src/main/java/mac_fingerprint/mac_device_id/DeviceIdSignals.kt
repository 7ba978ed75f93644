/*
 * Passes the DeviceIdProvider through: the signals provider hands out a DeviceIdSignals whose
 * deviceId is exactly the Android ID, with nothing added.
 */
package mac_fingerprint.mac_device_id

import mac_fingerprint.device_id_providers.DeviceIdProvider

/** The device id that logins and activation send. */
class DeviceIdResult(val deviceId: String)

class DeviceIdSignalsProvider(private val provider: DeviceIdProvider) {
    fun signals(): DeviceIdSignals = DeviceIdSignals(provider)
}

class DeviceIdSignals(private val provider: DeviceIdProvider) {
    fun deviceId(): String = provider.androidId()
}
