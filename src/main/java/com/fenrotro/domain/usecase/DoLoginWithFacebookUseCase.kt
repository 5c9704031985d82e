/*
 * Logs in with a Facebook-based request by forwarding the LoginFacebookRequest unchanged to
 * AuthenticationProvider.doLoginWithFacebook, yielding the same Either of MessageResponse or
 * LoginResponse as the plain login use case.
 */
package com.fenrotro.domain.usecase

import com.fenrotro.data.Either
import com.fenrotro.data.request.LoginFacebookRequest
import com.fenrotro.data.response.LoginResponse
import com.fenrotro.data.response.MessageResponse
import com.fenrotro.domain.provider.AuthenticationProvider
import com.fenrotro.domain.usecase.base.BaseUseCaseWithParams

class DoLoginWithFacebookUseCase(private val provider: AuthenticationProvider) :
    BaseUseCaseWithParams<Either<MessageResponse, LoginResponse>, LoginFacebookRequest> {
    override suspend fun execute(params: LoginFacebookRequest): Either<MessageResponse, LoginResponse> {
        return provider.doLoginWithFacebook(params)
    }
}
