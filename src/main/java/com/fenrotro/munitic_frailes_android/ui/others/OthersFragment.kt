/*
 * Shows a menu screen that makes the host activity's toolbar and bottom menu visible, prints the
 * app version and turns four text rows into links. initializeBinding stores the inflated binding
 * in the inherited field that initView then reads, and each row's click passes a fixed web address
 * to the route for the option screen.
 */
package com.fenrotro.munitic_frailes_android.ui.others

import androidx.appcompat.widget.Toolbar
import com.fenrotro.munitic_frailes_android.BuildConfig
import com.fenrotro.munitic_frailes_android.R
import com.fenrotro.munitic_frailes_android.databinding.OthersLayoutBinding
import com.fenrotro.munitic_frailes_android.setup.extension.visible
import com.fenrotro.munitic_frailes_android.ui.base.BaseFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class OthersFragment : BaseFragment<OthersLayoutBinding>() {

  override fun initializeBinding(): OthersLayoutBinding {
    binding = OthersLayoutBinding.inflate(layoutInflater)
    return binding
  }

  override fun initView() {
    // Both views are looked up on the host activity, not in this layout.
    mainActivity().findViewById<Toolbar>(R.id.tbMainAppbar).visible()
    mainActivity().findViewById<BottomNavigationView>(R.id.bnvMainMenu).visible()
    binding.apply {
      // With a version name of 2.0, the label reads the version title, a colon, a space and 2.0.
      tvOthersVersion.text = resources.getString(R.string.title_version) + ": " + BuildConfig.VERSION_NAME
      tvOthersContact.setOnClickListener { navigateToOption("https://www.tourism-town.example/suggestions") }
      tvOthersInformation.setOnClickListener { navigateToOption("https://www.tourism-town.example/settings") }
      tvOthersLegalText.setOnClickListener { navigateToOption("https://www.tourism-town.example/legal") }
      tvOthersNews.setOnClickListener { navigateToOption("https://www.tourism-town.example/posts") }
    }
  }

  private fun navigateToOption(url: String){
    // When navController is null the tap does nothing.
    navController?.navigate(OthersFragmentDirections.routeToOption(url))
  }

  override fun setToolbar() {

  }

}
