package com.valnonix.retrofit_api

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object RetrofitClient {

  // Body-level logging interceptor; it is not attached to the client below
  @JvmField
  val loggingInterceptor = xd.a_2().h(xd.a_2.a_3.BODY)

  fun <S> createService(serviceClass: Class<S>): S {

    // Lenient parsing lets Gson accept JSON that strict mode would reject.
    val gson = GsonBuilder().setLenient().create()

    val httpClient = OkHttpClient.Builder().apply {
      k(30, TimeUnit.SECONDS)
      R0(3, TimeUnit.MINUTES)
      j0(1, TimeUnit.MINUTES)
    }

    val retrofit = Retrofit.Builder().apply {
      // The trailing slash matters: relative endpoint paths are appended after the last slash of
      // the base URL.
      baseUrl("https://portal.example/w/panel/api/")
      j(httpClient.f())
      b(bg.c_2.f())
      b(zf.a_2.g(gson))
    }.f()

    // Each call builds a new client and Retrofit instance; nothing is cached between calls.
    return retrofit.create(serviceClass)
  }
}
