/*
 * Builds Retrofit implementations of endpoint interfaces such as ApiService. Each createService
 * call creates its own Gson, OkHttp client and Retrofit instance, so services share only
 * ServerSetting.interceptor.
 */
package com.valnonix.retrofit_api

import com.google.gson.GsonBuilder
import com.valnonix.ServerSetting
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitClient {

  // Body-level logging interceptor; it is not attached to the client below
  @JvmField
  val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

  fun <S> createService(serviceClass: Class<S>): S {

    // Lenient mode lets Gson accept JSON that strict parsing would reject.
    val gson = GsonBuilder().setLenient().create()

    val httpClient = OkHttpClient.Builder().apply {
      connectTimeout(30, TimeUnit.SECONDS)
      readTimeout(3, TimeUnit.MINUTES)
      writeTimeout(1, TimeUnit.MINUTES)
      // Every request made through the created service passes through ServerSetting.interceptor.
      addInterceptor(ServerSetting.interceptor)
    }

    val retrofit = Retrofit.Builder().apply {
      baseUrl("https://portal.example/w/panel/api/")
      client(httpClient.build())
      // Retrofit tries converters in registration order, and Gson accepts any type, so scalars
      // must come first for String responses to arrive as plain text.
      addConverterFactory(ScalarsConverterFactory.create())
      addConverterFactory(GsonConverterFactory.create(gson))
    }.build()

    return retrofit.create(serviceClass)
  }
}
