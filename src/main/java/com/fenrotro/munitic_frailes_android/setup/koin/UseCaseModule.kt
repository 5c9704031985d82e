/*
 * Registers five use cases with Koin as factories, so each injection builds a new instance whose
 * one constructor argument is resolved by get() from the Koin graph.
 */
package com.fenrotro.munitic_frailes_android.setup.koin

import com.fenrotro.domain.usecase.DoDeleteAccountUseCase
import com.fenrotro.domain.usecase.DoLoginUseCase
import com.fenrotro.domain.usecase.DoLoginWithFacebookUseCase
import com.fenrotro.domain.usecase.DoRecoverPasswordUseCase
import com.fenrotro.domain.usecase.DoRegisterUseCase
import org.koin.dsl.module

val useCaseModule = module {
    // get() takes its type from the constructor parameter, so a matching definition must be loaded
    // when this is resolved.
    factory { DoRegisterUseCase(get()) }
    factory { DoLoginUseCase(get()) }
    factory { DoRecoverPasswordUseCase(get()) }
    factory { DoDeleteAccountUseCase(get()) }
    factory { DoLoginWithFacebookUseCase(get()) }
}
