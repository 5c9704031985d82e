package com.fenrotro.munitic_frailes_android.ui.home

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * HomeFragment's arguments in the navigation graph, as Safe Args would write them.
 */
data class HomeFragmentArgs(val url: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = HomeFragmentArgs(bundle.getString("url"))
    }
}
