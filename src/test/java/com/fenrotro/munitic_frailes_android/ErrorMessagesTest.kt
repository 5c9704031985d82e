/*
 * Checks how NetworkController turns HTTP answers and exceptions into Either errors. It also
 * checks the text that BaseActivity.handlerError then shows for each one, using a real
 * LoginActivity's strings.
 */
package com.fenrotro.munitic_frailes_android

import com.fenrotro.data.Either
import com.fenrotro.data.response.MessageResponse
import com.fenrotro.domain.error.NetworkController
import com.fenrotro.munitic_frailes_android.ui.login.LoginActivity
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorMessagesTest : AppTest() {

    private val controller = NetworkController()

    /**
     * Builds a Retrofit error Response with the given code and body. The request and empty message
     * are there only because OkHttp's builder requires them.
     */
    private fun response(code: Int, body: String): Response<MessageResponse> {
        val raw = okhttp3.Response.Builder().code(code).message("").protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("http://127.0.0.1/api/login").build()).build()
        return Response.error(body.toResponseBody(), raw)
    }

    /**
     * The cast throws if the result is not an Either.Error, so a successful result fails the test.
     */
    private fun shown(result: Either<MessageResponse, Any>, screen: LoginActivity) =
        screen.handlerError((result as Either.Error).error.message)

    @Test
    fun answersAndExceptionsBecomeReadableMessages() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val server = """{"message":"The email has already been taken."}"""
        val general = "Something went wrong, try again later"
        // A 401 that carries a message shows that message as it is, while an empty 401 falls back
        // to the general text. A 303 becomes the wrong-login text, and an unlisted code such as
        // 418 or 423 becomes general. Each failure is labelled with its HTTP code.
        mapOf(
            response(303, "") to "Wrong email or password",
            response(401, """{"message":"Unauthenticated."}""") to "Unauthenticated.",
            response(401, "") to general,
            response(422, server) to "The email has already been taken.",
            response(423, "") to general,
            response(403, "") to "You are not allowed to do that",
            response(404, "") to "Not found",
            response(405, "") to "That operation is not allowed",
            response(500, "") to "The service is not available right now",
            response(503, "") to "The service is not available right now",
            response(800, "") to "Please update the app to keep using it",
            response(418, "") to general
        ).forEach { (answer, text) -> assertEquals("HTTP ${answer.code()}", text, shown(controller.checkResponse(answer), screen)) }

        // Exceptions map in the same way: a null pointer shows as not found, and any other
        // IOException shows the general text.
        mapOf(
            UnknownHostException() to "The service is not available right now",
            SocketTimeoutException() to "The server took too long to answer",
            NullPointerException() to "Not found",
            IOException() to general
        ).forEach { (exception, text) -> assertEquals(text, shown(controller.checkException(exception), screen)) }

        // A successful answer comes back as Either.Value holding the body.
        val ok = controller.checkResponse(Response.success(MessageResponse("User registered")))
        assertEquals(MessageResponse("User registered"), (ok as Either.Value).value)
    }
}
