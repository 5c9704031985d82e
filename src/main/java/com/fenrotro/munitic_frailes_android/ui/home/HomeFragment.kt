/*
 * Shows the town portal inside a WebView and keeps the host activity's toolbar in step with the
 * page on screen. Every portal load goes through launchUrl, which adds language, device and token
 * headers, while other addresses are handed to the activity. Page-start and page-finish callbacks
 * switch the toolbar between section mode and back-button mode and set its title. Page scripts can
 * call into the app through the AndroidInterface bridge to log out, delete the account or open
 * web, phone and map links. Log-out and delete results come back through the view model's
 * homeData, and each success ends by reloading the informations page.
 */
package com.fenrotro.munitic_frailes_android.ui.home

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.fragment.navArgs
import com.fenrotro.data.HomeScreenState
import com.fenrotro.data.response.MessageResponse
import com.fenrotro.munitic_frailes_android.R
import com.fenrotro.munitic_frailes_android.databinding.HomeLayoutBinding
import com.fenrotro.munitic_frailes_android.setup.extension.copyToClipboard
import com.fenrotro.munitic_frailes_android.setup.extension.gone
import com.fenrotro.munitic_frailes_android.setup.extension.isConnected
import com.fenrotro.munitic_frailes_android.setup.extension.launchPhone
import com.fenrotro.munitic_frailes_android.setup.extension.launchUrl
import com.fenrotro.munitic_frailes_android.setup.extension.visible
import com.fenrotro.munitic_frailes_android.ui.base.BaseFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Locale

class HomeFragment : BaseFragment<HomeLayoutBinding>() {

    private val homeViewModel by viewModel<HomeViewModel>()
    private val args by navArgs<HomeFragmentArgs>()

    /**
     * Lowercase path fragments that mark a top-level section; setToolbarLogo treats any URL
     * containing one of them as a main page.
     */
    private val sections = listOf("informations", "promotions", "routes", "guides")

    override fun initializeBinding(): HomeLayoutBinding {
        binding = HomeLayoutBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {
        homeViewModel.init()
        // Falls back to the informations page when the navigation argument carries no URL.
        val url = args.url ?: "https://www.town-portal.example/informations"
        binding.wbHomeMain.settings.javaScriptEnabled = true
        binding.wbHomeMain.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.wbHomeMain.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Exposes WebAppInterface to page scripts under the name AndroidInterface, so page
        // JavaScript can call its annotated methods.
        binding.wbHomeMain.addJavascriptInterface(WebAppInterface(mainActivity().applicationContext), "AndroidInterface")
        binding.wbHomeMain.webViewClient = object : WebViewClient() {

            // Links outside the site are opened outside the WebView, as launchUrl decides
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning true cancels the WebView's own load, and portal links are then
                // reloaded by launchUrl with the app headers, so in-site navigation keeps the
                // token.
                launchUrl(request.url.toString())
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Reaching any URL that contains login ends the app session through the view
                // model, and the result arrives in manageScreenState.
                if (url!!.contains("login")) homeViewModel.doLogOut()
                setToolbarLogo(url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Once the page has loaded, its title becomes the toolbar title. Besides the
                // offline branch, this is the only place the loading overlay is hidden.
                view!!.title?.let {
                    setToolbarTitle(it)
                }
                hideLoading()
            }
        }

        // The shared back button reloads the activity's url property through the same
        // header-adding path.
        mainActivity().findViewById<ImageView>(R.id.ivMainBack)
            .setOnClickListener { launchUrl(mainActivity().url) }

        // When offline nothing is loaded: the WebView is replaced by the network error text and
        // the overlay is removed.
        if (mainActivity().isConnected()) {
            launchUrl(url)
            binding.wbHomeMain.visible()
            binding.tvHomeErrorNetwork.gone()
        } else {
            hideLoading()
            binding.wbHomeMain.gone()
            binding.tvHomeErrorNetwork.visible()
        }

        // Observed with the view lifecycle, so state updates stop once the fragment's view is
        // destroyed.
        homeViewModel.homeData.observe(viewLifecycleOwner) {
            manageScreenState(it)
        }
    }

    private fun isPortalUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        return "https".equals(uri.scheme, ignoreCase = true) &&
            "www.town-portal.example".equals(uri.host, ignoreCase = true)
    }

    private fun launchUrl(url: String) {
        if (!isPortalUrl(url)) {
            mainActivity().launchUrl(url)
            return
        }
        showLoading()
        // Headers are rebuilt for each load, so a changed locale or token applies from the next
        // page on.
        val headers = mutableMapOf<String, String>()
        headers["lang"] = Locale.getDefault().language
        headers["device"] = "android"
        headers["Authorization"] = prefs.token
        binding.wbHomeMain.loadUrl(url, headers)
    }

    private fun showLoading() = binding.clHomeLoading.visible()

    private fun hideLoading() = binding.clHomeLoading.gone()

    /**
     * Methods called from page JavaScript through the bridge; each one delegates to the view model
     * or the host activity.
     */
    inner class WebAppInterface(context: Context) {

        @JavascriptInterface
        fun logout() {
            homeViewModel.doLogOut()
        }

        @JavascriptInterface
        fun deleteAccount() {
            homeViewModel.doDeleteAccount()
        }

        @JavascriptInterface
        fun goWeb(url: String) {
            mainActivity().launchUrl(url)
        }

        @JavascriptInterface
        fun goPhone(phone: String) {
            mainActivity().launchPhone(phone)
        }

        @JavascriptInterface
        fun howGet(latitude: String, longitude: String) {
            // Builds a geo: URI from the two strings as given, for example geo:40.1,-3.5, and
            // opens it through the activity.
            mainActivity().launchUrl("geo:${latitude},${longitude}")
        }
    }

    override fun setToolbar() {}

    private fun setToolbarTitle(title: String) {
        mainActivity().findViewById<TextView>(R.id.tvMainTitle).text = title
    }

    // Main sections show the logo and menu, any other page shows the back button
    private fun setToolbarLogo(url: String) {
        // A details URL without flash is copied to the clipboard before the toolbar changes. For
        // example, /routes/details/5 is copied and, because it contains routes, still gets the
        // main toolbar.
        if (url.contains("details") && !url.contains("flash")) mainActivity().copyToClipboard(url)
        if (sections.filter { url.contains(it.lowercase()) }.isEmpty()) {
            mainActivity().apply {
                findViewById<ImageView>(R.id.ivMainLogo).gone()
                findViewById<ImageView>(R.id.ivMainProfile).gone()
                findViewById<ImageView>(R.id.ivMainSignIn).gone()
                findViewById<BottomNavigationView>(R.id.bnvMainMenu).gone()
                findViewById<ImageView>(R.id.ivMainBack).visible()
            }
        } else {
            mainActivity().findViewById<ImageView>(R.id.ivMainLogo).visible()
            // In the main-section case, whether profile or sign-in is shown is left to the
            // activity's checkUser.
            mainActivity().checkUser()
            mainActivity().findViewById<BottomNavigationView>(R.id.bnvMainMenu).visible()
            mainActivity().findViewById<ImageView>(R.id.ivMainBack).gone()
        }
    }

    private fun manageScreenState(state: HomeScreenState<MessageResponse, MessageResponse>) {
        // Both success states return the activity to home and reload the informations page through
        // launchUrl, so the current headers apply. A deleted account also shows a confirmation
        // message.
        when (state) {
            is HomeScreenState.Error -> mainActivity().showMessage(
                mainActivity().handlerError(state.error.message),
                binding.root
            )
            HomeScreenState.LogOutSuccess -> {
                mainActivity().navigateToHome()
                launchUrl("https://www.town-portal.example/informations")
            }
            HomeScreenState.DeleteAccountSuccess -> {
                mainActivity().navigateToHome()
                mainActivity().showMessage(
                    resources.getString(R.string.success_deleted_account),
                    binding.root,
                    false
                )
                launchUrl("https://www.town-portal.example/informations")
            }
        }
    }

}
