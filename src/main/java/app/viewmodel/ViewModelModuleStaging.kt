package app.viewmodel

import com.valnonix.catchup.CatchupViewModel
import com.valnonix.dashboard.favorite.FavoriteViewModel
import com.valnonix.dashboard.home.HomeViewModel
import com.valnonix.dashboard.livetv.LiveTvViewModel
import com.valnonix.dashboard.notification.NotificationViewModel
import com.valnonix.dashboard.series.SeriesViewModel
import com.valnonix.retrofit_api.ApiRepository
import com.valnonix.retrofit_api.ApiService
import com.valnonix.retrofit_api.RetrofitClient
import com.valnonix.search.SearchViewModel
import com.valnonix.settings.ContentViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

// STAGING ONLY: stands for ViewModelModuleKt.kt while that file is excluded; delete it when that file compiles.
val viewModelModule: Module = module {
    viewModel { HomeViewModel() }
    viewModel { LiveTvViewModel() }
    viewModel { FavoriteViewModel() }
    viewModel { CatchupViewModel() }
    single { ApiRepository(get()) }
    single<ApiService> { RetrofitClient.createService(ApiService::class.java) }

    viewModel { SeriesViewModel() }
    viewModel { ContentViewModel() }
    viewModel { SearchViewModel() }
    viewModel { NotificationViewModel(get()) }
}
