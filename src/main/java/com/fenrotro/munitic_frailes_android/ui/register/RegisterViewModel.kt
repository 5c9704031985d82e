/*
 * Validates a registration form one field at a time, then runs registration or Facebook login off
 * the main thread and publishes each outcome as a screen state through LiveData. check stops at
 * the first rule that fails and posts the matching error, so only a fully valid request reaches
 * doRegister. Both network paths post Loading first, run their use case on ioContext, and map
 * Either.Error to Error and Either.Value to Success. Every state goes through updateUI, so
 * observers of registerData see a single ordered stream.
 */
package com.fenrotro.munitic_frailes_android.ui.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fenrotro.data.Either
import com.fenrotro.data.RegisterScreenState
import com.fenrotro.data.request.LoginFacebookRequest
import com.fenrotro.data.request.RegisterRequest
import com.fenrotro.data.response.MessageResponse
import com.fenrotro.domain.usecase.DoLoginWithFacebookUseCase
import com.fenrotro.domain.usecase.DoRegisterUseCase
import com.fenrotro.munitic_frailes_android.setup.extension.isValidCP
import com.fenrotro.munitic_frailes_android.setup.extension.isValidEmail
import com.fenrotro.munitic_frailes_android.setup.extension.isValidPassword
import com.fenrotro.munitic_frailes_android.setup.extension.isValidPhone
import com.fenrotro.munitic_frailes_android.setup.extension.isValidRepeatPassword
import com.fenrotro.munitic_frailes_android.ui.base.BaseViewModel

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterViewModel(
    private val doRegisterUseCase: DoRegisterUseCase,
    private val doLoginWithFacebookUseCase: DoLoginWithFacebookUseCase
) : BaseViewModel() {

    /**
     * Only this class writes states here, while the screen observes them through the read-only
     * registerData.
     */
    private val _registerMutableData =
        MutableLiveData<RegisterScreenState<Any, MessageResponse>>()

    val registerData: LiveData<RegisterScreenState<Any, MessageResponse>> = _registerMutableData

    /**
     * The order of the branches decides which single error is shown: a request with an empty name
     * and a bad email posts only NameEmptyError.
     */
    fun check(request: RegisterRequest) {
        when {
            request.name.isEmpty() -> updateUI(RegisterScreenState.NameEmptyError)
            request.surname.isEmpty() -> updateUI(RegisterScreenState.SurnamesEmptyError)
            request.city.isEmpty() -> updateUI(RegisterScreenState.CityEmptyError)
            !request.postcode.isValidCP() -> updateUI(RegisterScreenState.CPInvalid)
            !request.email.isValidEmail() -> updateUI(RegisterScreenState.EmailInvalid)
            !request.phone.isValidPhone() -> updateUI(RegisterScreenState.PhoneInvalid)
            !request.password.isValidPassword() -> updateUI(RegisterScreenState.PasswordInvalid)
            // The repeated password is compared with the password only after the password itself
            // has passed its own rule.
            !request.repeatPassword.isValidRepeatPassword(request.password) -> updateUI(RegisterScreenState.RepeatPasswordInvalid)
            else -> doRegister(request)
        }
    }

    private fun doRegister(request: RegisterRequest) {
        updateUI(RegisterScreenState.Loading)
        uiScope.launch {
            val result = uiScope.async {
                // The use case runs on ioContext, and the await suspends this coroutine until it
                // returns, so the result is handled back in uiScope.
                withContext(ioContext) {
                    doRegisterUseCase.execute(request)
                }
            }.await()

            when (result) {
                is Either.Error -> updateUI(RegisterScreenState.Error(result.error))
                is Either.Value -> updateUI(RegisterScreenState.Success(result.value))
            }
        }
    }

    fun doLoginWithFacebook(request: LoginFacebookRequest) {
        updateUI(RegisterScreenState.Loading)

        uiScope.launch {
            val result = uiScope.async {
                withContext(ioContext) {
                    doLoginWithFacebookUseCase.execute(request)
                }
            }.await()

            when (result) {
                is Either.Error -> updateUI(RegisterScreenState.Error(result.error))
                is Either.Value -> {
                    // The token is stored before Success is posted, so an observer reacting to
                    // Success can already read it from prefs.
                    prefs.token = result.value.token
                    updateUI(RegisterScreenState.Success(result.value))
                }
            }
        }
    }

    private fun updateUI(state: RegisterScreenState<Any, MessageResponse>) {
        // postValue can be called from any thread. If several states are posted before the main
        // thread runs, only the last one is delivered, so a fast Loading followed by Error may
        // reach observers as Error alone.
        _registerMutableData.postValue(state)
    }
}
