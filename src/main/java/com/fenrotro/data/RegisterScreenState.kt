/*
 * Registration screen states: loading, success holding data, error holding a payload, plus one
 * singleton per rejected form input.
 */
package com.fenrotro.data

sealed class RegisterScreenState<out T, out ERROR> {
    object Loading : RegisterScreenState<Nothing, Nothing>()
    data class Success<out T>(val data: T) : RegisterScreenState<T, Nothing>()
    data class Error<out ERROR>(val error: ERROR) : RegisterScreenState<Nothing, ERROR>()
    /**
     * Each input failure is its own object, so a when over the sealed class can single out one
     * field.
     */
    object NameEmptyError : RegisterScreenState<Nothing, Nothing>()
    object SurnamesEmptyError : RegisterScreenState<Nothing, Nothing>()
    object CityEmptyError : RegisterScreenState<Nothing, Nothing>()
    object CPInvalid : RegisterScreenState<Nothing, Nothing>()
    object PhoneInvalid : RegisterScreenState<Nothing, Nothing>()
    object EmailInvalid : RegisterScreenState<Nothing, Nothing>()
    object PasswordInvalid : RegisterScreenState<Nothing, Nothing>()
    object RepeatPasswordInvalid : RegisterScreenState<Nothing, Nothing>()
}
