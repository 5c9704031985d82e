/*
 * Converts Retrofit outcomes into an Either: thrown exceptions go through checkException and
 * received responses through checkResponse. Each failure becomes a MessageResponse carrying a
 * MessageError key. Neither method keeps state, so one instance can serve any number of calls.
 */
package com.fenrotro.domain.error

import com.fenrotro.data.Either
import com.fenrotro.data.response.MessageResponse
import com.fenrotro.data.value
import com.fenrotro.data.wrong
import com.google.gson.Gson
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class NetworkController {

    /**
     * Picks the key by exception type; for example, an UnknownHostException gives networkDown, and
     * any type not listed gives general.
     */
    fun checkException(exception: Exception): Either<MessageResponse, Nothing> {
        return when(exception){
            is UnknownHostException -> wrong(MessageResponse(MessageError.networkDown))
            is SocketTimeoutException -> wrong(MessageResponse(MessageError.timeOut))
            is NullPointerException -> wrong(MessageResponse(MessageError.notFound))
            else -> wrong(MessageResponse(MessageError.general))
        }
    }

    fun <T : Any> checkResponse(response: Response<T>): Either<MessageResponse, T> {
        // Chooses by status code alone; for example, 404 gives notFound, while 504 falls through
        // to general because only 500 to 503 map to networkDown.
        return when(response.code()) {
            in 200..299 -> value(response.body() as T)
            303 -> wrong(MessageResponse(MessageError.wrongLogin))
            401 -> {
                // Reads the error body once and parses it as a MessageResponse, passing the
                // server's own message through; a missing or empty body gives general instead.
                response.errorBody()?.string()?.takeIf { it.isNotEmpty() }?.let {
                    wrong(Gson().fromJson(it, MessageResponse::class.java))
                } ?: wrong(MessageResponse(MessageError.general))
            }
            403 -> wrong(MessageResponse(MessageError.forbidden))
            404 -> wrong(MessageResponse(MessageError.notFound))
            405 -> wrong(MessageResponse(MessageError.methodNotAllowed))
            in 422..423 -> {
                response.errorBody()?.string()?.takeIf { it.isNotEmpty() }?.let {
                    wrong(Gson().fromJson(it, MessageResponse::class.java))
                } ?: wrong(MessageResponse(MessageError.general))
            }
            in 500..503 -> wrong(MessageResponse(MessageError.networkDown))
            // 800 is not a standard HTTP status code; here it maps to updateApp.
            800 -> wrong(MessageResponse(MessageError.updateApp))
            else -> wrong(MessageResponse(MessageError.general))
        }
    }
}
