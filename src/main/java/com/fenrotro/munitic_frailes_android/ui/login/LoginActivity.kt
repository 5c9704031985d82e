/*
 * Runs the login screen with two sign-in paths: email and password go to LoginViewModel.check, and
 * Facebook sign-in goes through the Facebook SDK, whose result triggers a Graph profile request
 * and then LoginViewModel.doLoginWithFacebook. Both requests carry the iid stored in prefs and the
 * device's language code. Both paths report back only through loginData, which manageScreenState
 * turns into the loading overlay, field errors, a message, or a move to MainActivity. The Facebook
 * callback is registered on callbackManager in onCreate and fires only because onActivityResult
 * forwards activity results to that same manager.
 */
package com.fenrotro.munitic_frailes_android.ui.login

import android.content.Intent
import android.os.Bundle

import com.fenrotro.data.LoginScreenState
import com.fenrotro.data.request.LoginFacebookRequest
import com.fenrotro.data.request.LoginRequest
import com.fenrotro.data.response.LoginResponse
import com.fenrotro.data.response.MessageResponse
import com.fenrotro.munitic_frailes_android.R
import com.fenrotro.munitic_frailes_android.databinding.LoginLayoutBinding
import com.fenrotro.munitic_frailes_android.setup.extension.gone
import com.fenrotro.munitic_frailes_android.setup.extension.hideKeyboard
import com.fenrotro.munitic_frailes_android.setup.extension.visible
import com.fenrotro.munitic_frailes_android.ui.base.BaseActivity
import com.fenrotro.munitic_frailes_android.ui.main.MainActivity
import com.fenrotro.munitic_frailes_android.ui.recoverpassword.RecoverPasswordActivity
import com.fenrotro.munitic_frailes_android.ui.register.RegisterActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity<LoginLayoutBinding>() {

    private val loginViewModel: LoginViewModel by viewModel()
    /**
     * This one instance is both registered with LoginManager in onCreate and fed results in
     * onActivityResult; if those two used different managers, the callback would never run.
     */
    private var callbackManager: CallbackManager = CallbackManager.Factory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The SDK calls this object after onActivityResult passes the login result through
        // callbackManager; onSuccess sends nothing to the view model directly but starts a second,
        // asynchronous profile request.
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult?) {
                    // result is nullable here, so accessToken may be null and is passed to the
                    // Graph request as it is.
                    val accessToken = result?.accessToken
                    // This runs asynchronously when the Graph me response returns. A failed request
                    // gives no response object and sends nothing; a key missing from the JSON (the
                    // email declined or absent) is sent empty.
                    val request = GraphRequest.newMeRequest(accessToken) { responseObject, _ ->
                        if (responseObject == null) return@newMeRequest
                        val email = responseObject.optString("email")
                        val id = responseObject.optString("id")
                        val firstName = responseObject.optString("first_name")
                        val iid = prefs.iid
                        // The device's ISO language code, for example "es" for a Spanish locale.
                        val language = Locale.getDefault().language
                        loginViewModel.doLoginWithFacebook(
                            LoginFacebookRequest(
                                id,
                                firstName,
                                email,
                                iid,
                                language
                            )
                        )
                    }
                    // The fields parameter chooses which profile fields the Graph response
                    // contains; the callback above reads id, email and first_name from it.
                    val parameters = Bundle()
                    parameters.putString("fields", "id, email, first_name, last_name")
                    request.parameters = parameters
                    // executeAsync returns at once; the view model call happens later, inside the
                    // callback.
                    request.executeAsync()

                }

                override fun onCancel() {
                }

                override fun onError(exception: FacebookException) {
                }
            })
    }

    /**
     * The inflated binding is stored in the binding property as well as returned, so everything in
     * this class that reads binding sees this layout.
     */
    override fun initializeBinding(): LoginLayoutBinding {
        binding = LoginLayoutBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {
        loginViewModel.init()
        with(binding) {
            ivLoginBack.setOnClickListener {
                onBackPressed()
            }
            // Tapping the background of the layout dismisses the soft keyboard.
            clLoginLayout.setOnClickListener { this@LoginActivity.hideKeyboard(binding.root) }
            etLoginEmail.addTextChangedListener(this@LoginActivity.addWatcherEmail(ilLoginEmail))
            etLoginPassword.addTextChangedListener(this@LoginActivity.addWatcherPassword(ilLoginPassword))
            // FLAG_ACTIVITY_CLEAR_TOP: if the target activity is already in the task, the
            // activities above it are finished instead of a second copy being stacked on top.
            btnLoginRegister.setOnClickListener {
                startActivity(
                    Intent(
                        this@LoginActivity, RegisterActivity::class.java
                    ).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                )
            }
            btnLoginRememberPassword.setOnClickListener {
                startActivity(
                    Intent(
                        this@LoginActivity,
                        RecoverPasswordActivity::class.java
                    ).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                )
            }
            // Nothing is returned here; the view model's validation result, the loading state and
            // the server outcome all come back through loginData.
            btnLoginSignIn.setOnClickListener {
                this@LoginActivity.hideKeyboard(binding.root)
                val email = etLoginEmail.text.toString()
                val password = etLoginPassword.text.toString()
                val iid = prefs.iid
                val language = Locale.getDefault().language
                loginViewModel.check(
                    LoginRequest(
                        email = email,
                        password = password,
                        iidToken = iid,
                        lang = language
                    )
                )
            }

            btnLoginFacebook.setOnClickListener { doLoginWithFacebook() }
        }
        // observe(this) ties delivery to this activity's lifecycle, so states arrive only while it
        // is started and stop once it is destroyed.
        loginViewModel.loginData.observe(this) {
            manageScreenState(it)
        }
    }


    private fun manageScreenState(state: LoginScreenState<LoginResponse, MessageResponse>) {

        // Error and Success hide the overlay, and EmailInvalid and PasswordInvalid pass it to
        // showError along with the field. Any other state shows it.
        when (state) {
            is LoginScreenState.Error -> {
                hideLoading()
                // The server's message goes through handlerError, and its result is shown over the
                // root view.
                val error = handlerError(state.error.message)
                this@LoginActivity.showMessage(error, binding.root)
            }
            is LoginScreenState.Success -> {
                hideLoading()
                this@LoginActivity.startActivity(
                    Intent(
                        this@LoginActivity, MainActivity::class.java
                    ).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                )
                // Finishing removes the login screen, so Back from MainActivity does not return
                // here.
                finish()

            }
            LoginScreenState.EmailInvalid -> {
                val error = resources.getString(R.string.error_email)
                this@LoginActivity.showError(
                    error, findViewById(R.id.ilLoginEmail), binding.clLoginLoading
                )
            }
            LoginScreenState.PasswordInvalid -> {
                val error = resources.getString(R.string.error_password)
                this@LoginActivity.showError(
                    error, findViewById(R.id.ilLoginPassword), binding.clLoginLoading
                )
            }
            else -> {
                showLoading()
            }
        }
    }

    private fun showLoading() {
        binding.clLoginLoading.visible()
    }

    private fun hideLoading() {
        binding.clLoginLoading.gone()
    }

    /**
     * Opens Facebook login asking for these read permissions; the outcome arrives in
     * onActivityResult and reaches the callback registered in onCreate.
     */
    private fun doLoginWithFacebook() {
        LoginManager.getInstance().logInWithReadPermissions(
            this, listOf("user_photos", "email", "user_birthday", "public_profile")
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook SDK gets the result first so it can consume its own login result; super
        // still receives every result afterwards.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }


}
