/*
 * Carries the email, password, token and language for an email login request.
 */
package com.fenrotro.data.request

import com.google.gson.annotations.SerializedName

/**
 * Only iidToken is renamed in the JSON, to iid_token.
 */
data class LoginRequest(
    val email: String = "",
    val password: String = "",
    @SerializedName("iid_token") val iidToken: String = "",
    val lang: String = ""
)
