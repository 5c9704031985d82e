/*
 * Deletes the account by delegating to AuthenticationProvider.doDeleteAccount with no parameters;
 * both Either sides hold a MessageResponse, so callers must check which side came back.
 */
package com.fenrotro.domain.usecase

import com.fenrotro.data.Either
import com.fenrotro.data.response.MessageResponse
import com.fenrotro.domain.provider.AuthenticationProvider
import com.fenrotro.domain.usecase.base.BaseUseCase

class DoDeleteAccountUseCase(private val provider: AuthenticationProvider) :
    BaseUseCase<Either<MessageResponse, MessageResponse>> {
     override suspend fun execute(): Either<MessageResponse, MessageResponse> {
        return provider.doDeleteAccount()
    }
}
