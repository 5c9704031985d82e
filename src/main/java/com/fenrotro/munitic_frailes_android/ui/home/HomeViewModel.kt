/*
 * Holds the home screen's state as LiveData that the screen observes through homeData, written
 * only by this class. Logging out and a successful account deletion both clear the stored token.
 * Deletion first runs its use case on the IO context.
 */
package com.fenrotro.munitic_frailes_android.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fenrotro.data.Either
import com.fenrotro.data.HomeScreenState
import com.fenrotro.data.response.MessageResponse
import com.fenrotro.domain.usecase.DoDeleteAccountUseCase
import com.fenrotro.munitic_frailes_android.ui.base.BaseViewModel

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel(private val doDeleteAccountUseCase: DoDeleteAccountUseCase) : BaseViewModel() {

    private val _homeMutableData = MutableLiveData<HomeScreenState<MessageResponse, MessageResponse>>()
    val homeData: LiveData<HomeScreenState<MessageResponse, MessageResponse>> get() = _homeMutableData


    fun doLogOut() {
        prefs.token = ""
        updateUI(HomeScreenState.LogOutSuccess)
    }

    fun doDeleteAccount() {
        uiScope.launch {
            val deleteAccountResult = uiScope.async {
                withContext(ioContext) {
                    doDeleteAccountUseCase.execute()
                }
            }.await()
            // The token is cleared only when the use case returns a Value; on Error the stored
            // token stays and only the error state is posted.
            when (deleteAccountResult) {
                is Either.Error -> {
                    updateUI(HomeScreenState.Error(deleteAccountResult.error))
                }
                is Either.Value -> {
                    prefs.token = ""
                    updateUI(HomeScreenState.DeleteAccountSuccess)
                }
            }
        }
    }

    private fun updateUI(state: HomeScreenState<MessageResponse, MessageResponse>) {
        // postValue hands the state to the main thread, so it works from any thread; if several
        // values are posted before that runs, observers get only the last.
        _homeMutableData.postValue(state)
    }


}
