/*
 * Holds typed references to the home activity's root and its five required children: bottom
 * navigation, bottom frame, Lottie back icon, fragment container and toast view. inflate builds
 * the view from LayoutIds.activity_home and hands it to bind, which looks each child up by its
 * ViewIds entry and builds the binding only when all five are present. Callers read the public
 * final fields directly and use getRoot for the content view.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dordarex.whisperschina.feature.homepage.view.HomePageToastView;
import com.dordarex.whisperschina.widget.WhispersBottomNavigationView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ActivityHomeBinding implements ViewBinding {
    /**
     * Same object as homeContainer, since both come from the single cast of the root in bind.
     */
    private final ConstraintLayout rootView;

    public final WhispersBottomNavigationView bottomNav;

    public final ConstraintLayout frameBottomView;

    /**
     * This is the root itself rather than a child, so bind never searches for it.
     */
    public final ConstraintLayout homeContainer;

    public final LottieAnimationView ivBottomBack;

    public final FragmentContainerView navControllerView;

    public final HomePageToastView viewHomepageToast;

    private ActivityHomeBinding(ConstraintLayout rootView, WhispersBottomNavigationView bottomNav,
            ConstraintLayout frameBottomView, ConstraintLayout homeContainer,
            LottieAnimationView ivBottomBack, FragmentContainerView navControllerView,
            HomePageToastView viewHomepageToast) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.frameBottomView = frameBottomView;
        this.homeContainer = homeContainer;
        this.ivBottomBack = ivBottomBack;
        this.navControllerView = navControllerView;
        this.viewHomepageToast = viewHomepageToast;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent with attachToRoot false lets the inflater derive layout params from it;
     * attaching happens afterwards with addView, so the view is in the hierarchy before bind.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityHomeBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the first missing
        // view.
        int id;
        // Each failed null check breaks out of this block to the shared failure call, and only a
        // full set of children reaches the return. For example, with bottom_nav found but
        // frameBottomView absent, id still equals ViewIds.frameBottomView when the message is
        // built.
        missingId: {
            id = ViewIds.bottom_nav;
            final WhispersBottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav != null) {
                id = ViewIds.frameBottomView;
                final ConstraintLayout frameBottomView = ViewBindings.findChildViewById(rootView, id);
                if (frameBottomView != null) {
                    // The cast comes after the first two lookups, so a root of the wrong type
                    // throws ClassCastException only when both of those children exist.
                    final ConstraintLayout homeContainer = (ConstraintLayout) rootView;
                    id = ViewIds.iv_bottom_back;
                    final LottieAnimationView ivBottomBack = ViewBindings.findChildViewById(rootView, id);
                    if (ivBottomBack != null) {
                        id = ViewIds.nav_controller_view;
                        final FragmentContainerView navControllerView = ViewBindings.findChildViewById(rootView, id);
                        if (navControllerView != null) {
                            id = ViewIds.viewHomepageToast;
                            final HomePageToastView viewHomepageToast = ViewBindings.findChildViewById(rootView, id);
                            if (viewHomepageToast != null) {
                                // homeContainer is passed twice and fills both the private root
                                // and the public homeContainer field.
                                return new ActivityHomeBinding(
                                    homeContainer,
                                    bottomNav,
                                    frameBottomView,
                                    homeContainer,
                                    ivBottomBack,
                                    navControllerView,
                                    viewHomepageToast
                                );
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
