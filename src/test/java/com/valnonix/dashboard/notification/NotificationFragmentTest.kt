/*
 * Checks the Notification screen's two tabs against the server's fixed lists: the default tab
 * lists panel notifications, and tapping the announcement tab swaps the same grid to
 * announcements.
 */
package com.valnonix.dashboard.notification

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.smart.skyvip.R
import com.valnonix.AppHost
import com.valnonix.Catalogue
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest {
    companion object { @JvmStatic @BeforeClass fun server() { AppHost.startServer() } }

    @After fun tearDown() = stopKoin()

    @Test fun listsThePanelsNotificationsAndAnnouncements() {
        val view = Catalogue.open<NotificationFragment>(R.id.cllNotificationView).requireView()
        val grid = view.findViewById<RecyclerView>(R.id.vgvNotification)
        fun titles(): List<String> {
            // Lays the grid out at 1280x720 on every call so its children reflect the latest
            // adapter data; titles come from the laid-out child views, so only items that fit are
            // counted.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
            grid.layout(0, 0, 1280, 720)
            return (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.txtTitle).text.toString() }
        }

        assertTrue(AppHost.runUntil { titles() == listOf("Maintenance tonight", "Catch-up extended") })
        view.findViewById<View>(R.id.tabAnnouncement).performClick()
        assertTrue(AppHost.runUntil { titles() == listOf("Welcome to the stand-in", "New series added") })
    }
}
