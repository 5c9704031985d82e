/*
 * Binds the widgets of the option_layout resource to typed, non-null fields: a toolbar with a back
 * image and a title, a WebView, a network-error text, and a loading container with its progress
 * bar. inflate builds the view tree and hands its root to bind. bind finds all seven views by id
 * in a fixed order and only then builds the binding. The first one it cannot find stops the search
 * and causes an exception naming that id. Callers reach the widgets through the public final
 * fields and the top view through getRoot.
 */
package com.fenrotro.munitic_frailes_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotro.munitic_frailes_android.R;

public final class OptionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOptionLoading;

  @NonNull
  public final ImageView ivOptionBack;

  @NonNull
  public final ProgressBar pbOptionLoading;

  @NonNull
  public final Toolbar tbOptionAppbar;

  @NonNull
  public final TextView tvOptionErrorNetwork;

  @NonNull
  public final TextView tvOptionTitle;

  @NonNull
  public final WebView wbOptionMain;

  /**
   * Private, so every instance comes from bind with all seven views already found.
   */
  private OptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOptionLoading, @NonNull ImageView ivOptionBack,
      @NonNull ProgressBar pbOptionLoading, @NonNull Toolbar tbOptionAppbar,
      @NonNull TextView tvOptionErrorNetwork, @NonNull TextView tvOptionTitle,
      @NonNull WebView wbOptionMain) {
    this.rootView = rootView;
    this.clOptionLoading = clOptionLoading;
    this.ivOptionBack = ivOptionBack;
    this.pbOptionLoading = pbOptionLoading;
    this.tbOptionAppbar = tbOptionAppbar;
    this.tvOptionErrorNetwork = tvOptionErrorNetwork;
    this.tvOptionTitle = tvOptionTitle;
    this.wbOptionMain = wbOptionMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params, so its XML width and height
    // wait until a caller adds it to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and the parent only supplies layout params; attaching happens
    // through addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Only the first gap is reported: if ivOptionBack and wbOptionMain are both missing, the
      // break leaves id as R.id.ivOptionBack, and the later lookups, including wbOptionMain, never
      // run.
      id = R.id.clOptionLoading;
      ConstraintLayout clOptionLoading = ViewBindings.findChildViewById(rootView, id);
      if (clOptionLoading == null) {
        break missingId;
      }

      id = R.id.ivOptionBack;
      ImageView ivOptionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionBack == null) {
        break missingId;
      }

      id = R.id.pbOptionLoading;
      ProgressBar pbOptionLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbOptionLoading == null) {
        break missingId;
      }

      id = R.id.tbOptionAppbar;
      Toolbar tbOptionAppbar = ViewBindings.findChildViewById(rootView, id);
      if (tbOptionAppbar == null) {
        break missingId;
      }

      id = R.id.tvOptionErrorNetwork;
      TextView tvOptionErrorNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionErrorNetwork == null) {
        break missingId;
      }

      id = R.id.tvOptionTitle;
      TextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      id = R.id.wbOptionMain;
      WebView wbOptionMain = ViewBindings.findChildViewById(rootView, id);
      if (wbOptionMain == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; another root type throws
      // a ClassCastException here instead of the missing-view error below.
      return new OptionLayoutBinding((ConstraintLayout) rootView, clOptionLoading, ivOptionBack,
          pbOptionLoading, tbOptionAppbar, tvOptionErrorNetwork, tvOptionTitle, wbOptionMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException naming the full resource, such as
    // com.fenrotro.munitic_frailes_android:id/wbOptionMain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
