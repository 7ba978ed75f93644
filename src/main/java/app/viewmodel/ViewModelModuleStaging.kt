package app.viewmodel

import com.valnonix.DeviceAuthViewModel
import com.valnonix.dashboard.livetv.LiveTvViewModel
import com.valnonix.login.LoginViewModel
import com.valnonix.playlist.PlaylistViewModel
import com.valnonix.retrofit_api.ApiRepository
import com.valnonix.retrofit_api.ApiService
import com.valnonix.retrofit_api.RetrofitClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

// STAGING ONLY: stands for ViewModelModuleKt.kt while that file is excluded; delete it when that file compiles.
val viewModelModule: Module = module {
    single { ApiRepository(get()) }
    single<ApiService> { RetrofitClient.createService(ApiService::class.java) }

    viewModel { LoginViewModel(get()) }
    viewModel { DeviceAuthViewModel(get()) }
    viewModel { LiveTvViewModel() }

    viewModel { PlaylistViewModel(get()) }
}
