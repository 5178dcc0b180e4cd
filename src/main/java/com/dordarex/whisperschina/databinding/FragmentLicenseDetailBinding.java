package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.baseview.WhispersWebView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Source layout: res/layout/fragment_license_detail.xml
 */
public final class FragmentLicenseDetailBinding implements ViewBinding {
    /**
     * Binding for fragment_license_detail: a toolbar, a title and a WhispersWebView under a
     * ConstraintLayout root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WhispersWebView webview;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates and binds a new instance based on an inflater.
     *
     * @param inflater The inflater.
     * @return The instance.
     */
    @NonNull
    public static FragmentLicenseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from the root's layout_* attributes.
        return inflate(inflater, null, false);
    }

    /**
     * Private; bind creates instances only after all three views are found.
     */
    private FragmentLicenseDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
            @NonNull WhispersWebView webview) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.webview = webview;
    }

    /**
     * Binds an inflated view to a new instance.
     *
     * @param rootView The inflated view.
     * @return The instance.
     */
    @NonNull
    public static FragmentLicenseDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go toolbar, title, web view. The first missing one leaves the block, with id
        // naming it.
        missingId: {
            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            // The ID here is tv_title; the field is its camel-case form.
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.webview;
            // Throws ClassCastException if the view with this ID is not a WhispersWebView.
            WhispersWebView webview = (WhispersWebView) ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout, or the cast throws.
            return new FragmentLicenseDetailBinding((ConstraintLayout) rootView, toolbar, tvTitle,
                    webview);
        }
        // Built from the resource name of the first ID that found no view.
        BindingFailures.fail("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        return null;
    }

    /**
     * Inflates and binds a new instance based on an inflater with optional parent.
     *
     * @param inflater The inflater.
     * @param parent The optional parent.
     * @param attachToParent Whether to attach to the parent.
     * @return The instance.
     */
    @NonNull
    public static FragmentLicenseDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the layout root rather than parent.
        View rootView = inflater.inflate(LayoutIds.fragment_license_detail, parent, false);
        // attachToParent true needs a non-null parent; a null one throws NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
