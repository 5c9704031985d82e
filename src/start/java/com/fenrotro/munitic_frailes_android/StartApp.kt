package com.fenrotro.munitic_frailes_android

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.fenrotro.munitic_frailes_android.setup.client.Prefs
import com.fenrotro.munitic_frailes_android.setup.client.RetrofitClient
import com.fenrotro.munitic_frailes_android.setup.koin.provideRetrofit
import com.fenrotro.munitic_frailes_android.ui.main.MainActivity
import com.fenrotro.stubs.PortalApiStub
import com.facebook.internal.FacebookInitProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Creates the content provider that the manifest declares, as Android does when the app starts
 * (Robolectric does not here): it initialises the Facebook SDK.
 */
fun installProviders() {
    Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.fenrotro.munitic_frailes_android.FacebookInitProvider")
}

/**
 * Starts the portal API stand-in and points the running app's RetrofitClient at it, through
 * provideRetrofit's base address. Call it once App has started Koin.
 */
fun startPortalApi(): PortalApiStub = PortalApiStub().start().also { api ->
    loadKoinModules(module(override = true) {
        single<RetrofitClient> { get<Prefs>().provideRetrofit(api.url) }
    })
}

/**
 * Starts the app in Robolectric, its host here (README: `mvn -B -q test -Dtest=StartApp`): the
 * manifest's App starts Koin, the API stand-in is started and the app pointed at it, MainActivity
 * is launched, and what the main screen then shows is printed. The test command leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        installProviders()
        val api = startPortalApi()
        println("api:      " + api.url)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun shown(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE
        val menu = activity.findViewById<BottomNavigationView>(R.id.bnvMainMenu).menu
        val web = shadowOf(activity.findViewById<WebView>(R.id.wbHomeMain))
        println("title:    " + activity.findViewById<TextView>(R.id.tvMainTitle).text)
        println("sign in:  " + shown(R.id.ivMainSignIn) + ", profile: " + shown(R.id.ivMainProfile))
        println("menu:     " + (0 until menu.size()).joinToString { menu.getItem(it).title })
        println("home:     " + web.lastLoadedUrl + " " + web.lastAdditionalHttpHeaders)
        println("offline:  " + shown(R.id.tvHomeErrorNetwork))
        stopKoin()
        api.stop()
    }
}
