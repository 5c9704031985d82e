/*
 * Binds the widgets of the main_layout resource to typed, non-null fields: a bottom navigation
 * view, four image views, a fragment container, a toolbar and a title text. inflate builds the
 * view tree and passes its root to bind. bind finds all eight by id in a fixed order and
 * constructs the binding only after the last one is found. A missing view ends the search with an
 * exception that names its id. Callers reach each widget through its public final field and the
 * top view through getRoot.
 */
package com.fenrotro.munitic_frailes_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotro.munitic_frailes_android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bnvMainMenu;

  @NonNull
  public final ImageView ivMainBack;

  @NonNull
  public final ImageView ivMainLogo;

  @NonNull
  public final ImageView ivMainProfile;

  @NonNull
  public final ImageView ivMainSignIn;

  /**
   * The field is named navHost but its id is R.id.nav_host, so searches of the layout or the
   * resources must use the underscored name.
   */
  @NonNull
  public final FragmentContainerView navHost;

  @NonNull
  public final Toolbar tbMainAppbar;

  @NonNull
  public final TextView tvMainTitle;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private MainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bnvMainMenu, @NonNull ImageView ivMainBack,
      @NonNull ImageView ivMainLogo, @NonNull ImageView ivMainProfile,
      @NonNull ImageView ivMainSignIn, @NonNull FragmentContainerView navHost,
      @NonNull Toolbar tbMainAppbar, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.bnvMainMenu = bnvMainMenu;
    this.ivMainBack = ivMainBack;
    this.ivMainLogo = ivMainLogo;
    this.ivMainProfile = ivMainProfile;
    this.ivMainSignIn = ivMainSignIn;
    this.navHost = navHost;
    this.tbMainAppbar = tbMainAppbar;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no container layout params, so its XML width and
    // height are not applied until a caller adds it to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only lends layout params; the optional attach is
    // done by addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with both bnvMainMenu and
      // tvMainTitle absent, the break leaves id as R.id.bnvMainMenu and the rest are skipped.
      id = R.id.bnvMainMenu;
      BottomNavigationView bnvMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (bnvMainMenu == null) {
        break missingId;
      }

      id = R.id.ivMainBack;
      ImageView ivMainBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBack == null) {
        break missingId;
      }

      id = R.id.ivMainLogo;
      ImageView ivMainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLogo == null) {
        break missingId;
      }

      id = R.id.ivMainProfile;
      ImageView ivMainProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivMainProfile == null) {
        break missingId;
      }

      id = R.id.ivMainSignIn;
      ImageView ivMainSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivMainSignIn == null) {
        break missingId;
      }

      // A missing container is reported under its resource name, ending in id/nav_host, not under
      // the field name navHost.
      id = R.id.nav_host;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.tbMainAppbar;
      Toolbar tbMainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (tbMainAppbar == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // throws a ClassCastException here even when all eight views were found.
      return new MainLayoutBinding((ConstraintLayout) rootView, bnvMainMenu, ivMainBack, ivMainLogo,
          ivMainProfile, ivMainSignIn, navHost, tbMainAppbar, tvMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
