/*
 * Starts MainActivity without pointing the app at the test API, and checks the first page the home
 * WebView loads. It also checks the headers sent with that page and that the offline text stays
 * hidden.
 */
package com.fenrotro.munitic_frailes_android

import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.fenrotro.munitic_frailes_android.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Koin refuses to start while it is already running, so each test stops it before the next App
     * starts it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startsOnTheHomePageWithItsHeaders() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the main-thread work that setup posted, including the home page load.
        shadowOf(Looper.getMainLooper()).idle()
        val web = shadowOf(activity.findViewById<WebView>(R.id.wbHomeMain))
        assertEquals("https://www.town-portal.example/informations", web.lastLoadedUrl)
        // With no token stored, Authorization is sent empty and lang follows the default locale.
        assertEquals(
            mapOf("lang" to Locale.getDefault().language, "device" to "android", "Authorization" to ""),
            web.lastAdditionalHttpHeaders
        )
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvHomeErrorNetwork).visibility)
    }
}
