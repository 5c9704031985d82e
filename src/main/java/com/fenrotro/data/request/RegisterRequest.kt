/*
 * Collects the registration form fields, including the repeated password, into one request body
 * for Gson.
 */
package com.fenrotro.data.request

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so Kotlin also generates a no-argument constructor;
 * only iidToken gets a snake_case key.
 */
data class RegisterRequest(
    val name: String = "",
    val surname: String = "",
    val password: String = "",
    val email: String = "",
    val city: String = "",
    val postcode: String = "",
    val phone: String = "",
    val repeatPassword: String = "",
    @SerializedName("iid_token") val iidToken: String = "",
    val lang: String = ""
)
