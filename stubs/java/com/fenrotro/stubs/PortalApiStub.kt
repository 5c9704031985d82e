package com.fenrotro.stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * STAND-IN for the town portal's REST API, which cannot be reached here: a small working
 * replacement on the JDK's HTTP server, on a free loopback port, written from the app's callers
 * (RetrofitClient, the request and response classes, NetworkController's codes). Users are kept in
 * memory. Answers: register 200 or 422 (email taken); login 200 with a fresh token or 303 (wrong
 * email or password); facebook_login 200, finding or creating the user by facebook_id;
 * password/recover 200 or 404; delete_user 200 or 401 (no or unknown token in Authorization).
 */
class PortalApiStub {

    private class User(
        val id: Int,
        var name: String,
        var surname: String,
        val email: String,
        var password: String,
        var facebookId: String = "",
        var token: String = "",
        var deviceToken: String = ""
    )

    private val users = ConcurrentHashMap<String, User>()
    val requests = AtomicInteger()
    private val ids = AtomicInteger()
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The base address the app's Retrofit client is pointed at. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/api/"

    fun start(): PortalApiStub {
        server.createContext("/api/") { exchange -> exchange.use { handle(it) } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** The device token that the user's last sign-in sent, for the pushes of the portal. */
    fun deviceToken(email: String): String? = users[email]?.deviceToken

    private fun handle(exchange: HttpExchange) {
        requests.incrementAndGet()
        val body = gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java) ?: JsonObject()
        fun field(name: String) = body.get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""
        val (code, answer) = when (exchange.requestURI.path.removePrefix("/api/")) {
            "register" -> register(field("email"), field("password"), field("name"), field("surname"))
            "login" -> login(field("email"), field("password"), field("iid_token"))
            "facebook_login" -> facebookLogin(field("facebook_id"), field("name"), field("email"), field("iid_token"))
            "password/recover" ->
                if (users.containsKey(field("email"))) 200 to message("We have emailed your password reset link")
                else 404 to message("")
            "delete_user" -> deleteUser(exchange.requestHeaders.getFirst("Authorization") ?: "")
            else -> 404 to message("")
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun register(email: String, password: String, name: String, surname: String): Pair<Int, Any> {
        if (users.containsKey(email)) return 422 to message("The email has already been taken.")
        users[email] = User(ids.incrementAndGet(), name, surname, email, password)
        return 200 to message("User registered")
    }

    private fun login(email: String, password: String, deviceToken: String): Pair<Int, Any> {
        val user = users[email]?.takeIf { it.password == password } ?: return 303 to message("")
        return 200 to session(user, deviceToken)
    }

    private fun facebookLogin(facebookId: String, name: String, email: String, deviceToken: String): Pair<Int, Any> {
        val user = users.values.firstOrNull { it.facebookId == facebookId }
            ?: User(ids.incrementAndGet(), name, "", email, "", facebookId).also { users[email] = it }
        return 200 to session(user, deviceToken)
    }

    private fun deleteUser(token: String): Pair<Int, Any> {
        val user = users.values.firstOrNull { token.isNotEmpty() && it.token == token }
            ?: return 401 to message("Unauthenticated.")
        users.remove(user.email)
        return 200 to message("Account deleted")
    }

    private fun session(user: User, deviceToken: String): Map<String, Any> {
        user.token = UUID.randomUUID().toString()
        user.deviceToken = deviceToken
        return mapOf(
            "id" to user.id, "token" to user.token, "email" to user.email,
            "name" to user.name, "surname" to user.surname, "role" to "user"
        )
    }

    private fun message(text: String) = mapOf("message" to text)
}
