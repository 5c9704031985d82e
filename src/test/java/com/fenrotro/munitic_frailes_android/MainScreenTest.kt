/*
 * Covers the main screen: bottom-menu sections, the toolbar icons that follow the token, and the
 * home WebView client's link handling. It also covers the JavaScript interfaces and the option
 * pages reached from the Others section. Pages never really load here, so the tests call the
 * WebView client's callbacks themselves and read what Robolectric recorded as loaded or started.
 */
package com.fenrotro.munitic_frailes_android

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.fenrotro.munitic_frailes_android.ui.home.HomeFragment
import com.fenrotro.munitic_frailes_android.ui.main.MainActivity
import com.fenrotro.munitic_frailes_android.ui.option.OptionFragment
import com.fenrotro.munitic_frailes_android.ui.others.OthersFragmentDirections
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import java.util.concurrent.CompletableFuture

class MainScreenTest : AppTest() {

    private val portal = "https://www.town-portal.example/"
    /**
     * The lang header the app sends is the language of the default locale.
     */
    private val lang = Locale.getDefault().language

    /**
     * Setting selectedItemId acts as a tap on that item, and idle lets the navigation it starts
     * finish.
     */
    private fun MainActivity.select(item: Int) {
        findViewById<BottomNavigationView>(R.id.bnvMainMenu).selectedItemId = item
        idle()
    }

    private fun MainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Pairs the last loaded address with the headers sent along with it.
     */
    private fun MainActivity.loaded(web: WebView = web()) =
        shadowOf(web).lastLoadedUrl to shadowOf(web).lastAdditionalHttpHeaders

    /**
     * Each call takes the next recorded intent off Robolectric's queue, so each check reads the
     * intent of the action just before it.
     */
    private fun MainActivity.started(): Intent = shadowOf(this).nextStartedActivity

    /** A page of the given address and title, as the WebView reports it to its client. */
    private fun page(title: String) = object : WebView(RuntimeEnvironment.getApplication()) {
        override fun getTitle() = title
    }

    /**
     * A main-frame GET request carrying only an address, enough for shouldOverrideUrlLoading.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun sectionsLoadTheirPagesAndOthersOpensMoreOptions() {
        val main = startMain()
        val headers = mapOf("lang" to lang, "device" to "android", "Authorization" to "")
        // Each section loads its own portal path with the same headers; the tourism item loads
        // "promotions".
        mapOf(R.id.routes to "routes", R.id.guides to "guides", R.id.tourism to "promotions", R.id.home to "informations")
            .forEach { (item, page) ->
                main.select(item)
                assertEquals(portal + page to headers, main.loaded())
            }
        assertTrue(main.shown(R.id.ivMainSignIn))
        assertFalse(main.shown(R.id.ivMainProfile))

        main.select(R.id.others)
        assertEquals("More", main.findViewById<TextView>(R.id.tvMainTitle).text.toString())
        assertTrue(main.shown(R.id.tvOthersVersion))
        assertFalse(main.shown(R.id.ivMainSignIn) || main.shown(R.id.ivMainProfile))

        // With a token stored, a page start shows the profile icon. Tapping it loads the profile
        // page with the token as Authorization.
        prefs.token = "a-token"
        main.select(R.id.home)
        shadowOf(main.web()).webViewClient.onPageStarted(main.web(), portal + "informations", null)
        assertTrue(main.shown(R.id.ivMainProfile))
        assertFalse(main.shown(R.id.ivMainSignIn))
        main.findViewById<View>(R.id.ivMainProfile).performClick()
        idle()
        assertEquals(portal + "profile" to headers + ("Authorization" to "a-token"), main.loaded())
    }

    @Test
    fun showsTheNetworkErrorWithoutANetwork() {
        // With no active network, the home screen shows the network error and hides the WebView.
        // Nothing is loaded at all.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val main = startMain()
        assertTrue(main.shown(R.id.tvHomeErrorNetwork))
        assertFalse(main.shown(R.id.wbHomeMain))
        assertEquals(null, shadowOf(main.web()).lastLoadedUrl)
    }

    @Test
    fun portalPagesStayInsideAndDriveTheToolbar() {
        val main = startMain()
        main.select(R.id.routes)
        val web = main.web()
        val client = shadowOf(web).webViewClient

        // A portal link is handled inside: the call returns true and the WebView loads it with the
        // usual headers. A link outside the portal is handed to an ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(web, request(portal + "events/details/7")))
        assertEquals(portal + "events/details/7" to mapOf("lang" to lang, "device" to "android", "Authorization" to ""), main.loaded())
        client.shouldOverrideUrlLoading(web, request("https://maps.example.org/frailes"))
        assertEquals(Intent.ACTION_VIEW to "https://maps.example.org/frailes", main.started().let { it.action to it.dataString })

        // On a details page the title comes from the page, and only the back icon stays in the
        // toolbar. The page's address is also copied to the clipboard.
        client.onPageStarted(web, portal + "events/details/7", null)
        client.onPageFinished(page("Castle route"), portal + "events/details/7")
        assertEquals("Castle route", main.findViewById<TextView>(R.id.tvMainTitle).text.toString())
        assertTrue(main.shown(R.id.ivMainBack))
        assertFalse(main.shown(R.id.ivMainLogo) || main.shown(R.id.bnvMainMenu) || main.shown(R.id.ivMainSignIn))
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(portal + "events/details/7", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Starting a flash details page leaves the clipboard holding the earlier events address.
        client.onPageStarted(web, portal + "flash/details/8", null)
        assertEquals(portal + "events/details/7", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Back loads the section's own page, and the start of that page brings the logo, menu and
        // sign-in icon back.
        main.findViewById<View>(R.id.ivMainBack).performClick()
        assertEquals(portal + "routes", shadowOf(web).lastLoadedUrl)
        client.onPageStarted(web, portal + "routes", null)
        assertTrue(main.shown(R.id.ivMainLogo) && main.shown(R.id.bnvMainMenu) && main.shown(R.id.ivMainSignIn))
        assertFalse(main.shown(R.id.ivMainBack))

        // goWeb opens the address with ACTION_VIEW, and goPhone dials a tel address. howGet opens
        // a geo address built as latitude then longitude.
        val page = shadowOf(web).getJavascriptInterface("AndroidInterface") as HomeFragment.WebAppInterface
        page.goWeb("https://www.turismo.example/")
        assertEquals(Intent.ACTION_VIEW to "https://www.turismo.example/", main.started().let { it.action to it.dataString })
        page.goPhone("953000000")
        assertEquals(Intent.ACTION_DIAL to "tel:953000000", main.started().let { it.action to it.dataString })
        page.howGet("37.59", "-3.86")
        assertEquals(Intent.ACTION_VIEW to "geo:37.59,-3.86", main.started().let { it.action to it.dataString })
    }

    @Test
    fun moreOptionsOpenTheirPages() {
        prefs.token = "a-token"
        val main = startMain()
        main.select(R.id.others)
        assertEquals("version: 1.0.1", main.findViewById<TextView>(R.id.tvOthersVersion).text.toString())
        val headers = mapOf("lang" to lang, "device" to "android", "Authorization" to "a-token")
        // Each option opens its page on the options site, with the token sent, the app bar and
        // menu hidden, and the page title shown. Back returns to the Others section.
        mapOf(
            R.id.tvOthersContact to "suggestions", R.id.tvOthersInformation to "settings",
            R.id.tvOthersLegalText to "legal", R.id.tvOthersNews to "posts"
        ).forEach { (option, page) ->
            main.findViewById<View>(option).performClick()
            idle()
            val web = main.findViewById<WebView>(R.id.wbOptionMain)
            assertEquals("https://www.tourism-town.example/$page" to headers, main.loaded(web))
            assertFalse(main.shown(R.id.tbMainAppbar) || main.shown(R.id.bnvMainMenu))
            shadowOf(web).webViewClient.onPageFinished(page("Page $page"), null)
            assertEquals("Page $page", main.findViewById<TextView>(R.id.tvOptionTitle).text.toString())
            main.findViewById<View>(R.id.ivOptionBack).performClick()
            idle()
            assertTrue(main.shown(R.id.tvOthersVersion) && main.shown(R.id.tbMainAppbar) && main.shown(R.id.bnvMainMenu))
        }

        // Navigating to an address outside the options site loads it without the Authorization
        // header.
        main.navController!!.navigate(OthersFragmentDirections.routeToOption("http://www.tourism-town.example/agenda"))
        idle()
        val web = main.findViewById<WebView>(R.id.wbOptionMain)
        assertEquals("http://www.tourism-town.example/agenda" to headers - "Authorization", main.loaded(web))
        val page = shadowOf(web).getJavascriptInterface("AndroidInterface") as OptionFragment.WebAppInterface
        page.goPhone("953000000")
        assertEquals(Intent.ACTION_DIAL to "tel:953000000", main.started().let { it.action to it.dataString })
        page.howGet("37.59", "-3.86")
        assertEquals("geo:37.59,-3.86", main.started().dataString)
        page.goWeb("https://www.turismo.example/")
        assertEquals("https://www.turismo.example/", main.started().dataString)
        // satisfaction is called off the main thread, and get waits for it. The thank-you message
        // follows, and the screen returns to the Others section.
        CompletableFuture.runAsync { page.satisfaction() }.get()  // as the page calls it, off the main thread
        idleUntil { message(main) != null }
        assertEquals("Thank you for your feedback", message(main))
        assertTrue(main.shown(R.id.tvOthersVersion))
    }
}
