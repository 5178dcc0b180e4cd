/*
 * Binds the layout_vehicle_detail_health_pill layout: its ConstraintLayout root plus four named
 * children, healthStatus, healthStatusDot, leftLayout and loadingIcon. inflate inflates the
 * layout, optionally adds it to a parent, then calls bind. bind looks up the four children in that
 * order and builds the binding only if all are present; otherwise it reports the first missing id
 * through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Binding for layout_vehicle_detail_health_pill.xml.
 */
public final class LayoutVehicleDetailHealthPillBinding implements ViewBinding {
    @NonNull
    public final TextView healthStatus;
    @NonNull
    public final ImageView healthStatusDot;
    @NonNull
    public final FrameLayout leftLayout;
    @NonNull
    public final ImageView loadingIcon;
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutVehicleDetailHealthPillBinding(@NonNull ConstraintLayout rootView, @NonNull TextView healthStatus, @NonNull ImageView healthStatusDot, @NonNull FrameLayout leftLayout, @NonNull ImageView loadingIcon) {
        this.rootView = rootView;
        this.healthStatus = healthStatus;
        this.healthStatusDot = healthStatusDot;
        this.leftLayout = leftLayout;
        this.loadingIcon = loadingIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root gets no parent layout params and stays detached until the caller
     * adds it.
     */
    @NonNull
    public static LayoutVehicleDetailHealthPillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVehicleDetailHealthPillBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the failure message names the first id that came
        // back null. For example, a layout lacking leftLayout fails with that name even if
        // loadingIcon is also missing.
        int id = ViewIds.healthStatus;
        TextView healthStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (healthStatus != null) {
            id = ViewIds.healthStatusDot;
            ImageView healthStatusDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (healthStatusDot != null) {
                id = ViewIds.leftLayout;
                FrameLayout leftLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (leftLayout != null) {
                    id = ViewIds.loadingIcon;
                    ImageView loadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (loadingIcon != null) {
                        // The root is cast to ConstraintLayout only after all four children were
                        // found, so a root of another type throws ClassCastException here.
                        return new LayoutVehicleDetailHealthPillBinding((ConstraintLayout) rootView, healthStatus, healthStatusDot, leftLayout, loadingIcon);
                    }
                }
            }
        }
        // getResourceName turns the int held in id into its package:type/entry name for the
        // message.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static LayoutVehicleDetailHealthPillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned rather than parent, while parent
        // still provides layout params. The addView below then needs a non-null parent whenever
        // attachToParent is true.
        View rootView = inflater.inflate(LayoutIds.layout_vehicle_detail_health_pill, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
