package com.fenrotro.munitic_frailes_android.ui.option

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * OptionFragment's arguments in the navigation graph, as Safe Args would write them.
 */
data class OptionFragmentArgs(val url: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OptionFragmentArgs(bundle.getString("url")!!)
    }
}
