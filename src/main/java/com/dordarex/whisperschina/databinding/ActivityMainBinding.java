/*
 * Wraps the main activity layout, whose CoordinatorLayout root has no child views exposed, so the
 * binding carries only that root.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    private ActivityMainBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only contributes layout params to the inflater; attachment happens with addView
     * when asked, before the view is bound.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * A null root is reported through BindingFailures.fail; any other root must be a
     * CoordinatorLayout or the cast throws.
     */
    public static ActivityMainBinding bind(View rootView) {
        if (rootView != null) {
            return new ActivityMainBinding((CoordinatorLayout) rootView);
        }
        BindingFailures.fail("rootView");
        return null;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
