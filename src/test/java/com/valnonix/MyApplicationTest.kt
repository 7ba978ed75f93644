package com.valnonix

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    @After fun tearDown() = stopKoin()

    @Test fun startsAndStartsKoinWithKoinSetup() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        assertSame(app, MyApplication.instance)
        assertEquals(ServerSetting.url(MyApplication.fjaoiigjeusirgn()), MyApplication.instanceUrl)
        assertSame(app, GlobalContext.get().get<Context>())
    }
}
