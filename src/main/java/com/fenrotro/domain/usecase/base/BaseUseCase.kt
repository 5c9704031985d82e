/*
 * Contract for parameterless use cases: one suspending execute returning T.
 */
package com.fenrotro.domain.usecase.base

interface BaseUseCase<T> {
    suspend fun execute(): T
}
