/*
 * Registers AuthenticationProvider as a single, and Koin resolves its one argument from the loaded
 * modules.
 */
package com.fenrotro.munitic_frailes_android.setup.koin

import com.fenrotro.domain.provider.AuthenticationProvider
import org.koin.dsl.module

val domainModule = module {
    single<AuthenticationProvider> {
        AuthenticationProvider(
            get()
        )
    }

}
