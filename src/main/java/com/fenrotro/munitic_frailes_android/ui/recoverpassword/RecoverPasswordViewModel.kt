/*
 * Checks the email of a password-recovery request and, only if it passes, runs the recovery use
 * case, publishing each step as a screen state. Control goes from check to doRecoverPassword, and
 * every state reaches observers through updateUI. The screen sees either EmailInvalid alone, or
 * Loading followed by Error or Success.
 */
package com.fenrotro.munitic_frailes_android.ui.recoverpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fenrotro.data.Either
import com.fenrotro.data.RecoverPasswordScreenState
import com.fenrotro.data.RecoverPasswordScreenState.EmailInvalid
import com.fenrotro.data.RecoverPasswordScreenState.Error
import com.fenrotro.data.RecoverPasswordScreenState.Loading
import com.fenrotro.data.RecoverPasswordScreenState.Success
import com.fenrotro.data.request.RecoverPasswordRequest
import com.fenrotro.data.response.MessageResponse
import com.fenrotro.domain.usecase.DoRecoverPasswordUseCase
import com.fenrotro.munitic_frailes_android.setup.extension.isValidEmail
import com.fenrotro.munitic_frailes_android.ui.base.BaseViewModel

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecoverPasswordViewModel(
        private val doRecoverPasswordUseCase: DoRecoverPasswordUseCase
) : BaseViewModel() {
    /**
     * Both type arguments are MessageResponse, so error and success states carry the same response
     * type.
     */
    private val _recoverPasswordMutableData = MutableLiveData<RecoverPasswordScreenState<MessageResponse, MessageResponse>>()
    val recoverPasswordData: LiveData<RecoverPasswordScreenState<MessageResponse, MessageResponse>>
        get() = _recoverPasswordMutableData

    fun check(
            request: RecoverPasswordRequest
    ) {
        with(request) {

            // An invalid email stops here, so the use case never runs and no Loading state is
            // posted.
            if (!email.isValidEmail()) {
                updateUI(
                        EmailInvalid
                )
                return
            }

            doRecoverPassword(request = this)
        }
    }

    private fun doRecoverPassword(request: RecoverPasswordRequest) {
        // Loading is posted before the coroutine starts, so the screen can show progress during
        // the call.
        updateUI(Loading)
        uiScope.launch {
            // The use case itself runs on the IO context
            val result =
                    uiScope.async {
                        withContext(ioContext) {
                            doRecoverPasswordUseCase.execute(request)
                        }
                    }.await()

            // Each Either branch maps to one screen state, passing the error or value through
            // unchanged.
            when (result) {
                is Either.Error -> {
                    updateUI(
                            Error(result.error)
                    )
                }

                is Either.Value -> {
                    updateUI(
                            Success(result.value)
                    )
                }
            }
        }
    }

    private fun updateUI(state: RecoverPasswordScreenState<MessageResponse, MessageResponse>) {
        // postValue can be called from any thread. If several values are posted before the main
        // thread handles them, observers receive only the last.
        _recoverPasswordMutableData.postValue(state)
    }
}
