/*
 * Wraps the root ConstraintLayout of the activity_forced_upgrade layout, which exposes no child
 * views, so binding only checks the root for null and casts it.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ActivityForcedUpgradeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityForcedUpgradeBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivityForcedUpgradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only gives the inflater layout params because attachToRoot stays false; the view
     * is added by hand when requested, before bind runs.
     */
    public static ActivityForcedUpgradeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.activity_forced_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * A null root is reported through BindingFailures.fail, and a non-null root that is not a
     * ConstraintLayout throws ClassCastException at the cast.
     */
    public static ActivityForcedUpgradeBinding bind(View rootView) {
        if (rootView != null) {
            return new ActivityForcedUpgradeBinding((ConstraintLayout) rootView);
        }
        BindingFailures.fail("rootView");
        return null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
