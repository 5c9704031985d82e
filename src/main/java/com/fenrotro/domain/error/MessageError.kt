/*
 * Holds the string keys that NetworkController puts into MessageResponse.message; each key's text
 * equals its constant's name.
 */
package com.fenrotro.domain.error

object MessageError {

    const val general = "general"
    const val networkDown = "networkDown"
    const val wrongLogin = "wrongLogin"
    const val timeOut = "timeOut"
    const val forbidden = "forbidden"
    const val notFound = "notFound"
    const val methodNotAllowed = "methodNotAllowed"
    const val updateApp = "updateApp"

}
