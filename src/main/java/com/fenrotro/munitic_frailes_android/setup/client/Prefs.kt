/*
 * Keeps two string values, a token and an IID, in the SharedPreferences instance Koin injects, and
 * writes each one back asynchronously through apply().
 */
package com.fenrotro.munitic_frailes_android.setup.client

import android.content.SharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class Prefs : KoinComponent {
    object Keys {
        const val TOKEN = "TOKEN"
        const val IID = "IID"
    }

    private val sharedPreferences: SharedPreferences by inject()

    /**
     * Reading a key that was never written gives an empty string, never null.
     */
    var token: String
        get() = sharedPreferences.getString(Keys.TOKEN, "") ?: ""
        set(value) = sharedPreferences.edit().putString(Keys.TOKEN, value).apply()

    var iid: String
        get() = sharedPreferences.getString(Keys.IID, "") ?: ""
        set(value) = sharedPreferences.edit().putString(Keys.IID, value).apply()
}
