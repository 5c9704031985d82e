/*
 * Login screen states: loading, success holding data, error holding a payload, or a rejected email
 * or password input.
 */
package com.fenrotro.data

sealed class LoginScreenState<out T, out ERROR> {
    object Loading : LoginScreenState<Nothing, Nothing>()
    data class Success<out T>(val data: T) : LoginScreenState<T, Nothing>()
    data class Error<out ERROR>(val error: ERROR) : LoginScreenState<Nothing, ERROR>()
    object EmailInvalid : LoginScreenState<Nothing, Nothing>()
    object PasswordInvalid : LoginScreenState<Nothing, Nothing>()
}
