/*
 * Adds helpers for starting screens and outside apps, hiding the keyboard, checking and requesting
 * runtime permissions, testing connectivity and copying text. Each helper wraps one system service
 * or Intent and keeps no state.
 */
package com.fenrotro.munitic_frailes_android.setup.extension

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat

/**
 * setFlags replaces any flags with FLAG_ACTIVITY_CLEAR_TOP, so if T is already in the task, the
 * activities above it are removed. The caller is finished only when asked, and only after the
 * start.
 */
inline fun <reified T> Activity.launch(finish: Boolean = false) {
    startActivity(Intent(this, T::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    if (finish) finish()
}

fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.isHasPermission(vararg permissions: String): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Returns false at the first permission not granted. Below API 23 permissions are granted
        // at install, so the check is skipped. An empty list gives true.
        permissions.forEach { if (applicationContext.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED) return false }
    }
    return true
}

fun Activity.askPermission(permissions: Array<String>, requestCode: Int) {
    ActivityCompat.requestPermissions(this, permissions, requestCode)
}

fun Activity.isConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetwork
    // True only when there is an active network whose capabilities include cellular or Wi-Fi.
    // Other transports, or null capabilities, give false.
    return activeNetwork.isNotNull() && connectivityManager
        .getNetworkCapabilities(activeNetwork)
        ?.run { hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || hasTransport(NetworkCapabilities.TRANSPORT_WIFI) } ?: false
}

fun Activity.launchUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun Activity.launchPhone(phone: String) {
    // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone}")))
}

/**
 * The url is sent as the text and passed as the chooser title.
 */
fun Activity.share(url: String) {
    startActivity(Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, url)
    }.let { Intent.createChooser(it, url) })
}

fun Activity.copyToClipboard(text: String) {
    // The new clip replaces the current primary clip, under the fixed label "text".
    getSystemService(Context.CLIPBOARD_SERVICE).run {
        (this as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText("text", text)
        )
    }
}
