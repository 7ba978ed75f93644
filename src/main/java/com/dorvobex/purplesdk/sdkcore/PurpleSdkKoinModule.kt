package com.dorvobex.purplesdk.sdkcore

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The SDK's Koin module, started by KoinSetup before the app's view models.
 */
fun getPurpleSdkKoinModule(): Module = module {
}
