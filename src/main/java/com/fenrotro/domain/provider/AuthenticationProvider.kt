/*
 * Exposes the ApiClient account operations unchanged. Each method forwards its argument to the
 * client call of the same name and returns the client's Either as it is, with no mapping, caching
 * or state of its own.
 */
package com.fenrotro.domain.provider

import com.fenrotro.data.Either
import com.fenrotro.data.request.LoginFacebookRequest
import com.fenrotro.data.request.LoginRequest
import com.fenrotro.data.request.RecoverPasswordRequest
import com.fenrotro.data.request.RegisterRequest
import com.fenrotro.data.response.LoginResponse
import com.fenrotro.data.response.MessageResponse
import com.fenrotro.domain.client.ApiClient

/**
 * The injected client decides the real behaviour, so swapping in another ApiClient implementation
 * changes every method here.
 */
class AuthenticationProvider(private val client: ApiClient) {

    suspend fun doRegister(request : RegisterRequest) : Either<MessageResponse, MessageResponse> = client.doRegister(request)

    suspend fun doLogin(request : LoginRequest) : Either<MessageResponse, LoginResponse> = client.doLogin(request)

    suspend fun doRecoverPassword(request : RecoverPasswordRequest) : Either<MessageResponse, MessageResponse> = client.doRecoverPassword(request)

    suspend fun doDeleteAccount() : Either<MessageResponse, MessageResponse> = client.doDeleteAccount()

    /**
     * There is no try/catch here, so any exception the client throws reaches the caller.
     */
    suspend fun doLoginWithFacebook(request: LoginFacebookRequest) : Either<MessageResponse, LoginResponse> = client.doLoginWithFacebook(request)
}
