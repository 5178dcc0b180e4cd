package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Source layout: res/layout/fragment_journey_main.xml
 */
public final class FragmentJourneyMainBinding implements ViewBinding {
    /**
     * Binding for fragment_journey_main: a ConstraintLayout root with a FrameLayout container and
     * a toolbar.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final Toolbar toolbar;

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
    public static FragmentJourneyMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root tag's layout_* attributes are ignored.
        return inflate(inflater, null, false);
    }

    /**
     * Private, so both child views are known to be present in any instance.
     */
    private FragmentJourneyMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    /**
     * Binds an inflated view to a new instance.
     *
     * @param rootView The inflated view.
     * @return The instance.
     */
    @NonNull
    public static FragmentJourneyMainBinding bind(@NonNull View rootView) {
        int id;
        // The container is looked up before the toolbar. id records whichever lookup failed first.
        missingId: {
            id = ViewIds.fragmentContainer;
            // Throws ClassCastException if this ID belongs to a view that is not a FrameLayout.
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout.
            return new FragmentJourneyMainBinding((ConstraintLayout) rootView, fragmentContainer,
                    toolbar);
        }
        // The resource name of id tells which of the two views is absent.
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
    public static FragmentJourneyMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate without attaching so the returned view is the layout root; parent only shapes
        // its layout params.
        View rootView = inflater.inflate(LayoutIds.fragment_journey_main, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
