/*
 * Runs a registration screen that collects user details, checks each field as it is typed, and
 * sends a RegisterRequest to RegisterViewModel when the sign-in button is pressed. The view model
 * publishes RegisterScreenState values through registerData, and manageScreenState turns each one
 * into a loading overlay, a field error, a message followed by a delayed return, or a switch to
 * MainActivity. Facebook sign-in runs beside this: onCreate registers a callback on
 * callbackManager, the Facebook button starts the login, and onActivityResult hands the result
 * back to callbackManager. On success, a Graph "me" request feeds id, first name and email into
 * the view model's Facebook login.
 */
package com.fenrotro.munitic_frailes_android.ui.register

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.fenrotro.data.RegisterScreenState
import com.fenrotro.data.request.LoginFacebookRequest
import com.fenrotro.data.request.RegisterRequest
import com.fenrotro.data.response.MessageResponse
import com.fenrotro.munitic_frailes_android.R
import com.fenrotro.munitic_frailes_android.databinding.RegisterLayoutBinding
import com.fenrotro.munitic_frailes_android.setup.extension.gone
import com.fenrotro.munitic_frailes_android.setup.extension.hideKeyboard
import com.fenrotro.munitic_frailes_android.setup.extension.visible
import com.fenrotro.munitic_frailes_android.ui.base.BaseActivity
import com.fenrotro.munitic_frailes_android.ui.main.MainActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Locale

class RegisterActivity : BaseActivity<RegisterLayoutBinding>() {

    /**
     * Resolved from Koin on first access rather than when the activity is constructed.
     */
    private val registerViewModel : RegisterViewModel by lazy { getViewModel() }

    /**
     * The same manager must be passed to registerCallback and to onActivityResult, or Facebook
     * login results never reach the callback below.
     */
    private var callbackManager: CallbackManager = CallbackManager.Factory.create()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the callback is in place before the Facebook button can start
        // a login.
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult?) {
                    // Inside apply, this is the access token that the Graph request is built with.
                    result?.accessToken.apply {
                        val request = GraphRequest.newMeRequest(this) { jsonObject, response ->
                            if (jsonObject == null) return@newMeRequest
                            // optString yields an empty string for a missing key, so a refused
                            // email permission sends "" rather than null.
                            val email = jsonObject.optString("email")
                            val id = jsonObject.optString("id")
                            val firstName = jsonObject.optString("first_name")

                            registerViewModel.doLoginWithFacebook(LoginFacebookRequest(
                                id,
                                firstName,
                                email,
                                prefs.iid,
                                Locale.getDefault().language))

                        }
                        val parameters = Bundle()
                        // Limits the Graph response to these profile fields.
                        parameters.putString("fields", "id, email, first_name, last_name")
                        request.parameters = parameters
                        request.executeAsync()
                    }
                }

                // Cancelling the Facebook dialog leaves the screen unchanged, with no message.
                override fun onCancel() {
                }

                override fun onError(error: FacebookException?) {
                }
            })

    }

    /**
     * Assigns the inherited binding field as well as returning it, so the rest of the activity can
     * use binding.
     */
    override fun initializeBinding(): RegisterLayoutBinding {
        binding = RegisterLayoutBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {
        // Called before the observer below is attached.
        registerViewModel.init()

        binding.btnRegisterBack.setOnClickListener {
            onBackPressed()
        }

        binding.clRegisterLayout.setOnClickListener { hideKeyboard(binding.root) }

        binding.etRegisterName.addTextChangedListener(addWatcherEmpty(binding.ilRegisterName, "name"))

        binding.etRegisterSurnames.addTextChangedListener(addWatcherEmpty(binding.ilRegisterSurnames, "surnames"))

        binding.etRegisterCity.addTextChangedListener(addWatcherEmpty(binding.ilRegisterCity, "city"))

        binding.etRegisterCP.addTextChangedListener(addWatcherCP(binding.ilRegisterCP))

        binding.etRegisterPhone.addTextChangedListener(addWatcherPhone(binding.ilRegisterPhone))

        binding.etRegisterEmail.addTextChangedListener(addWatcherEmail(binding.ilRegisterEmaill))

        binding.etRegisterPassword.addTextChangedListener(addWatcherPassword(binding.ilRegisterPassword))

        // The repeat-password watcher also receives the password field, not just its own input
        // layout.
        binding.etRegisterRepeatPassword.addTextChangedListener(addWatcherRepeatPassword(binding.ilRegisterRepeatPassword, binding.etRegisterPassword))

        binding.btnRegisterSignIn.setOnClickListener {
            hideKeyboard(binding.root)
            // Fields are passed in constructor order: name, surnames, password, email, city,
            // postcode, phone, repeat password, then iid and language. Password comes before email
            // here, unlike their order on screen.
            registerViewModel.check(RegisterRequest(
                binding.etRegisterName.text.toString(),
                binding.etRegisterSurnames.text.toString(),
                binding.etRegisterPassword.text.toString(),
                binding.etRegisterEmail.text.toString(),
                binding.etRegisterCity.text.toString(),
                binding.etRegisterCP.text.toString(),
                binding.etRegisterPhone.text.toString(),
                binding.etRegisterRepeatPassword.text.toString(),
                prefs.iid,
                Locale.getDefault().language)
            )
        }

        binding.btnRegisterFacebook.setOnClickListener { doLoginWithFacebook()}

        // The observer is bound to this activity's lifecycle, so state updates stop when it is
        // destroyed.
        registerViewModel.registerData.observe(this){
            manageScreenState(it)
        }
    }

    private fun manageScreenState(it: RegisterScreenState<Any?, MessageResponse>){
        when(it){
            is RegisterScreenState.Error -> {
                hideLoading()
                // handlerError turns the error's message into the text shown to the user.
                showMessage(handlerError(it.error.message), binding.root)
            }
            is RegisterScreenState.Success -> {
                hideLoading()
                // A MessageResponse payload means show the message, then leave after a delay. Any
                // other payload, including null, opens MainActivity with CLEAR_TOP and finishes
                // this screen.
                if(it.data is MessageResponse) {
                    showMessage(it.data.message, binding.root, false)
                    back()
                } else {
                    startActivity(Intent(this, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    finish()
                }
            }
            // Each validation state shows its string on the matching input layout, found by id,
            // and also passes the loading overlay to showError.
            RegisterScreenState.NameEmptyError -> showError(getString(R.string.error_empty_name), findViewById(R.id.ilRegisterName), binding.clRegisterLoading)
            RegisterScreenState.SurnamesEmptyError -> showError(getString(R.string.error_empty_surnames), findViewById(R.id.ilRegisterSurnames), binding.clRegisterLoading)
            RegisterScreenState.CityEmptyError -> showError(getString(R.string.error_empty_city), findViewById(R.id.ilRegisterCity), binding.clRegisterLoading)
            RegisterScreenState.CPInvalid -> showError(getString(R.string.error_postcode), findViewById(R.id.ilRegisterCP), binding.clRegisterLoading)
            RegisterScreenState.PhoneInvalid -> showError(getString(R.string.error_phone), findViewById(R.id.ilRegisterPhone), binding.clRegisterLoading)
            RegisterScreenState.EmailInvalid -> showError(getString(R.string.error_email), findViewById(R.id.ilRegisterEmaill), binding.clRegisterLoading)
            RegisterScreenState.PasswordInvalid -> showError(getString(R.string.error_password), findViewById(R.id.ilRegisterPassword), binding.clRegisterLoading)
            RegisterScreenState.RepeatPasswordInvalid -> showError(getString(R.string.error_repeat_password), findViewById(R.id.ilRegisterRepeatPassword), binding.clRegisterLoading)
            else -> {
                // Any state not matched above, such as a loading state, shows the overlay.
                showLoading()
            }
        }
    }

    private fun showLoading(){
        binding.clRegisterLoading.visible()
    }

    private fun hideLoading(){
        binding.clRegisterLoading.gone()
    }

    private fun back(){
        // The 1500 ms delay keeps the success message visible before the screen closes.
        Handler(Looper.getMainLooper()).postDelayed({
            onBackPressed()
        },1500)
    }

    private fun doLoginWithFacebook(){
        // Asks Facebook for these read permissions. The email field above depends on "email" being
        // granted.
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("user_photos", "email", "user_birthday", "public_profile"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result goes to the Facebook callback manager before the base class handles it.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
