/*
 * Logs in by handing a LoginRequest unchanged to AuthenticationProvider.doLogin and returning its
 * Either, with a LoginResponse on one side and a MessageResponse on the other.
 */
package com.fenrotro.domain.usecase

import com.fenrotro.data.Either
import com.fenrotro.data.request.LoginRequest
import com.fenrotro.data.response.LoginResponse
import com.fenrotro.data.response.MessageResponse
import com.fenrotro.domain.provider.AuthenticationProvider
import com.fenrotro.domain.usecase.base.BaseUseCaseWithParams

class DoLoginUseCase(private val provider: AuthenticationProvider) :
    BaseUseCaseWithParams<Either<MessageResponse, LoginResponse>, LoginRequest> {
    override suspend fun execute(params: LoginRequest): Either<MessageResponse, LoginResponse> {
        return provider.doLogin(params)
    }
}
