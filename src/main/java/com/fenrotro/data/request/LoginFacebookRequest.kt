/*
 * Holds the fields of a Facebook login request body, serialized to JSON with Gson.
 */
package com.fenrotro.data.request

import com.google.gson.annotations.SerializedName

/**
 * The facebookId and iidToken properties serialize under snake_case keys, while the other
 * properties keep their own names.
 */
data class LoginFacebookRequest(
    @SerializedName("facebook_id") val facebookId: String = "",
    val name: String = "",
    val email: String = "",
    @SerializedName("iid_token") val iidToken: String = "",
    val lang: String = ""
)
