package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dordarex.whisperschina.common.CustomTabLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Source layout: res/layout/fragment_journey_detail.xml
 */
public final class FragmentJourneyDetailBinding implements ViewBinding {
    /**
     * Binding for fragment_journey_detail: a pager, its tab layout and a toolbar under a
     * ConstraintLayout root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 journeyPager;

    @NonNull
    public final CustomTabLayout journeyTabs;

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
    public static FragmentJourneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without layout params from its XML layout_* attributes.
        return inflate(inflater, null, false);
    }

    /**
     * Private; only bind calls this, after every view has been located.
     */
    private FragmentJourneyDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 journeyPager, @NonNull CustomTabLayout journeyTabs,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.journeyPager = journeyPager;
        this.journeyTabs = journeyTabs;
        this.toolbar = toolbar;
    }

    /**
     * Binds an inflated view to a new instance.
     *
     * @param rootView The inflated view.
     * @return The instance.
     */
    @NonNull
    public static FragmentJourneyDetailBinding bind(@NonNull View rootView) {
        int id;
        // Checks run pager, tabs, toolbar in that order. The first one not found ends the block
        // with id set to its ID.
        missingId: {
            id = ViewIds.journeyPager;
            ViewPager2 journeyPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (journeyPager == null) {
                break missingId;
            }

            id = ViewIds.journeyTabs;
            // Casts throw ClassCastException rather than reporting a missing view when an ID maps
            // to a view of another type.
            CustomTabLayout journeyTabs = (CustomTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (journeyTabs == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout.
            return new FragmentJourneyDetailBinding((ConstraintLayout) rootView, journeyPager,
                    journeyTabs, toolbar);
        }
        // id here is the ID of the view that could not be found.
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
    public static FragmentJourneyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value, which bind needs. Attaching is done
        // by hand below.
        View rootView = inflater.inflate(LayoutIds.fragment_journey_detail, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
