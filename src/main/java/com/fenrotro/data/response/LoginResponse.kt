/*
 * Login result fields; each defaults to zero or an empty string.
 */
package com.fenrotro.data.response

data class LoginResponse(
    val id : Int = 0,
    val token : String = "",
    val email: String = "",
    val name: String = "",
    val surname: String = "",
    val role: String = ""
)
