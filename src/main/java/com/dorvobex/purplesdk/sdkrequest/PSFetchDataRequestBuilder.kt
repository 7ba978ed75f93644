/*
 * Declares the listener setters of a fetch request as infix functions, so they can be written as
 * builder onResponse f onError g.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.PSError

/**
 * Chainable listener setters of a fetch request; each returns the builder so calls can be joined
 * before execute().
 */
interface PSFetchDataRequestBuilder {
    infix fun onResponse(listener: (Int) -> Unit): PSFetchDataRequestBuilder
    infix fun onError(listener: (PSError) -> Unit): PSFetchDataRequestBuilder
}
