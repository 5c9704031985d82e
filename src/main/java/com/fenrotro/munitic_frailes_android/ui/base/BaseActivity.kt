package com.fenrotro.munitic_frailes_android.ui.base

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.fenrotro.domain.error.MessageError
import com.fenrotro.munitic_frailes_android.R
import com.fenrotro.munitic_frailes_android.setup.client.Prefs
import com.fenrotro.munitic_frailes_android.setup.extension.gone
import com.fenrotro.munitic_frailes_android.setup.extension.isValidCP
import com.fenrotro.munitic_frailes_android.setup.extension.isValidEmail
import com.fenrotro.munitic_frailes_android.setup.extension.isValidPassword
import com.fenrotro.munitic_frailes_android.setup.extension.isValidPhone
import com.fenrotro.munitic_frailes_android.setup.extension.isValidRepeatPassword
import com.fenrotro.munitic_frailes_android.setup.extension.withColor
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.inject

/**
 * Sets the binding's root as content, then runs initView. The text watchers apply the same rules
 * as the view models' checks, so a field's error shows while the user types.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    open val prefs: Prefs by inject()

    /**
     * The controller of the nav_host fragment, or null on screens without one.
     */
    val navController: NavController?
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host) as? NavHostFragment)?.navController

    abstract fun initializeBinding(): VB

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(initializeBinding().root)
        initView()
    }

    fun addWatcherEmail(layout: TextInputLayout) =
        addWatcher(layout, R.string.error_email) { it.isValidEmail() }

    fun addWatcherPassword(layout: TextInputLayout) =
        addWatcher(layout, R.string.error_password) { it.isValidPassword() }

    fun addWatcherEmpty(layout: TextInputLayout, field: String) = addWatcher(
        layout,
        when (field) {
            "name" -> R.string.error_empty_name
            "surnames" -> R.string.error_empty_surnames
            else -> R.string.error_empty_city
        }
    ) { it.isNotEmpty() }

    fun addWatcherCP(layout: TextInputLayout) =
        addWatcher(layout, R.string.error_postcode) { it.isValidCP() }

    fun addWatcherPhone(layout: TextInputLayout) =
        addWatcher(layout, R.string.error_phone) { it.isValidPhone() }

    fun addWatcherRepeatPassword(layout: TextInputLayout, passwordField: EditText) =
        addWatcher(layout, R.string.error_repeat_password) {
            it.isValidRepeatPassword(passwordField.text.toString())
        }

    private fun addWatcher(layout: TextInputLayout, error: Int, isValid: (String) -> Boolean) =
        object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                layout.error = if (isValid(s.toString())) null else getString(error)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        }

    /**
     * A MessageError key becomes its readable text; anything else is a server's own message and is
     * returned as it is.
     */
    fun handlerError(key: String): String = when (key) {
        MessageError.general -> getString(R.string.error_general)
        MessageError.networkDown -> getString(R.string.error_network_down)
        MessageError.wrongLogin -> getString(R.string.error_wrong_login)
        MessageError.timeOut -> getString(R.string.error_time_out)
        MessageError.forbidden -> getString(R.string.error_forbidden)
        MessageError.notFound -> getString(R.string.error_not_found)
        MessageError.methodNotAllowed -> getString(R.string.error_method_not_allowed)
        MessageError.updateApp -> getString(R.string.error_update_app)
        else -> key
    }

    /**
     * The Snackbar manager holds a waiting Snackbar only weakly, so the screen keeps the last one
     * it showed; else a message queued behind another may be collected and never shown.
     */
    private var snackbar: Snackbar? = null

    fun showMessage(text: String, view: View, isError: Boolean = true) {
        val color = ContextCompat.getColor(this, if (isError) R.color.error else R.color.success)
        snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG).withColor(color).apply { show() }
    }

    fun showError(text: String, inputLayout: TextInputLayout, loading: View) {
        inputLayout.error = text
        loading.gone()
    }
}
