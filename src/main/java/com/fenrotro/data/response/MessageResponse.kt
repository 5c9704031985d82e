/*
 * Wraps one message string, used for both failure and success payloads.
 */
package com.fenrotro.data.response

data class MessageResponse(
    val message: String = ""
)
