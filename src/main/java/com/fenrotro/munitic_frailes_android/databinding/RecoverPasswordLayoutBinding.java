/*
 * Holds typed references to the views of the recover_password_layout resource, whose root is a
 * ConstraintLayout. Callers get an instance through either inflate overload, which inflates and
 * then calls bind, or by calling bind on an existing view. bind searches for each required child
 * by id and leaves its labeled block at the first one missing. It then reports that view by name
 * in a NullPointerException, and builds the binding only when all ten lookups succeed.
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

public final class RecoverPasswordLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores this same object in clRecoverPasswordLayout, so the two
     * fields always agree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRecoverPasswordBack;

    @NonNull
    public final Button btnRecoverPasswordSend;

    @NonNull
    public final ConstraintLayout clRecoverPasswordForm;

    /**
     * Unlike the form and loading containers, this is the root itself, taken by cast, since the
     * child lookups in bind never match the root view.
     */
    @NonNull
    public final ConstraintLayout clRecoverPasswordLayout;

    @NonNull
    public final ConstraintLayout clRecoverPasswordLoading;

    @NonNull
    public final TextInputEditText etRecoverPasswordEmail;

    @NonNull
    public final TextInputLayout ilRecoverPasswordEmaill;

    @NonNull
    public final ImageView ivRecoverPasswordLogo;

    @NonNull
    public final ProgressBar pbRecoverPasswordLoading;

    @NonNull
    public final TextView tvRecoverPasswordResponse;

    @NonNull
    public final TextView tvRecoverPasswordTitle;

    /**
     * Private, so instances come only from bind, which has already checked every view against
     * null; the constructor just assigns.
     */
    private RecoverPasswordLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnRecoverPasswordBack, @NonNull Button btnRecoverPasswordSend,
            @NonNull ConstraintLayout clRecoverPasswordForm,
            @NonNull ConstraintLayout clRecoverPasswordLayout,
            @NonNull ConstraintLayout clRecoverPasswordLoading,
            @NonNull TextInputEditText etRecoverPasswordEmail,
            @NonNull TextInputLayout ilRecoverPasswordEmaill,
            @NonNull ImageView ivRecoverPasswordLogo, @NonNull ProgressBar pbRecoverPasswordLoading,
            @NonNull TextView tvRecoverPasswordResponse, @NonNull TextView tvRecoverPasswordTitle) {
        this.rootView = rootView;
        this.btnRecoverPasswordBack = btnRecoverPasswordBack;
        this.btnRecoverPasswordSend = btnRecoverPasswordSend;
        this.clRecoverPasswordForm = clRecoverPasswordForm;
        this.clRecoverPasswordLayout = clRecoverPasswordLayout;
        this.clRecoverPasswordLoading = clRecoverPasswordLoading;
        this.etRecoverPasswordEmail = etRecoverPasswordEmail;
        this.ilRecoverPasswordEmaill = ilRecoverPasswordEmaill;
        this.ivRecoverPasswordLogo = ivRecoverPasswordLogo;
        this.pbRecoverPasswordLoading = pbRecoverPasswordLoading;
        this.tvRecoverPasswordResponse = tvRecoverPasswordResponse;
        this.tvRecoverPasswordTitle = tvRecoverPasswordTitle;
    }

    /**
     * Returns the root as a ConstraintLayout instead of a plain View, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a container.
     */
    @NonNull
    public static RecoverPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecoverPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params for the
        // root without attaching it; attaching is done only by addView, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.recover_password_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in the written order: if btnRecoverPasswordSend and tvRecoverPasswordTitle
     * are both absent, the exception names btnRecoverPasswordSend and the later lookups are
     * skipped.
     */
    @NonNull
    public static RecoverPasswordLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btnRecoverPasswordBack;
            Button btnRecoverPasswordBack = ViewBindings.findChildViewById(rootView, id);
            if (btnRecoverPasswordBack == null) {
                break missingId;
            }

            id = R.id.btnRecoverPasswordSend;
            Button btnRecoverPasswordSend = ViewBindings.findChildViewById(rootView, id);
            if (btnRecoverPasswordSend == null) {
                break missingId;
            }

            id = R.id.clRecoverPasswordForm;
            ConstraintLayout clRecoverPasswordForm = ViewBindings.findChildViewById(rootView, id);
            if (clRecoverPasswordForm == null) {
                break missingId;
            }

            // This cast sits after three lookups. A root that is not a ConstraintLayout throws
            // ClassCastException here only if those three views were found; if one was missing,
            // the missing-view exception is thrown first.
            ConstraintLayout clRecoverPasswordLayout = (ConstraintLayout) rootView;

            id = R.id.clRecoverPasswordLoading;
            ConstraintLayout clRecoverPasswordLoading = ViewBindings.findChildViewById(rootView, id);
            if (clRecoverPasswordLoading == null) {
                break missingId;
            }

            id = R.id.etRecoverPasswordEmail;
            TextInputEditText etRecoverPasswordEmail = ViewBindings.findChildViewById(rootView, id);
            if (etRecoverPasswordEmail == null) {
                break missingId;
            }

            id = R.id.ilRecoverPasswordEmaill;
            TextInputLayout ilRecoverPasswordEmaill = ViewBindings.findChildViewById(rootView, id);
            if (ilRecoverPasswordEmaill == null) {
                break missingId;
            }

            id = R.id.ivRecoverPasswordLogo;
            ImageView ivRecoverPasswordLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivRecoverPasswordLogo == null) {
                break missingId;
            }

            id = R.id.pbRecoverPasswordLoading;
            ProgressBar pbRecoverPasswordLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbRecoverPasswordLoading == null) {
                break missingId;
            }

            id = R.id.tvRecoverPasswordResponse;
            TextView tvRecoverPasswordResponse = ViewBindings.findChildViewById(rootView, id);
            if (tvRecoverPasswordResponse == null) {
                break missingId;
            }

            id = R.id.tvRecoverPasswordTitle;
            TextView tvRecoverPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecoverPasswordTitle == null) {
                break missingId;
            }

            // The root is cast again for the constructor, giving the same object already held as
            // clRecoverPasswordLayout.
            return new RecoverPasswordLayoutBinding((ConstraintLayout) rootView,
                    btnRecoverPasswordBack, btnRecoverPasswordSend, clRecoverPasswordForm,
                    clRecoverPasswordLayout, clRecoverPasswordLoading, etRecoverPasswordEmail,
                    ilRecoverPasswordEmaill, ivRecoverPasswordLogo, pbRecoverPasswordLoading,
                    tvRecoverPasswordResponse, tvRecoverPasswordTitle);
        }
        // id still holds the value set just before the failing lookup, and getResourceName turns
        // it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout without a required view thus fails here, at bind time, rather than through a
        // null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
