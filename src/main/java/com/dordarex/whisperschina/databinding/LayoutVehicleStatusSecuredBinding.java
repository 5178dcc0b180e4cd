/*
 * Binds the layout_vehicle_status_secured layout: a LinearLayout root with three VehicleStatusItem
 * children, three divider views and a syncTime TextView. inflate inflates the layout and passes
 * the root to bind. bind looks up the seven children in a fixed order and constructs the binding
 * only when every one exists. The first missing id is reported by name through
 * BindingFailures.fail.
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
 * Binding for layout_vehicle_status_secured.xml.
 */
public final class LayoutVehicleStatusSecuredBinding implements ViewBinding {
    @NonNull
    public final VehicleStatusItem chargingStatusItem;
    /**
     * The three dividers are plain Views, and bind applies no cast to them, so any view type with
     * these ids is accepted.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    /**
     * Present only in this secured layout binding; the unsecured binding has stateList and
     * layoutStatusItems in its place.
     */
    @NonNull
    public final VehicleStatusItem doorAndWindowStatus;
    @NonNull
    public final VehicleStatusItem lockStatus;
    @NonNull
    public final TextView syncTime;
    /**
     * Exposed through getRoot as a LinearLayout; bind casts the received root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    private LayoutVehicleStatusSecuredBinding(@NonNull LinearLayout rootView, @NonNull VehicleStatusItem chargingStatusItem, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull VehicleStatusItem doorAndWindowStatus, @NonNull VehicleStatusItem lockStatus, @NonNull TextView syncTime) {
        this.rootView = rootView;
        this.chargingStatusItem = chargingStatusItem;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.doorAndWindowStatus = doorAndWindowStatus;
        this.lockStatus = lockStatus;
        this.syncTime = syncTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVehicleStatusSecuredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVehicleStatusSecuredBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on failure, it still holds the absent id.
        // For example, if divider2 is missing, the message names divider2 and the later ids are
        // not searched.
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
                        id = ViewIds.door_and_window_status;
                        // The view with id door_and_window_status must be a VehicleStatusItem, or
                        // this cast throws ClassCastException rather than reaching the failure
                        // message.
                        VehicleStatusItem doorAndWindowStatus = (VehicleStatusItem) ViewBindings.findChildViewById(rootView, id);
                        if (doorAndWindowStatus != null) {
                            id = ViewIds.lockStatus;
                            VehicleStatusItem lockStatus = (VehicleStatusItem) ViewBindings.findChildViewById(rootView, id);
                            if (lockStatus != null) {
                                id = ViewIds.syncTime;
                                TextView syncTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (syncTime != null) {
                                    // The root is cast to LinearLayout only here, after all seven
                                    // children were found, so a root of another type throws
                                    // ClassCastException at this point.
                                    return new LayoutVehicleStatusSecuredBinding((LinearLayout) rootView, chargingStatusItem, divider1, divider2, divider3, doorAndWindowStatus, lockStatus, syncTime);
                                }
                            }
                        }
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
    public static LayoutVehicleStatusSecuredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, is returned. parent still
        // supplies layout params.
        View rootView = inflater.inflate(LayoutIds.layout_vehicle_status_secured, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. Because this runs before bind,
            // a failing bind leaves the root already added.
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
