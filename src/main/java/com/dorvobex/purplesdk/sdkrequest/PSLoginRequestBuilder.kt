/*
 * Fluent builder contract: each method returns the builder, so listeners and options chain before
 * execution.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.PSError

interface PSLoginRequestBuilder {
    fun onResponse(listener: (Int) -> Unit): PSLoginRequestBuilder
    fun onError(listener: (PSError) -> Unit): PSLoginRequestBuilder
    fun setAsDefaultProfile(): PSLoginRequestBuilder
}
