/*
 * Scans the compiled classes next to MyApplication for activities and asks the package manager
 * whether the manifest declares each one; the failure message names every undeclared class.
 */
package com.valnonix

import android.app.Activity
import android.content.ComponentName
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    @After fun tearDown() = stopKoin()

    /** A device starts only the activities that the manifest declares: each activity of the app is there. */
    @Test fun theManifestDeclaresEveryActivity() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        // File(URI) accepts only a file: URI, so this needs the classes as a directory on disk,
        // not inside a jar.
        val dir = File(javaClass.classLoader!!.getResource("com/valnonix/MyApplication.class")!!.toURI()).parentFile
        val missing = dir.walk().map { it.relativeTo(dir).path }.filter { it.endsWith("Activity.class") }
            .map { "com.valnonix." + it.removeSuffix(".class").replace('/', '.') }
            .filter { Activity::class.java.isAssignableFrom(Class.forName(it)) }
            .filter { runCatching { app.packageManager.getActivityInfo(ComponentName(app, it), 0) }.isFailure }.toList()
        assertEquals(listOf<String>(), missing)
    }
}
