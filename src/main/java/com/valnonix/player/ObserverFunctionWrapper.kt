/*
 * Adapts a Kotlin function into a LiveData Observer. Equality and hash follow the wrapped
 * function, so two wrappers of the same function count as the same observer when added or removed.
 */
package com.valnonix.player

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionWrapper<T>(private val function: Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
