package com.dorvobex.purplesdk.sdkcore

import org.koin.core.module.Module
import org.koin.dsl.module
import stream.CountlyEvent

/**
 * The SDK's Koin module, started by KoinSetup before the app's view models. Shared state is
 * single: one ConnectionState for every request.
 */
fun getPurpleSdkKoinModule(): Module = module {
    single(definition = ConnectionStateFactory)
    single { CountlyEvent() }
}
