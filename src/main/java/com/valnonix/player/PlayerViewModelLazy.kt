/*
 * Resolves the activity's PlayerViewModel through Koin when invoked, so it can serve as a lazy
 * initializer. Each call reads the activity's view model store, creation extras and Koin scope at
 * that moment, so it must run only once the activity can supply them.
 */
package com.valnonix.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlayerViewModelLazy(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PlayerViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PlayerViewModel {
        val viewModelStore = activity.viewModelStore
        // Falls back to the activity's default creation extras when no producer is given.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel(
            PlayerViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
