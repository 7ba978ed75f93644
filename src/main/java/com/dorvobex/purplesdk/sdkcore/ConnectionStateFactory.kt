/*
 * Koin definition that builds a new ConnectionState on each invocation, using neither the scope
 * nor the parameters.
 */
package com.dorvobex.purplesdk.sdkcore

import app.stream.ConnectionState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 object ConnectionStateFactory:(Scope, ParametersHolder)->ConnectionState {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConnectionState {
        return ConnectionState()
    }
}
