/*
 * Implements ApiClient over RetrofitClient, giving every endpoint the same shape. Each method
 * makes the suspending call and lets NetworkController turn the response into an Either. Any
 * thrown Exception goes to NetworkController.checkException, so failures come back as a value
 * instead of propagating. The five methods differ only in which RetrofitClient call they make and
 * which Either type they return.
 */
package com.fenrotro.munitic_frailes_android.setup.client

import com.fenrotro.data.Either
import com.fenrotro.data.request.LoginFacebookRequest
import com.fenrotro.data.request.LoginRequest
import com.fenrotro.data.request.RecoverPasswordRequest
import com.fenrotro.data.request.RegisterRequest
import com.fenrotro.data.response.LoginResponse
import com.fenrotro.data.response.MessageResponse
import com.fenrotro.domain.client.ApiClient
import com.fenrotro.domain.error.NetworkController

class ApiClientImpl(
    private val retrofitClient: RetrofitClient,
    private val networkController: NetworkController
) : ApiClient {

    override suspend fun doRegister(request: RegisterRequest): Either<MessageResponse, MessageResponse> {
        return try {
            val response = retrofitClient.doRegister(request)
            // checkResponse runs only when the call returned without throwing, and it alone
            // decides which Either side a completed response becomes.
            networkController.checkResponse(response)
        } catch (ex: Exception) {
            // Because checkResponse sits inside the try, an exception it throws is also caught
            // here. It is mapped through checkException just like network or parsing failures.
            networkController.checkException(ex)
        }
    }

    override suspend fun doLogin(request: LoginRequest): Either<MessageResponse, LoginResponse> {
        return try {
            val response = retrofitClient.doLogin(request)
            networkController.checkResponse(response)
        } catch (ex: Exception) {
            networkController.checkException(ex)
        }
    }

    override suspend fun doRecoverPassword(request: RecoverPasswordRequest): Either<MessageResponse, MessageResponse> {
        return try {
            val response = retrofitClient.doRecoverPassword(request)
            networkController.checkResponse(response)
        } catch (ex: Exception) {
            networkController.checkException(ex)
        }
    }

    override suspend fun doDeleteAccount(): Either<MessageResponse, MessageResponse> {
        return try {
            val response = retrofitClient.doDeleteAccount()
            networkController.checkResponse(response)
        } catch (ex: Exception) {
            networkController.checkException(ex)
        }
    }

    override suspend fun doLoginWithFacebook(request: LoginFacebookRequest): Either<MessageResponse, LoginResponse> {
        return try {
            val response = retrofitClient.doLoginWithFacebook(request)
            networkController.checkResponse(response)
        } catch (ex: Exception) {
            networkController.checkException(ex)
        }
    }

}
