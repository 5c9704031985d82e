/*
 * Builds the NavDirections for the routeToHome and routeToOthers actions.
 */
package com.fenrotro.munitic_frailes_android.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenrotro.munitic_frailes_android.R

/**
 * The graph's global actions, as Safe Args would write them.
 */
class HomeFragmentDirections private constructor() {

    class RouteToHome : NavDirections {
        private var url: String? = null

        /**
         * Returns the same object, so the call can be chained on routeToHome().
         */
        fun setUrl(url: String?): RouteToHome {
            this.url = url
            return this
        }

        override fun getActionId() = R.id.routeToHome

        /**
         * The key is written even when url is null; HomeFragmentArgs.fromBundle then reads it back
         * as null.
         */
        override fun getArguments() = Bundle().apply { putString("url", url) }
    }

    companion object {
        fun routeToHome() = RouteToHome()

        fun routeToOthers(): NavDirections = ActionOnlyNavDirections(R.id.routeToOthers)
    }
}
