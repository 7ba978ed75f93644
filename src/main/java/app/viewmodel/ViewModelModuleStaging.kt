package app.viewmodel

import com.valnonix.DeviceAuthViewModel
import com.valnonix.catchup.CatchupViewModel
import com.valnonix.dashboard.favorite.FavoriteViewModel
import com.valnonix.dashboard.home.HomeViewModel
import com.valnonix.dashboard.livetv.LiveTvViewModel
import com.valnonix.dashboard.movies.MoviesViewModel
import com.valnonix.dashboard.notification.NotificationViewModel
import com.valnonix.dashboard.series.SeriesViewModel
import com.valnonix.login.LoginViewModel
import com.valnonix.playlist.PlaylistViewModel
import com.valnonix.retrofit_api.ApiRepository
import com.valnonix.retrofit_api.ApiService
import com.valnonix.retrofit_api.RetrofitClient
import com.valnonix.search.SearchViewModel
import com.valnonix.settings.ContentViewModel
import com.valnonix.details.SeriesDetailsViewModel
import com.valnonix.details.VodDetailsViewModel
import com.valnonix.player.PlayerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

// STAGING ONLY: stands for ViewModelModuleKt.kt while that file is excluded; delete it when that file compiles.
val viewModelModule: Module = module {
    viewModel { HomeViewModel() }
    viewModel { FavoriteViewModel() }
    viewModel { CatchupViewModel() }
    single { ApiRepository(get()) }
    single<ApiService> { RetrofitClient.createService(ApiService::class.java) }

    viewModel { LoginViewModel(get()) }
    viewModel { DeviceAuthViewModel(get()) }
    viewModel { LiveTvViewModel() }
    viewModel { MoviesViewModel() }
    viewModel { SeriesViewModel() }
    viewModel { ContentViewModel() }
    viewModel { SearchViewModel() }

    viewModel { PlaylistViewModel(get()) }
    viewModel { NotificationViewModel(get()) }
    viewModel { VodDetailsViewModel() }
    viewModel { PlayerViewModel() }
    viewModel { SeriesDetailsViewModel() }
}
