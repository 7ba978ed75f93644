/*
 * Koin definition that returns a fresh StreamService on every invocation; the scope and parameters
 * are never read.
 */
package com.dorvobex.purplesdk.sdkcore

import stream.StreamService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 object StreamServiceFactory: (Scope, ParametersHolder) -> StreamService {

    override fun invoke(scope: Scope, parameters: ParametersHolder): StreamService {

        return StreamService()


    }


}
