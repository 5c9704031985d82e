/*
 * Drives the account screens end to end against the portal API that AppTest starts for each test.
 * The tests cover signing in, registering, recovering a password, Facebook sign-in, deleting the
 * account and logging out. Each activity is built from the intent the previous screen recorded,
 * because Robolectric records a start but does not launch it. Checks go through the shown views,
 * Snackbar texts, the token in prefs and the API's request count.
 */
package com.fenrotro.munitic_frailes_android

import android.view.View
import com.fenrotro.data.request.LoginFacebookRequest
import com.fenrotro.munitic_frailes_android.ui.home.HomeFragment
import com.fenrotro.munitic_frailes_android.ui.login.LoginActivity
import com.fenrotro.munitic_frailes_android.ui.login.LoginViewModel
import com.fenrotro.munitic_frailes_android.ui.main.MainActivity
import com.fenrotro.munitic_frailes_android.ui.recoverpassword.RecoverPasswordActivity
import com.fenrotro.munitic_frailes_android.ui.register.RegisterActivity
import com.fenrotro.munitic_frailes_android.ui.register.RegisterViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.logging.Logger
import java.util.logging.SimpleFormatter
import java.util.logging.StreamHandler

class AccountTest : AppTest() {

    /**
     * Gives the error text a TextInputLayout shows, or null when it shows none.
     */
    private fun android.app.Activity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    /**
     * Opens the login screen the way the user does: the sign-in icon on the main screen starts
     * LoginActivity. The activity is then built from that same intent.
     */
    private fun openLogin(): LoginActivity {
        val main = startMain()
        main.click(R.id.ivMainSignIn)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    @Test
    fun signsInFromTheMainScreen() {
        // Hooks the java.util.logging logger named after OkHttpClient, so the test can see what
        // the HTTP log writes while it signs in.
        val log = Logger.getLogger(OkHttpClient::class.java.name)
        val logged = ByteArrayOutputStream()
        val handler = StreamHandler(logged, SimpleFormatter()).also { log.addHandler(it) }
        // Creates the account through RetrofitClient directly, so this is the one request made
        // before the login screen sends any.
        register("ana@example.com", "secret1")
        val login = openLogin()

        // Typing alone fires the email watcher, and "ana@" fails the email pattern.
        login.type(R.id.etLoginEmail, "ana@")
        assertEquals("Enter a valid email", login.error(R.id.ilLoginEmail))
        signIn(login, "ana@", "123")
        idle()
        assertEquals("Enter a valid email", login.error(R.id.ilLoginEmail))
        // A valid email with "123" fails only the six-character password rule. The request count
        // stays at 1, which is the register call, so neither invalid form reached the API.
        signIn(login, "ana@example.com", "123")
        idle()
        assertNull(login.error(R.id.ilLoginEmail))
        assertEquals("The password needs at least 6 characters", login.error(R.id.ilLoginPassword))
        assertEquals(1, api.requests.get())

        // The server rejects the wrong password, and the screen shows the text that handlerError
        // gives for it.
        signIn(login, "ana@example.com", "wrong1")
        idleUntil { message(login) != null }
        assertEquals("Wrong email or password", message(login))

        signIn(login, "ana@example.com", "secret1")
        idleUntil { login.isFinishing }
        // The handler is flushed before it is removed, so its buffered lines are in logged before
        // the check that the POST was logged without the password.
        log.removeHandler(handler.apply { flush() })
        assertTrue("--> POST" in logged.toString() && "secret1" !in logged.toString())
        assertTrue(prefs.token.isNotEmpty())
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        val main = startMain()
        // onPageStarted is called by hand, because the WebView loads nothing here. The toolbar
        // icons are set when a page starts, so this makes them reflect the new token.
        shadowOf(main.web()).webViewClient.onPageStarted(main.web(), "https://www.town-portal.example/informations", null)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivMainProfile).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.ivMainSignIn).visibility)
    }

    @Test
    fun registersFieldByFieldAndRejectsATakenEmail() {
        val screen = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val fields = listOf(
            Triple(R.id.etRegisterName, R.id.ilRegisterName, "Ana"),
            Triple(R.id.etRegisterSurnames, R.id.ilRegisterSurnames, "Ruiz"),
            Triple(R.id.etRegisterCity, R.id.ilRegisterCity, "Frailes"),
            Triple(R.id.etRegisterCP, R.id.ilRegisterCP, "23690"),
            Triple(R.id.etRegisterEmail, R.id.ilRegisterEmaill, "ana@example.com"),
            Triple(R.id.etRegisterPhone, R.id.ilRegisterPhone, "953000000"),
            Triple(R.id.etRegisterPassword, R.id.ilRegisterPassword, "secret1"),
            Triple(R.id.etRegisterRepeatPassword, R.id.ilRegisterRepeatPassword, "secret1")
        )
        // Each round submits with the current field still empty, expects that field's error, and
        // types a valid value. The values are five digits for the postcode and nine for the phone,
        // and typing clears the error through the watcher. No submission reaches the API while a
        // field is invalid, as the count of 0 below checks.
        for ((edit, layout, value) in fields) {
            screen.click(R.id.btnRegisterSignIn)
            idle()
            assertTrue(screen.error(layout)!!.isNotEmpty())
            screen.type(edit, value)
            assertNull(screen.error(layout))
        }
        assertEquals(0, api.requests.get())
        screen.click(R.id.btnRegisterSignIn)
        idleUntil { message(screen) != null }
        assertEquals("User registered", message(screen))
        // Moves the looper clock on by two seconds, so the screen's delayed finish after the
        // success message runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(screen.isFinishing)

        // Registering the same email again gets the server's own message, which handlerError
        // passes through unchanged.
        val again = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        fields.forEach { (edit, _, value) -> again.type(edit, value) }
        again.click(R.id.btnRegisterSignIn)
        idleUntil { message(again) != null }
        assertEquals("The email has already been taken.", message(again))

        val login = openLogin()
        signIn(login, "ana@example.com", "secret1")
        idleUntil { login.isFinishing }
    }

    @Test
    fun recoversThePassword() {
        // The email "ana" is rejected on the screen. An unknown email comes back from the server
        // as a not-found error, and a registered one gets the success text.
        register("ana@example.com", "secret1")
        val login = openLogin()
        login.click(R.id.btnLoginRememberPassword)
        val screen = Robolectric.buildActivity(RecoverPasswordActivity::class.java, shadowOf(login).nextStartedActivity)
            .setup().get()
        screen.type(R.id.etRecoverPasswordEmail, "ana")
        screen.click(R.id.btnRecoverPasswordSend)
        idle()
        assertEquals("Enter a valid email", screen.error(R.id.ilRecoverPasswordEmaill))

        screen.type(R.id.etRecoverPasswordEmail, "nobody@example.com")
        screen.click(R.id.btnRecoverPasswordSend)
        idleUntil { message(screen) != null }
        assertEquals("Not found", message(screen))

        screen.type(R.id.etRecoverPasswordEmail, "ana@example.com")
        screen.click(R.id.btnRecoverPasswordSend)
        // This waits for the exact text, since the earlier "Not found" Snackbar could still be the
        // last one shown.
        idleUntil { message(screen) == "We have emailed your password reset link" }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun signsInWithFacebookFromLoginAndRegister() {
        val login = openLogin()
        // The button only starts the SDK's activity for a result, which never runs here. The test
        // therefore calls the view model's doLoginWithFacebook directly.
        login.click(R.id.btnLoginFacebook)
        assertEquals("com.facebook.FacebookActivity", shadowOf(login).nextStartedActivityForResult.intent.component!!.className)
        login.getViewModel<LoginViewModel>().doLoginWithFacebook(LoginFacebookRequest("fb-1", "Ana", "ana@example.com", prefs.iid, "es"))
        idleUntil { login.isFinishing }
        val token = prefs.token
        assertTrue(token.isNotEmpty())
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)

        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.click(R.id.btnRegisterFacebook)
        assertEquals("com.facebook.FacebookActivity", shadowOf(register).nextStartedActivityForResult.intent.component!!.className)
        register.getViewModel<RegisterViewModel>().doLoginWithFacebook(LoginFacebookRequest("fb-1", "Ana", "ana@example.com", prefs.iid, "es"))
        idleUntil { register.isFinishing }
        // The second Facebook sign-in, made from the register screen, stores a token different
        // from the first one.
        assertTrue(prefs.token.isNotEmpty() && prefs.token != token)
        assertEquals(MainActivity::class.java.name, shadowOf(register).nextStartedActivity.component!!.className)
    }

    /**
     * This is the object the home WebView exposes to page scripts as "AndroidInterface". The tests
     * call its methods as a page would.
     */
    private fun homeInterface(main: MainActivity): HomeFragment.WebAppInterface =
        shadowOf(main.web()).getJavascriptInterface("AndroidInterface") as HomeFragment.WebAppInterface

    @Test
    fun deletesTheAccount() {
        register("ana@example.com", "secret1")
        val login = openLogin()
        signIn(login, "ana@example.com", "secret1")
        idleUntil { login.isFinishing }

        val main = startMain()
        // Moving off home first lets the test see that deleting the account selects home again.
        main.findViewById<BottomNavigationView>(R.id.bnvMainMenu).selectedItemId = R.id.routes
        idle()
        homeInterface(main).deleteAccount()
        idleUntil { message(main) != null }
        assertEquals("Your account has been deleted", message(main))
        // After deletion the token is cleared, home is selected and the informations page is
        // loaded.
        assertEquals("", prefs.token)
        assertEquals(R.id.home, main.findViewById<BottomNavigationView>(R.id.bnvMainMenu).selectedItemId)
        assertEquals("https://www.town-portal.example/informations", shadowOf(main.web()).lastLoadedUrl)

        val again = openLogin()
        signIn(again, "ana@example.com", "secret1")
        idleUntil { message(again) == "Wrong email or password" }

        // With a token the server does not accept, its message is shown as it is and the stored
        // token is left unchanged.
        prefs.token = "not-a-token"
        homeInterface(main).deleteAccount()
        idleUntil { message(main) == "Unauthenticated." }
        assertEquals("not-a-token", prefs.token)
    }

    @Test
    fun logsOut() {
        prefs.token = "a-token"
        val main = startMain()
        homeInterface(main).logout()
        idle()
        assertEquals("", prefs.token)
        val web = main.web()
        // Replaying the start of the last loaded page refreshes the toolbar, which now shows the
        // sign-in icon.
        shadowOf(web).webViewClient.onPageStarted(web, shadowOf(web).lastLoadedUrl, null)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivMainSignIn).visibility)

        prefs.token = "a-token"
        // Starting the portal's login page clears a stored token too.
        shadowOf(web).webViewClient.onPageStarted(web, "https://www.town-portal.example/login", null)
        idle()
        assertEquals("", prefs.token)
    }
}
