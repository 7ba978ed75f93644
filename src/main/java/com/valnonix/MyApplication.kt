/*
 * Sets up process-wide state at start-up: onCreate stores the instance, derives the URL with
 * ServerSetting from a fixed string, initializes PurpleSDK and then starts Koin. The companion
 * accessors that use !! throw until onCreate has run.
 */
package com.valnonix

import android.app.Application
import android.content.Context

import androidx.annotation.Keep

import com.valnonix.utils.CryptoUtils.NativeLoader
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import org.koin.core.context.startKoin

@Keep
class MyApplication : Application() {

    companion object {
        
        var instance: MyApplication? = null
            /**
             * The setter is private, so only onCreate assigns it.
             */
            @Synchronized get
            private set

        var instanceUrl: String? = null
            @Synchronized get
            private set

        val appContext: Context?
            get() = instance

        /**
         * Throws NullPointerException if read before onCreate.
         */
        val requiredContext: Context
            get() = instance!!
        
        
        @JvmStatic
        fun getAppContexts(): Context = requiredContext

        @JvmStatic
        @Keep @JvmName("fjaoiigjeusirgn") fun fjaoiigjeusirgn(): String =
            "https://n10.iptv-portal.example/w/9n582/api/player/mobile/v1/an.json"

        val url: String get() = instanceUrl!!

        val safeAppContext: Context
            get() {
                // Falls back to the Application itself when getApplicationContext returns null.
                return if (instance!!.getApplicationContext() != null) {
                    instance!!.getApplicationContext()
                } else {
                    instance!!
                }
            }
        
        /**
         * Runs once, when the companion is first loaded.
         */
        init {
            NativeLoader.classes2Init0(5)
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        instanceUrl = ServerSetting.url(fjaoiigjeusirgn())
        PurpleSDK.init(this)
        startKoin(KoinSetup(this))
    }
}
