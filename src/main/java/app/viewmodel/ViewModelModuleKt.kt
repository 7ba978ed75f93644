/*
 * Registers a Koin module that gives the app one shared API service, built by RetrofitClient, and
 * one shared ApiRepository, plus factories for every screen's view model. Each get() call fills a
 * constructor argument from the container by its parameter type.
 */
package app.viewmodel

import com.valnonix.DeviceAuthViewModel
import com.valnonix.catchup.CatchupViewModel
import com.valnonix.dashboard.favorite.FavoriteViewModel
import com.valnonix.dashboard.home.HomeViewModel
import com.valnonix.dashboard.livetv.LiveTvViewModel
import com.valnonix.dashboard.movies.MoviesViewModel
import com.valnonix.dashboard.notification.NotificationViewModel
import com.valnonix.dashboard.series.SeriesViewModel
import com.valnonix.details.SeriesDetailsViewModel
import com.valnonix.details.VodDetailsViewModel
import com.valnonix.login.LoginViewModel
import com.valnonix.player.PlayerViewModel
import com.valnonix.playlist.PlaylistViewModel
import com.valnonix.retrofit_api.ApiRepository
import com.valnonix.retrofit_api.ApiService
import com.valnonix.retrofit_api.RetrofitClient
import com.valnonix.search.SearchViewModel
import com.valnonix.settings.ContentViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {

    // The order of definitions here does not matter, because Koin builds a single only when it is
    // first requested.
    single { ApiRepository(get()) }
    // createService runs once, and every later request reuses that instance.
    single<ApiService> { RetrofitClient.createService(ApiService::class.java) }

    // If no loaded module provides the parameter type, Koin fails when this view model is first
    // requested.
    viewModel { LoginViewModel(get()) }
    viewModel { DeviceAuthViewModel(get()) }
    // Each viewModel is kept per ViewModelStore owner, so it survives configuration changes.
    viewModel { HomeViewModel() }
    viewModel { LiveTvViewModel() }
    viewModel { MoviesViewModel() }
    viewModel { SeriesViewModel() }
    viewModel { VodDetailsViewModel() }
    viewModel { PlayerViewModel() }

    viewModel { FavoriteViewModel() }

    viewModel { CatchupViewModel() }
    viewModel { SeriesDetailsViewModel() }
    viewModel { ContentViewModel() }
    viewModel { SearchViewModel() }

    viewModel { PlaylistViewModel(get()) }
    viewModel { NotificationViewModel(get()) }
}
