/*
 * Binds the widgets of the login_layout resource, which holds email and password inputs, four
 * buttons, two images, a separator text and loading and form containers, to typed, non-null
 * fields. inflate builds the view tree from the layout and passes its root to bind. bind resolves
 * fourteen views by id in a fixed order and uses the root itself as the fifteenth. It returns a
 * binding only when every lookup succeeds; otherwise it stops at the first missing view and
 * throws. After that, callers use the public fields directly and getRoot for the view to display.
 */
package com.fenrotro.munitic_frailes_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotro.munitic_frailes_android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoginFacebook;

  @NonNull
  public final Button btnLoginRegister;

  @NonNull
  public final Button btnLoginRememberPassword;

  @NonNull
  public final Button btnLoginSignIn;

  @NonNull
  public final ConstraintLayout clLoginForm;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so
   * changing the visibility or params of either name changes both.
   */
  @NonNull
  public final ConstraintLayout clLoginLayout;

  @NonNull
  public final ConstraintLayout clLoginLoading;

  @NonNull
  public final TextInputEditText etLoginEmail;

  @NonNull
  public final TextInputEditText etLoginPassword;

  @NonNull
  public final TextInputLayout ilLoginEmail;

  @NonNull
  public final TextInputLayout ilLoginPassword;

  @NonNull
  public final ImageView ivLoginBack;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final ProgressBar pbLoginLoading;

  @NonNull
  public final TextView tvLoginSeparator;

  /**
   * Private, so instances come only from bind, after every one of the fifteen widgets has been
   * found or taken from the root.
   */
  private LoginLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLoginFacebook,
      @NonNull Button btnLoginRegister, @NonNull Button btnLoginRememberPassword,
      @NonNull Button btnLoginSignIn, @NonNull ConstraintLayout clLoginForm,
      @NonNull ConstraintLayout clLoginLayout, @NonNull ConstraintLayout clLoginLoading,
      @NonNull TextInputEditText etLoginEmail, @NonNull TextInputEditText etLoginPassword,
      @NonNull TextInputLayout ilLoginEmail, @NonNull TextInputLayout ilLoginPassword,
      @NonNull ImageView ivLoginBack, @NonNull ImageView ivLoginLogo,
      @NonNull ProgressBar pbLoginLoading, @NonNull TextView tvLoginSeparator) {
    this.rootView = rootView;
    this.btnLoginFacebook = btnLoginFacebook;
    this.btnLoginRegister = btnLoginRegister;
    this.btnLoginRememberPassword = btnLoginRememberPassword;
    this.btnLoginSignIn = btnLoginSignIn;
    this.clLoginForm = clLoginForm;
    this.clLoginLayout = clLoginLayout;
    this.clLoginLoading = clLoginLoading;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPassword = etLoginPassword;
    this.ilLoginEmail = ilLoginEmail;
    this.ilLoginPassword = ilLoginPassword;
    this.ivLoginBack = ivLoginBack;
    this.ivLoginLogo = ivLoginLogo;
    this.pbLoginLoading = pbLoginLoading;
    this.tvLoginSeparator = tvLoginSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container layout params, so its XML width
    // and height only take effect once a caller adds it to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent, when given, only supplies layout params, and the
    // optional attach happens through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Only the first absent view is reported: if both etLoginEmail and etLoginPassword are
      // missing, id is R.id.etLoginEmail when the block is left, and no later lookup runs.
      id = R.id.btnLoginFacebook;
      Button btnLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFacebook == null) {
        break missingId;
      }

      id = R.id.btnLoginRegister;
      Button btnLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginRegister == null) {
        break missingId;
      }

      id = R.id.btnLoginRememberPassword;
      Button btnLoginRememberPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginRememberPassword == null) {
        break missingId;
      }

      id = R.id.btnLoginSignIn;
      Button btnLoginSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSignIn == null) {
        break missingId;
      }

      id = R.id.clLoginForm;
      ConstraintLayout clLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (clLoginForm == null) {
        break missingId;
      }

      // The root is not searched for by id; findChildViewById looks among the root's children, so
      // the root is taken by casting rootView. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups.
      ConstraintLayout clLoginLayout = (ConstraintLayout) rootView;

      id = R.id.clLoginLoading;
      ConstraintLayout clLoginLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoginLoading == null) {
        break missingId;
      }

      id = R.id.etLoginEmail;
      // The edit text and its surrounding TextInputLayout are separate lookups and both must
      // exist; nothing here checks that one is nested inside the other.
      TextInputEditText etLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (etLoginEmail == null) {
        break missingId;
      }

      id = R.id.etLoginPassword;
      TextInputEditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.ilLoginEmail;
      // Each input layout is required even though only the edit texts hold the typed text, so
      // dropping either layout from the XML makes bind throw.
      TextInputLayout ilLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (ilLoginEmail == null) {
        break missingId;
      }

      id = R.id.ilLoginPassword;
      TextInputLayout ilLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (ilLoginPassword == null) {
        break missingId;
      }

      id = R.id.ivLoginBack;
      ImageView ivLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBack == null) {
        break missingId;
      }

      id = R.id.ivLoginLogo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.pbLoginLoading;
      ProgressBar pbLoginLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoginLoading == null) {
        break missingId;
      }

      id = R.id.tvLoginSeparator;
      TextView tvLoginSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSeparator == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as clLoginLayout, which keeps
      // the two fields pointing at the same view.
      return new LoginLayoutBinding((ConstraintLayout) rootView, btnLoginFacebook, btnLoginRegister,
          btnLoginRememberPassword, btnLoginSignIn, clLoginForm, clLoginLayout, clLoginLoading,
          etLoginEmail, etLoginPassword, ilLoginEmail, ilLoginPassword, ivLoginBack, ivLoginLogo,
          pbLoginLoading, tvLoginSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the full resource name, in the
    // form com.fenrotro.munitic_frailes_android:id/etLoginEmail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
