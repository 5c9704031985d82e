/*
 * Binds the widgets of the home_layout resource to typed, non-null fields. inflate turns the
 * layout into a view tree and hands its root to bind. bind looks up a loading container, a
 * progress bar, a network-error text and a WebView by id, and builds the binding only after all
 * four are found. Callers then use the public final fields to reach each widget and getRoot to get
 * the top view, which is the one to place on screen.
 */
package com.fenrotro.munitic_frailes_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotro.munitic_frailes_android.R;

public final class HomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeLoading;

  @NonNull
  public final ProgressBar pbHomeLoading;

  @NonNull
  public final TextView tvHomeErrorNetwork;

  @NonNull
  public final WebView wbHomeMain;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private HomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeLoading, @NonNull ProgressBar pbHomeLoading,
      @NonNull TextView tvHomeErrorNetwork, @NonNull WebView wbHomeMain) {
    this.rootView = rootView;
    this.clHomeLoading = clHomeLoading;
    this.pbHomeLoading = pbHomeLoading;
    this.tvHomeErrorNetwork = tvHomeErrorNetwork;
    this.wbHomeMain = wbHomeMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container, so its XML
    // layout_width and layout_height are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here, since attachToRoot is always false; attaching
    // is done by addView below, so attachToParent set to true with a null parent throws at that
    // call.
    View root = inflater.inflate(R.layout.home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run top to bottom and stop at the first miss: if pbHomeLoading is absent, id still
    // holds R.id.pbHomeLoading at the break, that view is the one reported, and wbHomeMain is
    // never searched for.
    missingId: {
      id = R.id.clHomeLoading;
      ConstraintLayout clHomeLoading = ViewBindings.findChildViewById(rootView, id);
      if (clHomeLoading == null) {
        break missingId;
      }

      id = R.id.pbHomeLoading;
      ProgressBar pbHomeLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbHomeLoading == null) {
        break missingId;
      }

      id = R.id.tvHomeErrorNetwork;
      TextView tvHomeErrorNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeErrorNetwork == null) {
        break missingId;
      }

      id = R.id.wbHomeMain;
      WebView wbHomeMain = ViewBindings.findChildViewById(rootView, id);
      if (wbHomeMain == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException instead of the missing-view error.
      return new HomeLayoutBinding((ConstraintLayout) rootView, clHomeLoading, pbHomeLoading,
          tvHomeErrorNetwork, wbHomeMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
