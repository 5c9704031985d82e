/*
 * Requests a password recovery email. The send button builds a request from the typed address and
 * the device language and passes it to the view model, whose recoverPasswordData stream drives
 * manageScreenState. That state picks a loading overlay, an error message, an invalid-address hint
 * on the email field, or a success message followed by a delayed close. The view model's init runs
 * before any listener or observer is set up.
 */
package com.fenrotro.munitic_frailes_android.ui.recoverpassword

import android.os.Handler
import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrotro.data.RecoverPasswordScreenState
import com.fenrotro.data.request.RecoverPasswordRequest
import com.fenrotro.data.response.MessageResponse
import com.fenrotro.munitic_frailes_android.R
import com.fenrotro.munitic_frailes_android.databinding.RecoverPasswordLayoutBinding
import com.fenrotro.munitic_frailes_android.setup.extension.hideKeyboard
import com.fenrotro.munitic_frailes_android.setup.extension.gone
import com.fenrotro.munitic_frailes_android.setup.extension.visible
import com.fenrotro.munitic_frailes_android.ui.base.BaseActivity
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RecoverPasswordActivity : BaseActivity<RecoverPasswordLayoutBinding>() {

  /**
   * Resolved on first access, which is the init call in initView.
   */
  private val recoverPasswordViewModel: RecoverPasswordViewModel by lazy {
    getViewModel()
  }

  override fun initializeBinding(): RecoverPasswordLayoutBinding {
    binding = RecoverPasswordLayoutBinding.inflate(layoutInflater)
    return binding
  }

  override fun initView() {
    recoverPasswordViewModel.init()
    binding.apply {
      btnRecoverPasswordBack.setOnClickListener {
        onBackPressed()
      }
      clRecoverPasswordLayout.setOnClickListener {
        this@RecoverPasswordActivity.hideKeyboard(root)
      }
      etRecoverPasswordEmail.addTextChangedListener(
        addWatcherEmail(ilRecoverPasswordEmaill)
      )
      btnRecoverPasswordSend.setOnClickListener {
        this@RecoverPasswordActivity.hideKeyboard(root)
        val recoverPasswordRequest = RecoverPasswordRequest(
          email = etRecoverPasswordEmail.text.toString(),
          lang = Locale.getDefault().language
        )
        recoverPasswordViewModel.check(recoverPasswordRequest)
      }
    }
    // Bound to this activity's lifecycle, so states are delivered only while it is active.
    recoverPasswordViewModel.recoverPasswordData.observe(this) {
      manageScreenState(it)
    }
  }

  private fun manageScreenState(state: RecoverPasswordScreenState<MessageResponse, MessageResponse>) {
    when (state) {
      is RecoverPasswordScreenState.Error -> {
        hideLoading()
        // The raw error message passes through handlerError before it is shown.
        val textMessage = handlerError(state.error.message)
        showMessage(textMessage, binding.root)
      }

      is RecoverPasswordScreenState.Success -> {
        hideLoading()
        showMessage(state.data.message, binding.root, false)
        back()
      }

      // The loading overlay is handed to showError instead of being hidden here.
      RecoverPasswordScreenState.EmailInvalid -> {
        val error = resources.getString(R.string.error_email)
        showError(error, findViewById<TextInputLayout>(R.id.ilRecoverPasswordEmaill),
          findViewById<ConstraintLayout>(R.id.clRecoverPasswordLoading))
      }

      else -> {
        showLoading()
      }
    }
  }

  private fun showLoading() {
    binding.clRecoverPasswordLoading.visible()
  }

  private fun hideLoading() {
    binding.clRecoverPasswordLoading.gone()
  }

  private fun back(){
    // Waits 1500 ms on the main thread so the success message can be seen before the screen
    // closes.
    Handler(Looper.getMainLooper()).postDelayed({
      onBackPressed()
    }, 1500)
  }
}
