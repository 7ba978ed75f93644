package com.dorvobex.purplesdk.sdkcore

import app.auth.AuthParser
import app.auth.BackupDbData
import app.stream.ConnectionState
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 /**
  * Koin definition that pulls the database, connection state and backup reader from the same scope,
  * so all three must be registered there or resolution fails.
  */
 object AuthParserFactory:(Scope, ParametersHolder)->AuthParser {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthParser {
        return AuthParser(
            psData = scope.get<PSDatabase>(),
            psData2 = scope.get<ConnectionState>(),
            backupDbData = scope.get<BackupDbData>()
        )
    }
}
