/*
 * Starts password recovery by forwarding a RecoverPasswordRequest unchanged to
 * AuthenticationProvider.doRecoverPassword. The use case adds no validation or mapping, so any
 * checks on the request happen in the provider or beyond.
 */
package com.fenrotro.domain.usecase

import com.fenrotro.data.Either
import com.fenrotro.data.request.RecoverPasswordRequest
import com.fenrotro.data.response.MessageResponse
import com.fenrotro.domain.provider.AuthenticationProvider
import com.fenrotro.domain.usecase.base.BaseUseCaseWithParams

class DoRecoverPasswordUseCase(private val provider: AuthenticationProvider) :
    BaseUseCaseWithParams<Either<MessageResponse, MessageResponse>, RecoverPasswordRequest> {
    override suspend fun execute(params: RecoverPasswordRequest): Either<MessageResponse, MessageResponse> {
        return provider.doRecoverPassword(params)
    }
}
