/*
 * Declares the Retrofit GET endpoints for device lookup, branding, announcements and
 * notifications. Each method returns an unexecuted Call that the caller must execute or enqueue.
 */
package com.valnonix.retrofit_api

import retrofit2.http.GET
import retrofit2.http.Query
import com.valnonix.models.AppAnnouncementModel
import com.valnonix.models.AppNotificationModel
import okhttp3.ResponseBody
import retrofit2.Call

interface ApiService {

    /**
     * The response comes back as a raw ResponseBody, so the caller parses it.
     */
    @GET("api/device-by-key")
    fun fetchDeviceByKey(
        @Query("device_key") deviceKey: String,
        @Query("device_code") deviceCode: String,
        @Query("app_name") appName: String,
        @Query("platform") platform: String,
    ): Call<ResponseBody>

    /**
     * The String result is produced by the scalars converter registered in RetrofitClient.
     */
    @GET("api/branding")
    fun fetchBranding(@Query("unique_id") brandCode: String): Call<String>

    @GET("api/announcement")
    fun fetchAnnouncement(): Call<AppAnnouncementModel>

    @GET("api/notifications")
    fun fetchNotifications(): Call<AppNotificationModel>
}
