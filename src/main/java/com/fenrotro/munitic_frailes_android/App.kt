/*
 * Application entry point that starts Koin once per process in onCreate, so bindings exist before
 * any activity or service resolves them.
 */
package com.fenrotro.munitic_frailes_android

import androidx.multidex.MultiDexApplication
import com.fenrotro.munitic_frailes_android.setup.koin.appModule
import com.fenrotro.munitic_frailes_android.setup.koin.domainModule
import com.fenrotro.munitic_frailes_android.setup.koin.useCaseModule
import com.fenrotro.munitic_frailes_android.setup.koin.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class App : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidContext(this@App)
            androidLogger()
            // Bindings resolve only from these four modules; a module left out of this list makes
            // its definitions unresolvable at runtime.
            modules(listOf(appModule, domainModule, useCaseModule, viewModelModule))
        }

    }
}
