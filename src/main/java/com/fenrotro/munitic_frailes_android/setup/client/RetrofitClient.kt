/*
 * Declares POST endpoints that Retrofit turns into suspending calls for registering, logging in by
 * password or Facebook, recovering a password and deleting the account. Each path is resolved
 * against the base URL of the Retrofit instance that builds this interface. Every call returns the
 * raw Response, so an HTTP error code does not throw and callers must check the status and body
 * themselves.
 */
package com.fenrotro.munitic_frailes_android.setup.client

import com.fenrotro.data.request.LoginFacebookRequest
import com.fenrotro.data.request.LoginRequest
import com.fenrotro.data.request.RecoverPasswordRequest
import com.fenrotro.data.request.RegisterRequest
import com.fenrotro.data.response.LoginResponse
import com.fenrotro.data.response.MessageResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitClient {
    @POST("register")
    suspend fun doRegister(@Body request: RegisterRequest): Response<MessageResponse>

    @POST("login")
    suspend fun doLogin(@Body request: LoginRequest): Response<LoginResponse>

    @POST("facebook_login")
    suspend fun doLoginWithFacebook(@Body request: LoginFacebookRequest): Response<LoginResponse>

    @POST("password/recover")
    suspend fun doRecoverPassword(@Body request: RecoverPasswordRequest): Response<MessageResponse>

    /**
     * Sends no body, so nothing in this call itself names the account.
     */
    @POST("delete_user")
    suspend fun doDeleteAccount(): Response<MessageResponse>
}
