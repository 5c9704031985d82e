/*
 * Gives typed, final references to the views of the others_layout resource, so screen code needs
 * no repeated id lookups. Both inflate overloads end in bind, and bind can also be called directly
 * on a view inflated elsewhere. bind resolves each required child by id in a fixed order. At the
 * first absent view it throws a NullPointerException that names that id; otherwise it passes every
 * view to the private constructor, which only stores them.
 */
package com.fenrotro.munitic_frailes_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotro.munitic_frailes_android.R;

public final class OthersLayoutBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; bind passes this same object as clOthersLayout, so
     * the two fields always refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled by casting the root rather than by an id lookup, because the child search used in
     * bind never examines the root itself.
     */
    @NonNull
    public final ConstraintLayout clOthersLayout;

    @NonNull
    public final ImageView ivJunta;

    @NonNull
    public final ImageButton ivOthersContactSeparator;

    @NonNull
    public final ImageButton ivOthersInformationSeparator;

    @NonNull
    public final ImageButton ivOthersLegalTextsSeparator;

    @NonNull
    public final ImageButton ivOthersNewsSeparator;

    @NonNull
    public final TextView tvJunta;

    @NonNull
    public final TextView tvOthersContact;

    @NonNull
    public final TextView tvOthersInformation;

    @NonNull
    public final TextView tvOthersLegalText;

    @NonNull
    public final TextView tvOthersNews;

    @NonNull
    public final TextView tvOthersVersion;

    /**
     * Reached only from bind, after all eleven lookups succeeded, so no argument is null; the
     * constructor checks nothing and only assigns.
     */
    private OthersLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clOthersLayout, @NonNull ImageView ivJunta,
            @NonNull ImageButton ivOthersContactSeparator,
            @NonNull ImageButton ivOthersInformationSeparator,
            @NonNull ImageButton ivOthersLegalTextsSeparator,
            @NonNull ImageButton ivOthersNewsSeparator, @NonNull TextView tvJunta,
            @NonNull TextView tvOthersContact, @NonNull TextView tvOthersInformation,
            @NonNull TextView tvOthersLegalText, @NonNull TextView tvOthersNews,
            @NonNull TextView tvOthersVersion) {
        this.rootView = rootView;
        this.clOthersLayout = clOthersLayout;
        this.ivJunta = ivJunta;
        this.ivOthersContactSeparator = ivOthersContactSeparator;
        this.ivOthersInformationSeparator = ivOthersInformationSeparator;
        this.ivOthersLegalTextsSeparator = ivOthersLegalTextsSeparator;
        this.ivOthersNewsSeparator = ivOthersNewsSeparator;
        this.tvJunta = tvJunta;
        this.tvOthersContact = tvOthersContact;
        this.tvOthersInformation = tvOthersInformation;
        this.tvOthersLegalText = tvOthersLegalText;
        this.tvOthersNews = tvOthersNews;
        this.tvOthersVersion = tvOthersVersion;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OthersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OthersLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attachToRoot false, so the inflater can still
        // derive layout params for the root from it while attaching is left to addView.
        // attachToParent true therefore needs a non-null parent, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.others_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order decides which id is reported: if both tvJunta and tvOthersVersion are absent,
     * the break happens at tvJunta and the message names it, and tvOthersVersion is never searched
     * for.
     */
    @NonNull
    public static OthersLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before a missing view could be reported.
            ConstraintLayout clOthersLayout = (ConstraintLayout) rootView;

            id = R.id.ivJunta;
            // findChildViewById returns null when no view below the root carries the id, and that
            // null triggers the break.
            ImageView ivJunta = ViewBindings.findChildViewById(rootView, id);
            if (ivJunta == null) {
                break missingId;
            }

            id = R.id.ivOthersContactSeparator;
            ImageButton ivOthersContactSeparator = ViewBindings.findChildViewById(rootView, id);
            if (ivOthersContactSeparator == null) {
                break missingId;
            }

            id = R.id.ivOthersInformationSeparator;
            ImageButton ivOthersInformationSeparator = ViewBindings.findChildViewById(rootView, id);
            if (ivOthersInformationSeparator == null) {
                break missingId;
            }

            id = R.id.ivOthersLegalTextsSeparator;
            ImageButton ivOthersLegalTextsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (ivOthersLegalTextsSeparator == null) {
                break missingId;
            }

            id = R.id.ivOthersNewsSeparator;
            ImageButton ivOthersNewsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (ivOthersNewsSeparator == null) {
                break missingId;
            }

            id = R.id.tvJunta;
            TextView tvJunta = ViewBindings.findChildViewById(rootView, id);
            if (tvJunta == null) {
                break missingId;
            }

            id = R.id.tvOthersContact;
            TextView tvOthersContact = ViewBindings.findChildViewById(rootView, id);
            if (tvOthersContact == null) {
                break missingId;
            }

            id = R.id.tvOthersInformation;
            TextView tvOthersInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvOthersInformation == null) {
                break missingId;
            }

            id = R.id.tvOthersLegalText;
            TextView tvOthersLegalText = ViewBindings.findChildViewById(rootView, id);
            if (tvOthersLegalText == null) {
                break missingId;
            }

            id = R.id.tvOthersNews;
            TextView tvOthersNews = ViewBindings.findChildViewById(rootView, id);
            if (tvOthersNews == null) {
                break missingId;
            }

            id = R.id.tvOthersVersion;
            TextView tvOthersVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvOthersVersion == null) {
                break missingId;
            }

            return new OthersLayoutBinding((ConstraintLayout) rootView, clOthersLayout, ivJunta,
                    ivOthersContactSeparator, ivOthersInformationSeparator,
                    ivOthersLegalTextsSeparator, ivOthersNewsSeparator, tvJunta, tvOthersContact,
                    tvOthersInformation, tvOthersLegalText, tvOthersNews, tvOthersVersion);
        }
        // Runs only after a break; getResourceName turns the integer id into its resource name so
        // the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking a required view thus fails at bind time, never later through a null
        // field on the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
