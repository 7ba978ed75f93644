/*
 * Drives the app under Robolectric for the end-to-end tests. It starts the StubServer and
 * publishes its URL through a system property, and it pumps the main looper while real time
 * passes. It also launches the activities the app asks for. runUntil is the wait the other helpers
 * build on: followStarted launches one queued start, playVideos ends running VideoViews, and
 * settle combines them until no new activity appears.
 */
package com.valnonix

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/**
 * The host's part that Robolectric leaves to its caller: the stand-in server, the main looper run against
 * the real clock, and the activities the app starts, launched as the system would.
 */
object AppHost {

    /** Starts the stand-in server once and points the app's setting at it; call before the app is created (@BeforeClass). */
    fun startServer(): Int {
        val port = StubServer.start(0)
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:$port")
        return port
    }

    /**
     * Throws if startServer has not run in this JVM, because the property is then unset.
     */
    fun serverUrl(): String = System.getProperty(ServerSetting.PROPERTY)!!

    /** Runs the main looper against the real clock until [done] holds or [timeoutMs] passes; returns [done]. */
    fun runUntil(timeoutMs: Long = 30_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // idleFor moves the looper's clock 50 ms forward and runs whatever falls due; the
            // sleep then gives background threads real time, since the looper does not drive their
            // work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(50)
        }
        // One last check after the deadline, so a condition met during the final sleep still
        // counts.
        return done()
    }

    /** Launches the activity that the app started last, if any, and returns it. */
    fun followStarted(): Activity? {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        // nextStartedActivity takes the intent off the queue, so each start is launched once; null
        // means nothing is waiting.
        val intent = shadowOf(app).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume, as a launch by the system
        // would.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Plays out the clips that [activity] shows: each started, visible VideoView reaches its end, as on a device. */
    fun playVideos(activity: Activity) {
        fun walk(view: View) {
            if (view is VideoView && view.isShown && shadowOf(view).currentVideoState == org.robolectric.shadows.ShadowVideoView.START) {
                // Stops the view, then calls its completion listener with a null player.
                view.stopPlayback()
                shadowOf(view).onCompletionListener?.onCompletion(null)
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
    }

    /** Runs the app until it settles on one activity (none started for [quietMs]); returns that activity. */
    fun settle(first: Activity, timeoutMs: Long = 30_000, quietMs: Long = 3_000): Activity {
        var current = first
        var quietSince = System.currentTimeMillis()
        val end = System.currentTimeMillis() + timeoutMs
        // Ends on timeout or after quietMs with no new activity; every launch resets quietSince.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < quietMs) {
            playVideos(current)
            runUntil(200)
            followStarted()?.let { current = it; quietSince = System.currentTimeMillis() }
        }
        return current
    }
}
