package com.valnonix.retrofit_api

import cg.f_2
import cg.t_2
import com.valnonix.models.AppAnnouncementModel
import com.valnonix.models.AppNotificationModel
import okhttp3.ResponseBody
import retrofit2.Call

interface ApiService {

    /**
     * Relative path, so it resolves against the base URL set in RetrofitClient; all four
     * parameters are sent as named values on every call.
     */
    @f_2("api/device-by-key")
    fun fetchDeviceByKey(
        @t_2("device_key") deviceKey: String,
        @t_2("device_code") deviceCode: String,
        @t_2("app_name") appName: String,
        @t_2("platform") platform: String,
    ): Call<ResponseBody>

    /**
     * The body arrives as a raw String, not a parsed model.
     */
    @f_2("api/branding")
    fun fetchBranding(@t_2("unique_id") brandCode: String): Call<String>

    @f_2("api/announcement")
    fun fetchAnnouncement(): Call<AppAnnouncementModel>

    @f_2("api/notifications")
    fun fetchNotifications(): Call<AppNotificationModel>
}
