package app.viewmodel

import org.koin.core.module.Module
import org.koin.dsl.module

// STAGING ONLY: stands for ViewModelModuleKt.kt while that file is excluded; delete it when that file compiles.
val viewModelModule: Module = module { }
