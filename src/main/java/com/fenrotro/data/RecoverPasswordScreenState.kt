/*
 * Password recovery screen states: loading, success holding data, error holding a payload, or an
 * invalid email.
 */
package com.fenrotro.data

sealed class RecoverPasswordScreenState<out T, out ERROR> {
    object Loading : RecoverPasswordScreenState<Nothing, Nothing>()
    data class Success<out T>(val data: T) : RecoverPasswordScreenState<T, Nothing>()
    data class Error<out ERROR>(val error: ERROR) : RecoverPasswordScreenState<Nothing, ERROR>()
    object EmailInvalid : RecoverPasswordScreenState<Nothing, Nothing>()
}
