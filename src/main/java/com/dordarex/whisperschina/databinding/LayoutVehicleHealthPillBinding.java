/*
 * Binds the layout_vehicle_health_pill layout: its ConstraintLayout root plus healthStatus,
 * healthStatusDot, syncTimestamp and syncTimestampLayout. Both inflate overloads end in bind,
 * which looks the four children up in that order. bind constructs the binding only when all four
 * are found; otherwise it passes the resource name of the first missing id to
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binding for layout_vehicle_health_pill.xml.
 */
public final class LayoutVehicleHealthPillBinding implements ViewBinding {
    @NonNull
    public final TextView healthStatus;
    @NonNull
    public final ImageView healthStatusDot;
    @NonNull
    public final TextView syncTimestamp;
    /**
     * Unlike the detail pill binding, this layout is bound with a LinearLayout container for the
     * sync timestamp and no loading icon.
     */
    @NonNull
    public final LinearLayout syncTimestampLayout;
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutVehicleHealthPillBinding(@NonNull ConstraintLayout rootView, @NonNull TextView healthStatus, @NonNull ImageView healthStatusDot, @NonNull TextView syncTimestamp, @NonNull LinearLayout syncTimestampLayout) {
        this.rootView = rootView;
        this.healthStatus = healthStatus;
        this.healthStatusDot = healthStatusDot;
        this.syncTimestamp = syncTimestamp;
        this.syncTimestampLayout = syncTimestampLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVehicleHealthPillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVehicleHealthPillBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on failure, it names the first absent view.
        // For example, if syncTimestamp is missing, syncTimestampLayout is never looked up.
        int id = ViewIds.healthStatus;
        TextView healthStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (healthStatus != null) {
            id = ViewIds.healthStatusDot;
            ImageView healthStatusDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (healthStatusDot != null) {
                id = ViewIds.syncTimestamp;
                TextView syncTimestamp = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (syncTimestamp != null) {
                    id = ViewIds.syncTimestampLayout;
                    LinearLayout syncTimestampLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (syncTimestampLayout != null) {
                        // The root is cast to ConstraintLayout only here, after every child was
                        // found. A root of another type throws ClassCastException.
                        return new LayoutVehicleHealthPillBinding((ConstraintLayout) rootView, healthStatus, healthStatusDot, syncTimestamp, syncTimestampLayout);
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the int held in id into its
        // package:type/entry name for the message.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static LayoutVehicleHealthPillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root, not parent, is returned. The optional addView
        // below attaches it and needs a non-null parent when attachToParent is true.
        View rootView = inflater.inflate(LayoutIds.layout_vehicle_health_pill, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
