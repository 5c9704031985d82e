/*
 * Registers a user by forwarding a RegisterRequest unchanged to AuthenticationProvider.doRegister;
 * both sides of the returned Either are MessageResponse, so only which side is set tells the
 * outcome.
 */
package com.fenrotro.domain.usecase

import com.fenrotro.data.Either
import com.fenrotro.data.request.RegisterRequest
import com.fenrotro.data.response.MessageResponse
import com.fenrotro.domain.provider.AuthenticationProvider
import com.fenrotro.domain.usecase.base.BaseUseCaseWithParams

class DoRegisterUseCase(private val provider: AuthenticationProvider) :
    BaseUseCaseWithParams<Either<MessageResponse, MessageResponse>, RegisterRequest> {
    override suspend fun execute(params: RegisterRequest): Either<MessageResponse, MessageResponse>{
        return provider.doRegister(params)
    }
}
