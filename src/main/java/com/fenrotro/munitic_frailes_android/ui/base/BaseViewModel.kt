package com.fenrotro.munitic_frailes_android.ui.base

import androidx.lifecycle.ViewModel
import com.fenrotro.munitic_frailes_android.setup.client.Prefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

/**
 * uiScope runs on the main thread and is cancelled with the view model; ioContext is for the
 * calls that block.
 */
abstract class BaseViewModel : ViewModel(), KoinComponent {

    val prefs: Prefs by inject()

    val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val ioContext: CoroutineContext = Dispatchers.IO

    open fun init() {}

    override fun onCleared() {
        super.onCleared()
        uiScope.cancel()
    }
}
