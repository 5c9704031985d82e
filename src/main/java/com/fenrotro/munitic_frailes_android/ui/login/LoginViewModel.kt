/*
 * Drives a login screen by publishing LoginScreenState values through one LiveData. Email logins
 * are validated locally first, and only a request that passes both checks reaches the login use
 * case. Both login paths post Loading, run their use case under ioContext, then post Error or
 * Success. On success the returned token is written to prefs before Success is posted.
 */
package com.fenrotro.munitic_frailes_android.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fenrotro.data.Either
import com.fenrotro.data.LoginScreenState
import com.fenrotro.data.request.LoginFacebookRequest
import com.fenrotro.data.request.LoginRequest
import com.fenrotro.data.response.LoginResponse
import com.fenrotro.data.response.MessageResponse
import com.fenrotro.domain.usecase.DoLoginUseCase
import com.fenrotro.domain.usecase.DoLoginWithFacebookUseCase
import com.fenrotro.munitic_frailes_android.setup.extension.isValidEmail
import com.fenrotro.munitic_frailes_android.setup.extension.isValidPassword
import com.fenrotro.munitic_frailes_android.ui.base.BaseViewModel

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel(
    private val doLoginUseCase: DoLoginUseCase,
    private val doLoginWithFacebookUseCase: DoLoginWithFacebookUseCase
) : BaseViewModel() {

    /**
     * The mutable backing field stays private, so only this class can post states while observers
     * get the read-only loginData.
     */
    private val _loginMutableData = MutableLiveData<LoginScreenState<LoginResponse, MessageResponse>>()
    val loginData: LiveData<LoginScreenState<LoginResponse, MessageResponse>>
        get() = _loginMutableData

    /**
     * Email is checked before password, so a request with both invalid only yields EmailInvalid.
     */
    fun check(request: LoginRequest) {
        if (!request.email.isValidEmail()) {
            updateUI(LoginScreenState.EmailInvalid)
        } else if (!request.password.isValidPassword()) {
            updateUI(LoginScreenState.PasswordInvalid)
        } else {
            doLogin(request)
        }
    }

    private fun doLogin(request: LoginRequest) {

        // Loading is posted before the coroutine starts, so the screen shows progress right away.
        updateUI(LoginScreenState.Loading)

        uiScope.launch {
            // The async is awaited at once, so the launch suspends until the use case returns its
            // Either.
            val result = uiScope.async {
                withContext(ioContext) {
                    doLoginUseCase.execute(request)
                }
            }.await()

            when (result) {
                is Either.Error -> {
                    updateUI(LoginScreenState.Error(result.error))
                }
                is Either.Value -> {
                    // Saving the token before posting Success means an observer reacting to
                    // Success finds it already stored.
                    prefs.token = result.value.token
                    updateUI(LoginScreenState.Success(result.value))
                }
            }
        }
    }

    /**
     * Skips local validation and goes straight to Loading.
     */
    fun doLoginWithFacebook(request: LoginFacebookRequest) {
        updateUI(LoginScreenState.Loading)
        uiScope.launch {
            val result = uiScope.async {
                withContext(ioContext) {
                    doLoginWithFacebookUseCase.execute(request)
                }
            }.await()
            when (result) {
                is Either.Error -> {
                    updateUI(LoginScreenState.Error(result.error))
                }
                is Either.Value -> {
                    prefs.token = result.value.token
                    updateUI(LoginScreenState.Success(result.value))
                }
            }
        }
    }

    private fun updateUI(state: LoginScreenState<LoginResponse, MessageResponse>) {
        // postValue can be called from any thread; if several values are posted before delivery,
        // observers see only the last.
        _loginMutableData.postValue(state)
    }

}
