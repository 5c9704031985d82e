/*
 * A base for the screens MainActivity hosts, with prefs injected through Koin and the
 * NavController found from the fragment. The binding becomes the view in onCreateView, and
 * onViewCreated then calls setToolbar before initView.
 */
package com.fenrotro.munitic_frailes_android.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.fenrotro.munitic_frailes_android.setup.client.Prefs
import com.fenrotro.munitic_frailes_android.ui.main.MainActivity
import org.koin.android.ext.android.inject

/**
 * A screen shown in MainActivity's nav_host: its binding's root is the view, and setToolbar and
 * initView run once that view is created.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Never assigned here, so reading it before a subclass sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    val prefs: Prefs by inject()

    /**
     * findNavController throws rather than returning null when no NavController is found, although
     * the type is nullable.
     */
    val navController: NavController?
        get() = findNavController()

    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity.
     */
    fun mainActivity() = requireActivity() as MainActivity

    abstract fun initializeBinding(): VB

    abstract fun initView()

    abstract fun setToolbar()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initializeBinding().root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is set before initView, so initView runs with this screen's toolbar already
        // in place.
        setToolbar()
        initView()
    }
}
