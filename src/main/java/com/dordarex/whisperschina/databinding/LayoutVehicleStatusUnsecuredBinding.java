/*
 * Binds the layout_vehicle_status_unsecured layout: a LinearLayout root, also exposed as
 * layoutStatusItems, with two VehicleStatusItem children, three dividers, a stateList LinearLayout
 * and a syncTime TextView. inflate passes the inflated root to bind. bind checks the children in a
 * fixed order and constructs the binding when all are found; otherwise it reports the first
 * missing id through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordarex.whisperschina.home.garage.status.VehicleStatusItem;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Binding for layout_vehicle_status_unsecured.xml.
 */
public final class LayoutVehicleStatusUnsecuredBinding implements ViewBinding {
    @NonNull
    public final VehicleStatusItem chargingStatusItem;
    /**
     * The dividers are plain Views with no cast in bind, so any view type carrying these ids
     * satisfies them.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    /**
     * The same object as rootView: bind passes the cast root for both parameters, so this field
     * and getRoot return one instance.
     */
    @NonNull
    public final LinearLayout layoutStatusItems;
    @NonNull
    public final VehicleStatusItem lockStatus;
    /**
     * A separate LinearLayout found by id beneath the root, distinct from layoutStatusItems.
     */
    @NonNull
    public final LinearLayout stateList;
    @NonNull
    public final TextView syncTime;
    @NonNull
    private final LinearLayout rootView;

    private LayoutVehicleStatusUnsecuredBinding(@NonNull LinearLayout rootView, @NonNull VehicleStatusItem chargingStatusItem, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull LinearLayout layoutStatusItems, @NonNull VehicleStatusItem lockStatus, @NonNull LinearLayout stateList, @NonNull TextView syncTime) {
        this.rootView = rootView;
        this.chargingStatusItem = chargingStatusItem;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.layoutStatusItems = layoutStatusItems;
        this.lockStatus = lockStatus;
        this.stateList = stateList;
        this.syncTime = syncTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVehicleStatusUnsecuredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVehicleStatusUnsecuredBinding bind(@NonNull View rootView) {
        // id names the view being looked up at each step, so the failure message reports the first
        // absent one. For example, a missing lockStatus stops the search before stateList.
        int id = ViewIds.chargingStatusItem;
        VehicleStatusItem chargingStatusItem = (VehicleStatusItem) ViewBindings.findChildViewById(rootView, id);
        if (chargingStatusItem != null) {
            id = ViewIds.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 != null) {
                id = ViewIds.divider2;
                View divider2 = ViewBindings.findChildViewById(rootView, id);
                if (divider2 != null) {
                    id = ViewIds.divider3;
                    View divider3 = ViewBindings.findChildViewById(rootView, id);
                    if (divider3 != null) {
                        // The root is taken as layoutStatusItems without a lookup and without
                        // changing id, so it can never be the id reported as missing. The cast
                        // runs before lockStatus is checked, so a root that is not a LinearLayout
                        // throws ClassCastException even when a later child is absent.
                        LinearLayout layoutStatusItems = (LinearLayout) rootView;
                        id = ViewIds.lockStatus;
                        VehicleStatusItem lockStatus = (VehicleStatusItem) ViewBindings.findChildViewById(rootView, id);
                        if (lockStatus != null) {
                            id = ViewIds.stateList;
                            LinearLayout stateList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (stateList != null) {
                                id = ViewIds.syncTime;
                                TextView syncTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (syncTime != null) {
                                    // layoutStatusItems fills both the rootView and
                                    // layoutStatusItems parameters.
                                    return new LayoutVehicleStatusUnsecuredBinding(layoutStatusItems, chargingStatusItem, divider1, divider2, divider3, layoutStatusItems, lockStatus, stateList, syncTime);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only child lookups lead here. getResourceName turns the int held in id into its
        // package:type/entry name for the message.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static LayoutVehicleStatusUnsecuredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root itself is returned. parent, if given, supplies
        // layout params and must be non-null when attachToParent is true.
        View rootView = inflater.inflate(LayoutIds.layout_vehicle_status_unsecured, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
