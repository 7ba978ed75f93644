/*
 * Registers the SDK's Koin definitions: the Room database with its step-by-step migrations, a
 * Retrofit ApiService over OkHttp, and the repositories and parsers that receive these through
 * get().
 */
package com.dorvobex.purplesdk.sdkcore

import androidx.room.Room
import api.repository.ApiService
import api.repository.PSApiRepository
import app.auth.BackupDbData
import app.auth.PSEpgDownloaderParser
import com.valnonix.ServerSetting
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkrequest.PSDbRequest
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import stream.CountlyEvent

/**
 * The SDK's Koin module, started by KoinSetup before the app's view models. Shared state is
 * single: one database, ConnectionState and parser for every request. Each request gets its own
 * repository, since a DNS login cancels its repository's scope once a server answers.
 */
fun getPurpleSdkKoinModule(): Module = module {
    // The migrations cover every step from 1 to 14. No fallback is set, so opening a database
    // whose version is outside this chain throws instead of wiping the data.
    single<PSDatabase> {
        Room.databaseBuilder(androidContext(), PSDatabase::class.java, "purplesdk.db")
            .addMigrations(
                PSDatabase.MIGRATION_1_2, PSDatabase.MIGRATION_2_3, PSDatabase.MIGRATION_3_4,
                PSDatabase.MIGRATION_4_5, PSDatabase.MIGRATION_5_6, PSDatabase.MIGRATION_6_7,
                PSDatabase.MIGRATION_7_8, PSDatabase.MIGRATION_8_9, PSDatabase.MIGRATION_9_10,
                PSDatabase.MIGRATION_10_11, PSDatabase.MIGRATION_11_12, PSDatabase.MIGRATION_12_13,
                PSDatabase.MIGRATION_13_14
            )
            .build()
    }
    // ConnectionStateFactory is passed as the definition itself, so Koin calls it once to build
    // the singleton.
    single(definition = ConnectionStateFactory)
    single { BackupDbData(get()) }
    single(definition = AuthParserFactory)
    // Every call names its full URL (@Url), so the base URL is never used.
    single<ApiService> {
        // Scalars is added before Gson, so String bodies stay raw text and Gson converts the other
        // types. Every call passes through ServerSetting.interceptor.
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor(ServerSetting.interceptor).build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
    factory { PSApiRepository(get(), get()) }
    single { CountlyEvent() }
    factory { PSEpgDownloaderParser(get(), get()) }
    single { PSDbRequest() }
}
