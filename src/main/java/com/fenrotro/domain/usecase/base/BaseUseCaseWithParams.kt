/*
 * Contract for use cases that take input P and suspend until returning T.
 */
package com.fenrotro.domain.usecase.base

interface BaseUseCaseWithParams<T, P> {
    suspend fun execute(params: P): T
}
