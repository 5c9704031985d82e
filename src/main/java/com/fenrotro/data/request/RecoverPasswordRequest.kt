/*
 * Holds the email and language sent in a password-recovery request.
 */
package com.fenrotro.data.request

/**
 * With no Gson annotations, the JSON keys match the property names.
 */
data class RecoverPasswordRequest(
    val email: String = "",
    val lang: String = ""
)
