/*
 * Builds a device-id signals provider from the context's content resolver on the caller's thread,
 * then reads the id on one shared background thread and hands it to the listener. Requests queue
 * on that single worker, so they resolve one at a time in submission order, and the listener never
 * runs on the caller's thread.
 */
package deviceid

import android.content.Context
import mac_fingerprint.device_id_providers.DeviceIdProvider
import mac_fingerprint.mac_device_id.DeviceIdResult
import mac_fingerprint.mac_device_id.DeviceIdSignalsProvider
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DeviceIdLoader {

    companion object {
        private val executor: ExecutorService = Executors.newSingleThreadExecutor()
        fun fetchDeviceId(context: Context, listener: (DeviceIdResult) -> Unit) {
            // The provider is built before the hand-off, so the queued task captures only the
            // listener and provider, not the Context.
            val signalsProvider = createSignalsProvider(context)

            executor.execute {
                deliverDeviceId(listener, signalsProvider)
            }
        }
        private fun deliverDeviceId(
            listener: (DeviceIdResult) -> Unit,
            signalsProvider: DeviceIdSignalsProvider
        ) {

            listener.invoke(DeviceIdResult(signalsProvider.signals().deviceId()))
        }
        fun createSignalsProvider(context: Context, ): DeviceIdSignalsProvider {
            return DeviceIdSignalsProvider(createDeviceIdProvider(context))
        }

        fun createDeviceIdProvider(context: Context,): DeviceIdProvider {
            // The !! throws NullPointerException here if the context returns no content resolver.
            return DeviceIdProvider(context.contentResolver!!)
        }
    }

}
