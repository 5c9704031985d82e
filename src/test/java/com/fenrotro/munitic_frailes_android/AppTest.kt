package com.fenrotro.munitic_frailes_android

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.fenrotro.data.request.RegisterRequest
import com.fenrotro.munitic_frailes_android.setup.client.Prefs
import com.fenrotro.munitic_frailes_android.setup.client.RetrofitClient
import com.fenrotro.munitic_frailes_android.ui.login.LoginActivity
import com.fenrotro.munitic_frailes_android.ui.main.MainActivity
import com.fenrotro.stubs.PortalApiStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app as Robolectric starts it from the manifest, pointed at the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var api: PortalApiStub

    val prefs: Prefs get() = GlobalContext.get().get()

    @Before
    fun startApi() {
        installProviders()
        api = startPortalApi()
    }

    @After
    fun stop() {
        stopKoin()
        api.stop()
    }

    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper until the condition holds, while the app's IO work goes on; the looper's
     * clock moves on with it, so animations (a Snackbar making way for the next) end.
     */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The text of the last Snackbar shown on the activity. */
    fun message(activity: Activity): String? {
        fun texts(view: View): List<String> =
            if (view is TextView && view.id == com.google.android.material.R.id.snackbar_text) listOf(view.text.toString())
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
                ?: emptyList()
        return texts(activity.window.decorView).lastOrNull()
    }

    /** Registers a user at the stand-in through the app's own RetrofitClient. */
    fun register(email: String, password: String) = runBlocking {
        GlobalContext.get().get<RetrofitClient>()
            .doRegister(RegisterRequest(name = "Ana", surname = "Ruiz", email = email, password = password))
    }

    fun signIn(login: LoginActivity, email: String, password: String) {
        login.type(R.id.etLoginEmail, email)
        login.type(R.id.etLoginPassword, password)
        login.click(R.id.btnLoginSignIn)
    }

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    fun MainActivity.web(): WebView = findViewById(R.id.wbHomeMain)
}
