/*
 * Home screen outcomes: logout done, account deleted, or an error carrying a payload.
 */
package com.fenrotro.data

sealed class HomeScreenState<out T, out ERROR> {
    object LogOutSuccess : HomeScreenState<Nothing, Nothing>()
    object DeleteAccountSuccess : HomeScreenState<Nothing, Nothing>()
    data class Error<out ERROR>(val error: ERROR) : HomeScreenState<Nothing, ERROR>()
}
