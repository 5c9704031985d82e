/*
 * Exposes typed references to the views of the register_layout resource, whose root is a
 * ScrollView. Callers inflate through either inflate overload, each ending in bind, or call bind
 * on a view inflated elsewhere. bind runs twenty-five id lookups in a fixed order; each failure
 * breaks out of the labeled block with its id, so a NullPointerException can name that id. When
 * all succeed, the root and the found views go to the private constructor, which stores them in
 * final fields. The container named clRegisterLayout is a child found by id, while the root itself
 * is held as svRegisterScroll.
 */
package com.fenrotro.munitic_frailes_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotro.munitic_frailes_android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RegisterLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ScrollView; bind stores this same object in svRegisterScroll.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnRegisterBack;

    @NonNull
    public final Button btnRegisterFacebook;

    @NonNull
    public final Button btnRegisterSignIn;

    @NonNull
    public final ConstraintLayout clRegisterForm;

    /**
     * Found by id below the root instead of being the root, so its absence is reported like any
     * other missing view.
     */
    @NonNull
    public final ConstraintLayout clRegisterLayout;

    @NonNull
    public final ConstraintLayout clRegisterLoading;

    /**
     * Each of the eight edit text fields has an input layout field with the same suffix, and bind
     * looks up all eight edit texts before any input layout.
     */
    @NonNull
    public final TextInputEditText etRegisterCP;

    @NonNull
    public final TextInputEditText etRegisterCity;

    @NonNull
    public final TextInputEditText etRegisterEmail;

    @NonNull
    public final TextInputEditText etRegisterName;

    @NonNull
    public final TextInputEditText etRegisterPassword;

    @NonNull
    public final TextInputEditText etRegisterPhone;

    @NonNull
    public final TextInputEditText etRegisterRepeatPassword;

    @NonNull
    public final TextInputEditText etRegisterSurnames;

    @NonNull
    public final TextInputLayout ilRegisterCP;

    @NonNull
    public final TextInputLayout ilRegisterCity;

    @NonNull
    public final TextInputLayout ilRegisterEmaill;

    @NonNull
    public final TextInputLayout ilRegisterName;

    @NonNull
    public final TextInputLayout ilRegisterPassword;

    @NonNull
    public final TextInputLayout ilRegisterPhone;

    @NonNull
    public final TextInputLayout ilRegisterRepeatPassword;

    @NonNull
    public final TextInputLayout ilRegisterSurnames;

    @NonNull
    public final ImageView ivRegisterLogo;

    @NonNull
    public final ProgressBar pbRegisterLoading;

    /**
     * Always the root itself, filled by cast in bind, so this field never shows up in the
     * missing-view message.
     */
    @NonNull
    public final ScrollView svRegisterScroll;

    @NonNull
    public final TextView tvRegisterSeparator;

    /**
     * Takes the root first and then the views in the order bind finds them, with svRegisterScroll
     * again being the root; only bind calls it, after every null check has passed.
     */
    private RegisterLayoutBinding(@NonNull ScrollView rootView, @NonNull Button btnRegisterBack,
            @NonNull Button btnRegisterFacebook, @NonNull Button btnRegisterSignIn,
            @NonNull ConstraintLayout clRegisterForm, @NonNull ConstraintLayout clRegisterLayout,
            @NonNull ConstraintLayout clRegisterLoading, @NonNull TextInputEditText etRegisterCP,
            @NonNull TextInputEditText etRegisterCity, @NonNull TextInputEditText etRegisterEmail,
            @NonNull TextInputEditText etRegisterName,
            @NonNull TextInputEditText etRegisterPassword,
            @NonNull TextInputEditText etRegisterPhone,
            @NonNull TextInputEditText etRegisterRepeatPassword,
            @NonNull TextInputEditText etRegisterSurnames, @NonNull TextInputLayout ilRegisterCP,
            @NonNull TextInputLayout ilRegisterCity, @NonNull TextInputLayout ilRegisterEmaill,
            @NonNull TextInputLayout ilRegisterName, @NonNull TextInputLayout ilRegisterPassword,
            @NonNull TextInputLayout ilRegisterPhone,
            @NonNull TextInputLayout ilRegisterRepeatPassword,
            @NonNull TextInputLayout ilRegisterSurnames, @NonNull ImageView ivRegisterLogo,
            @NonNull ProgressBar pbRegisterLoading, @NonNull ScrollView svRegisterScroll,
            @NonNull TextView tvRegisterSeparator) {
        this.rootView = rootView;
        this.btnRegisterBack = btnRegisterBack;
        this.btnRegisterFacebook = btnRegisterFacebook;
        this.btnRegisterSignIn = btnRegisterSignIn;
        this.clRegisterForm = clRegisterForm;
        this.clRegisterLayout = clRegisterLayout;
        this.clRegisterLoading = clRegisterLoading;
        this.etRegisterCP = etRegisterCP;
        this.etRegisterCity = etRegisterCity;
        this.etRegisterEmail = etRegisterEmail;
        this.etRegisterName = etRegisterName;
        this.etRegisterPassword = etRegisterPassword;
        this.etRegisterPhone = etRegisterPhone;
        this.etRegisterRepeatPassword = etRegisterRepeatPassword;
        this.etRegisterSurnames = etRegisterSurnames;
        this.ilRegisterCP = ilRegisterCP;
        this.ilRegisterCity = ilRegisterCity;
        this.ilRegisterEmaill = ilRegisterEmaill;
        this.ilRegisterName = ilRegisterName;
        this.ilRegisterPassword = ilRegisterPassword;
        this.ilRegisterPhone = ilRegisterPhone;
        this.ilRegisterRepeatPassword = ilRegisterRepeatPassword;
        this.ilRegisterSurnames = ilRegisterSurnames;
        this.ivRegisterLogo = ivRegisterLogo;
        this.pbRegisterLoading = pbRegisterLoading;
        this.svRegisterScroll = svRegisterScroll;
        this.tvRegisterSeparator = tvRegisterSeparator;
    }

    /**
     * Returns the root as a ScrollView, so callers can use scrolling methods without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root keeps no layout params from a container.
     */
    @NonNull
    public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can build layout params for the root;
        // attaching is left to addView, so attachToParent true with a null parent throws a
        // NullPointerException there.
        View root = inflater.inflate(R.layout.register_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Because every edit text is looked up before any input layout, a layout missing both
     * etRegisterPhone and ilRegisterCP reports etRegisterPhone, even though CP is the first of the
     * input layouts.
     */
    @NonNull
    public static RegisterLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btnRegisterBack;
            Button btnRegisterBack = ViewBindings.findChildViewById(rootView, id);
            if (btnRegisterBack == null) {
                break missingId;
            }

            id = R.id.btnRegisterFacebook;
            Button btnRegisterFacebook = ViewBindings.findChildViewById(rootView, id);
            if (btnRegisterFacebook == null) {
                break missingId;
            }

            id = R.id.btnRegisterSignIn;
            Button btnRegisterSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnRegisterSignIn == null) {
                break missingId;
            }

            id = R.id.clRegisterForm;
            ConstraintLayout clRegisterForm = ViewBindings.findChildViewById(rootView, id);
            if (clRegisterForm == null) {
                break missingId;
            }

            // Unlike svRegisterScroll, this container is searched for; findChildViewById looks
            // only below the root, so it has to be a descendant of the ScrollView.
            id = R.id.clRegisterLayout;
            ConstraintLayout clRegisterLayout = ViewBindings.findChildViewById(rootView, id);
            if (clRegisterLayout == null) {
                break missingId;
            }

            id = R.id.clRegisterLoading;
            ConstraintLayout clRegisterLoading = ViewBindings.findChildViewById(rootView, id);
            if (clRegisterLoading == null) {
                break missingId;
            }

            id = R.id.etRegisterCP;
            TextInputEditText etRegisterCP = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterCP == null) {
                break missingId;
            }

            id = R.id.etRegisterCity;
            TextInputEditText etRegisterCity = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterCity == null) {
                break missingId;
            }

            id = R.id.etRegisterEmail;
            TextInputEditText etRegisterEmail = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterEmail == null) {
                break missingId;
            }

            id = R.id.etRegisterName;
            TextInputEditText etRegisterName = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterName == null) {
                break missingId;
            }

            id = R.id.etRegisterPassword;
            TextInputEditText etRegisterPassword = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterPassword == null) {
                break missingId;
            }

            id = R.id.etRegisterPhone;
            TextInputEditText etRegisterPhone = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterPhone == null) {
                break missingId;
            }

            id = R.id.etRegisterRepeatPassword;
            TextInputEditText etRegisterRepeatPassword = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterRepeatPassword == null) {
                break missingId;
            }

            id = R.id.etRegisterSurnames;
            TextInputEditText etRegisterSurnames = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterSurnames == null) {
                break missingId;
            }

            id = R.id.ilRegisterCP;
            TextInputLayout ilRegisterCP = ViewBindings.findChildViewById(rootView, id);
            if (ilRegisterCP == null) {
                break missingId;
            }

            id = R.id.ilRegisterCity;
            TextInputLayout ilRegisterCity = ViewBindings.findChildViewById(rootView, id);
            if (ilRegisterCity == null) {
                break missingId;
            }

            id = R.id.ilRegisterEmaill;
            TextInputLayout ilRegisterEmaill = ViewBindings.findChildViewById(rootView, id);
            if (ilRegisterEmaill == null) {
                break missingId;
            }

            id = R.id.ilRegisterName;
            TextInputLayout ilRegisterName = ViewBindings.findChildViewById(rootView, id);
            if (ilRegisterName == null) {
                break missingId;
            }

            id = R.id.ilRegisterPassword;
            TextInputLayout ilRegisterPassword = ViewBindings.findChildViewById(rootView, id);
            if (ilRegisterPassword == null) {
                break missingId;
            }

            id = R.id.ilRegisterPhone;
            TextInputLayout ilRegisterPhone = ViewBindings.findChildViewById(rootView, id);
            if (ilRegisterPhone == null) {
                break missingId;
            }

            id = R.id.ilRegisterRepeatPassword;
            TextInputLayout ilRegisterRepeatPassword = ViewBindings.findChildViewById(rootView, id);
            if (ilRegisterRepeatPassword == null) {
                break missingId;
            }

            id = R.id.ilRegisterSurnames;
            TextInputLayout ilRegisterSurnames = ViewBindings.findChildViewById(rootView, id);
            if (ilRegisterSurnames == null) {
                break missingId;
            }

            id = R.id.ivRegisterLogo;
            ImageView ivRegisterLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivRegisterLogo == null) {
                break missingId;
            }

            id = R.id.pbRegisterLoading;
            ProgressBar pbRegisterLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbRegisterLoading == null) {
                break missingId;
            }

            // The cast comes after twenty-four successful lookups. A root that is not a ScrollView
            // gets this far and then throws ClassCastException, unless a missing view has already
            // ended the block.
            ScrollView svRegisterScroll = (ScrollView) rootView;

            // This is the only lookup after the cast, so if tvRegisterSeparator is absent and the
            // root is not a ScrollView, the error is a ClassCastException, not a report of the
            // missing separator.
            id = R.id.tvRegisterSeparator;
            TextView tvRegisterSeparator = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterSeparator == null) {
                break missingId;
            }

            // Casting rootView again gives the constructor the same instance already held as
            // svRegisterScroll, so getRoot and that field always agree.
            return new RegisterLayoutBinding((ScrollView) rootView, btnRegisterBack,
                    btnRegisterFacebook, btnRegisterSignIn, clRegisterForm, clRegisterLayout,
                    clRegisterLoading, etRegisterCP, etRegisterCity, etRegisterEmail,
                    etRegisterName, etRegisterPassword, etRegisterPhone, etRegisterRepeatPassword,
                    etRegisterSurnames, ilRegisterCP, ilRegisterCity, ilRegisterEmaill,
                    ilRegisterName, ilRegisterPassword, ilRegisterPhone, ilRegisterRepeatPassword,
                    ilRegisterSurnames, ivRegisterLogo, pbRegisterLoading, svRegisterScroll,
                    tvRegisterSeparator);
        }
        // id holds the value of the lookup that broke out of the block; getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking any of the twenty-five looked-up views thus fails at bind time, never
        // later through a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
