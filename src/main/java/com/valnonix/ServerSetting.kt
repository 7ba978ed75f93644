/*
 * Rewrites request URLs to a server named in a system property. url swaps the scheme, host and
 * port and keeps the path and query, and interceptor applies it to every OkHttp request that
 * passes through it.
 */
package com.valnonix

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor

/**
 * The one setting that points every URL the code names at another server: the system property
 * `skyvip.server` (an origin such as http://127.0.0.1:8089). Unset, the code's URLs stand.
 */
object ServerSetting {
    const val PROPERTY = "skyvip.server"

    /** The URL with its origin replaced by the setting's, path and query kept; loopback URLs stay. */
    fun url(original: String): String {
        // An unset property, or one that does not parse as an HTTP URL, leaves every URL
        // unchanged.
        val server = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return original
        val url = original.toHttpUrlOrNull() ?: return original
        if (url.host == "127.0.0.1" || url.host == "localhost") return original
        return url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()
    }

    val interceptor = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(url(request.url.toString()).toHttpUrl()).build())
    }
}
