/*
 * Launches the app's launcher activity the way the system would and reports where the app ends up.
 * The launcher is found by asking the package manager for ACTION_MAIN with CATEGORY_LAUNCHER in
 * the app's own package. AppHost.settle then follows activity starts until none come, and
 * printTexts walks the final view tree.
 */
package com.valnonix

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (mvn -B -Pstart test): starts the stand-in server, launches the manifest's
 * launcher activity under Robolectric, runs the app with the real clock until it settles, then prints the
 * activity on screen and the visible text of its views. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        @JvmStatic @BeforeClass fun server() { println("Stand-in server: http://127.0.0.1:" + AppHost.startServer()) }
    }

    @Test fun start() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() fails the run if the manifest declares no launcher activity.
        val info = app.packageManager.queryIntentActivities(launch, 0).first()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.activityInfo.name) as Class<Activity>
        // The intent names the class explicitly, so the built activity gets a launch intent that
        // points at itself.
        val shown = AppHost.settle(Robolectric.buildActivity(cls, launch.setClassName(app, cls.name)).setup().get())
        println("On screen: ${shown.javaClass.name}")
        printTexts(shown.window.decorView)
    }

    private fun printTexts(view: View) {
        // A hidden view hides its whole subtree, so the walk stops there.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
