/*
 * Shows one web page full-screen by hiding the host activity's toolbar and bottom bar and loading
 * the address from the navigation arguments into a WebView with extra headers. A loading overlay
 * shows when the load starts and hides when the page finishes. With no connection, the overlay
 * hides at once and an error text replaces the WebView. Page script calls back through
 * WebAppInterface to open links, dial, open a map location or send feedback and leave.
 */
package com.fenrotro.munitic_frailes_android.ui.option

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import com.fenrotro.munitic_frailes_android.R
import com.fenrotro.munitic_frailes_android.databinding.OptionLayoutBinding
import com.fenrotro.munitic_frailes_android.setup.extension.gone
import com.fenrotro.munitic_frailes_android.setup.extension.isConnected
import com.fenrotro.munitic_frailes_android.setup.extension.launchPhone
import com.fenrotro.munitic_frailes_android.setup.extension.launchUrl
import com.fenrotro.munitic_frailes_android.setup.extension.visible
import com.fenrotro.munitic_frailes_android.ui.base.BaseFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Locale

class OptionFragment : BaseFragment<OptionLayoutBinding>() {

    private val args: OptionFragmentArgs by navArgs()

    /**
     * We are returning an OptionLayoutBinding object, which is the binding for the
     * option_layout.xml file
     *
     * @return The binding variable.
     */
    override fun initializeBinding(): OptionLayoutBinding {
        binding = OptionLayoutBinding.inflate(layoutInflater)
        return binding
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initView() {
        // These views belong to the activity, so they stay hidden after this fragment closes
        // unless other code shows them again.
        mainActivity().findViewById<Toolbar>(R.id.tbMainAppbar).gone()
        mainActivity().findViewById<BottomNavigationView>(R.id.bnvMainMenu).gone()

        val url = args.url
        binding.ivOptionBack.setOnClickListener { navController?.popBackStack() }

        binding.wbOptionMain.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Registered before any page loads so page script can call the @JavascriptInterface
        // methods below as AndroidInterface.
        binding.wbOptionMain.addJavascriptInterface(WebAppInterface(mainActivity().applicationContext), "AndroidInterface")

        binding.wbOptionMain.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The page's own title becomes the header text; a null title keeps the previous
                // text.
                view!!.title?.let { setToolbarTitle(it) }
                hideLoading()
            }
        }

        // Connectivity is checked only once here, so losing the connection later does not switch
        // to the error view.
        if (mainActivity().isConnected()){
            launchUrl(url)
            binding.wbOptionMain.visible()
            binding.tvOptionErrorNetwork.gone()
        } else {
            hideLoading()
            binding.wbOptionMain.gone()
            binding.tvOptionErrorNetwork.visible()
        }

    }

    inner class WebAppInterface(context: Context) {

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
            // Builds a geo URI from the raw strings, e.g. latitude "40.1" and longitude "-3.5"
            // give "geo:40.1,-3.5".
            mainActivity().launchUrl("geo:$latitude,$longitude")
        }

        @JavascriptInterface
        fun satisfaction() = mainActivity().runOnUiThread {
            mainActivity().showMessage(resources.getString(R.string.success_feedback), binding.root, false)
            navController?.popBackStack()
        }
    }

    override fun setToolbar() {

    }

    private fun launchUrl(url: String) {
        showLoading()
        // These headers go only with this load request, not with links followed inside the page.
        val extraHeaders = mutableMapOf<String, String>()

        //languages
        extraHeaders["lang"] = Locale.getDefault().language
        //device
        extraHeaders["device"] = "android"
        //token

        if (URLUtil.isHttpsUrl(url)) {
            // The token is added only for https addresses, so http and other schemes never carry
            // it.
            extraHeaders["Authorization"] = prefs.token
        }

        binding.wbOptionMain.loadUrl(url, extraHeaders)
    }

    private fun showLoading() {
        binding.clOptionLoading.visible()
    }

    private fun hideLoading() {
        binding.clOptionLoading.gone()
    }

    private fun setToolbarTitle(title: String) {
        binding.tvOptionTitle.text = title
    }

}
