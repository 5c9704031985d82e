/*
 * Hosts the main screen, where each bottom-bar item either loads a web address into the home
 * destination or opens the "others" screen. Web items write their address into url before
 * navigating, so url holds the last address chosen from the bar. checkUser and the "others" item
 * both set which toolbar icons show, and navigateToHome drives the bar through the same listener.
 */
package com.fenrotro.munitic_frailes_android.ui.main

import android.content.Intent
import androidx.navigation.NavDirections
import com.fenrotro.munitic_frailes_android.R
import com.fenrotro.munitic_frailes_android.databinding.MainLayoutBinding
import com.fenrotro.munitic_frailes_android.setup.client.Prefs
import com.fenrotro.munitic_frailes_android.setup.extension.gone
import com.fenrotro.munitic_frailes_android.setup.extension.visible
import com.fenrotro.munitic_frailes_android.ui.base.BaseActivity
import com.fenrotro.munitic_frailes_android.ui.home.HomeFragmentDirections
import com.fenrotro.munitic_frailes_android.ui.login.LoginActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.android.ext.android.inject

class MainActivity : BaseActivity<MainLayoutBinding>() {

    override val prefs: Prefs by inject()

    /**
     * Starts as the home item's address and is overwritten by each web item; the "others" item and
     * the profile icon leave it unchanged.
     */
    var url = "https://www.town-portal.example/informations"

    /**
     * When first executed, it initializes the binding and sets the binding to the binding variable.
     *
     * @return The binding variable.
     */
    override fun initializeBinding(): MainLayoutBinding {
        binding = MainLayoutBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {
        binding.bnvMainMenu.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.guides -> {
                    url = "https://www.town-portal.example/guides"
                    navigateToFragment(HomeFragmentDirections.routeToHome().setUrl(url))
                    true
                }
                R.id.home -> {
                    url = "https://www.town-portal.example/informations"
                    navigateToFragment(HomeFragmentDirections.routeToHome().setUrl(url))
                    true
                }
                R.id.others -> {
                    // Only this branch hides both icons and sets the title, and no branch here
                    // shows the icons again; checkUser can show one of them.
                    binding.apply {
                        ivMainProfile.gone()
                        ivMainSignIn.gone()
                        tvMainTitle.text = resources.getString(R.string.title_item_others)
                    }
                    navigateToFragment(HomeFragmentDirections.routeToOthers())
                    true
                }
                R.id.routes -> {
                    url = "https://www.town-portal.example/routes"
                    navigateToFragment(HomeFragmentDirections.routeToHome().setUrl(url))
                    true
                }
                R.id.tourism -> {
                    url = "https://www.town-portal.example/promotions"
                    navigateToFragment(HomeFragmentDirections.routeToHome().setUrl(url))
                    true
                }
                else -> super.onContextItemSelected(menuItem)
            }
        }

        binding.ivMainProfile.setOnClickListener {
            // Opens the profile page in the home destination without updating url.
            navigateToFragment(HomeFragmentDirections.routeToHome().setUrl("https://www.town-portal.example/profile"))
        }

        binding.ivMainSignIn.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }

    private fun navigateToFragment(action: NavDirections) {
        // Does nothing when navController is null, so the tap is silently dropped.
        navController?.navigate(action)
    }

    fun navigateToHome(){
        // Setting selectedItemId runs the item-selected listener above, so this reloads the home
        // address as a tap would.
        findViewById<BottomNavigationView>(R.id.bnvMainMenu).selectedItemId = R.id.home
    }

    override fun onBackPressed() {
        // Back finishes the activity instead of popping the fragment back stack.
        finish()
    }

    fun checkUser(){
        // An empty token (length 0) shows the sign-in icon; any non-empty token shows the profile
        // icon instead.
        when(prefs.token.length) {
            0 -> {
                binding.ivMainSignIn.visible()
                binding.ivMainProfile.gone()
            }
            else -> {
                binding.ivMainSignIn.gone()
                binding.ivMainProfile.visible()
            }
        }
    }

}
