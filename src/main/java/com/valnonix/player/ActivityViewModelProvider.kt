/*
 * Builds the activity's PlayerViewModel through Koin when invoked. It uses the activity's view
 * model store, creation extras and Koin scope, so a lazy delegate can call it only after the
 * activity exists.
 */
package com.valnonix.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<PlayerViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PlayerViewModel {
        val store = activity.viewModelStore
        // A missing producer, or one that returns null, falls back to the activity's default
        // extras.
        val creationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel(
            PlayerViewModel::class,
            store,
            extras = creationExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
