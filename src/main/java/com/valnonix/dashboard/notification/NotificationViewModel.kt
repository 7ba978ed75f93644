/*
 * Fetches the panel's announcements and notifications through the repository and exposes each as
 * read-only LiveData, so views observe the results instead of receiving callbacks. The two loads
 * are independent and may be called in any order. Each one posts from its callback, so the result
 * may arrive from a background thread.
 */
package com.valnonix.dashboard.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnonix.models.AppAnnouncementModel
import com.valnonix.models.AppNotificationModel
import com.valnonix.retrofit_api.ApiRepository

/** The panel's announcements and notifications; a failed request posts an empty list. */
class NotificationViewModel(private val repository: ApiRepository) : ViewModel() {
    private val _announcements = MutableLiveData<List<AppAnnouncementModel.Announcement>>()
    val announcements: LiveData<List<AppAnnouncementModel.Announcement>> = _announcements
    private val _notifications = MutableLiveData<List<AppNotificationModel.Notification>>()
    val notifications: LiveData<List<AppNotificationModel.Notification>> = _notifications

    /**
     * On success a null data field becomes an empty list, so observers never get null and cannot
     * tell an empty response from a failed one.
     */
    fun loadAnnouncements() = repository.getAnnouncement(
        { _announcements.postValue(it.data.orEmpty()) },
        { _announcements.postValue(emptyList()) })

    fun loadNotifications() = repository.getNotifications(
        { _notifications.postValue(it.data.orEmpty()) },
        { _notifications.postValue(emptyList()) })
}
