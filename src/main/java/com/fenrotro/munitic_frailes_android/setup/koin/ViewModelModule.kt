/*
 * Declares a Koin module that builds the four screen view models, resolving each constructor
 * argument by type with get().
 */
package com.fenrotro.munitic_frailes_android.setup.koin

import com.fenrotro.munitic_frailes_android.ui.home.HomeViewModel
import com.fenrotro.munitic_frailes_android.ui.login.LoginViewModel
import com.fenrotro.munitic_frailes_android.ui.recoverpassword.RecoverPasswordViewModel
import com.fenrotro.munitic_frailes_android.ui.register.RegisterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Each get() needs a matching definition in some loaded Koin module, or creating the view
    // model fails at runtime.
    viewModel { RegisterViewModel(get(), get()) }

    viewModel { LoginViewModel(get(), get()) }

    viewModel { RecoverPasswordViewModel(get()) }

    viewModel { HomeViewModel(get()) }
}
