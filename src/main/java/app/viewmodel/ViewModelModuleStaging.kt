package app.viewmodel

import com.valnonix.dashboard.livetv.LiveTvViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

// STAGING ONLY: stands for ViewModelModuleKt.kt while that file is excluded; delete it when that file compiles.
val viewModelModule: Module = module {
    viewModel { LiveTvViewModel() }
}
