/*
 * Declares the suspending account operations an implementation must supply, so callers must run
 * them from a coroutine. Each returns an Either whose first type carries a MessageResponse
 * failure. Both login variants succeed with a LoginResponse, while the other operations succeed
 * with a plain MessageResponse.
 */
package com.fenrotro.domain.client

import com.fenrotro.data.Either
import com.fenrotro.data.request.LoginFacebookRequest
import com.fenrotro.data.request.LoginRequest
import com.fenrotro.data.request.RecoverPasswordRequest
import com.fenrotro.data.request.RegisterRequest
import com.fenrotro.data.response.LoginResponse
import com.fenrotro.data.response.MessageResponse

interface ApiClient {

    suspend fun doRegister(request : RegisterRequest) : Either<MessageResponse, MessageResponse>

    suspend fun doLogin(request : LoginRequest) : Either<MessageResponse, LoginResponse>

    suspend fun doRecoverPassword(request : RecoverPasswordRequest) : Either<MessageResponse, MessageResponse>

    suspend fun doDeleteAccount() : Either<MessageResponse, MessageResponse>

    suspend fun doLoginWithFacebook(request : LoginFacebookRequest) : Either<MessageResponse, LoginResponse>

}
