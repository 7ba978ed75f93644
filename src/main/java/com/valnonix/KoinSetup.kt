package com.valnonix

import app.viewmodel.viewModelModule
import com.dorvobex.purplesdk.sdkcore.getPurpleSdkKoinModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * Koin start-up block: registers the application context and the modules.
 */
class KoinSetup(private val application: MyApplication) : Function1<KoinApplication, Unit> by configureKoinInternal(application)

/**
 * Curried so KoinSetup can be built from an application and then invoked as the Koin start-up
 * block.
 */
private val configureKoinInternal: (MyApplication) -> (KoinApplication) -> Unit = { application ->
    {
        // Registered before the modules so their definitions can resolve the context.
        it.androidContext(application)
        it.modules(
            // base sdk koin module
            getPurpleSdkKoinModule(),
            viewModelModule
        )
    }
}
