package com.fenrotro.munitic_frailes_android.ui.others

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenrotro.munitic_frailes_android.R

/**
 * OthersFragment's actions in the navigation graph, as Safe Args would write them.
 */
class OthersFragmentDirections private constructor() {
    companion object {
        fun routeToOption(url: String): NavDirections = object : NavDirections {
            override fun getActionId() = R.id.routeToOption

            override fun getArguments() = Bundle().apply { putString("url", url) }
        }
    }
}
