/*
 * Binds the layout_vehicle_remote layout: a ConstraintLayout root holding three
 * VehicleRemoteItemWidget children, item_fan, item_lock and item_unlock. inflate inflates the
 * layout and calls bind. bind finds the three widgets in that order and builds the binding only
 * when all exist; otherwise it reports the first missing id through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.home.garage.remote.VehicleRemoteItemWidget;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Binding for layout_vehicle_remote.xml.
 */
public final class LayoutVehicleRemoteBinding implements ViewBinding {
    /**
     * All three widget fields are typed as VehicleRemoteItemWidget, so each matching view in the
     * layout must be that class or a subclass, or its cast in bind throws ClassCastException.
     */
    @NonNull
    public final VehicleRemoteItemWidget itemFan;
    @NonNull
    public final VehicleRemoteItemWidget itemLock;
    @NonNull
    public final VehicleRemoteItemWidget itemUnlock;
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutVehicleRemoteBinding(@NonNull ConstraintLayout rootView, @NonNull VehicleRemoteItemWidget itemFan, @NonNull VehicleRemoteItemWidget itemLock, @NonNull VehicleRemoteItemWidget itemUnlock) {
        this.rootView = rootView;
        this.itemFan = itemFan;
        this.itemLock = itemLock;
        this.itemUnlock = itemUnlock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVehicleRemoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVehicleRemoteBinding bind(@NonNull View rootView) {
        // id tracks the id currently being looked up, so the failure message names the first
        // widget that was not found. For example, a missing item_lock stops the search before
        // item_unlock.
        int id = ViewIds.item_fan;
        VehicleRemoteItemWidget itemFan = (VehicleRemoteItemWidget) ViewBindings.findChildViewById(rootView, id);
        if (itemFan != null) {
            id = ViewIds.item_lock;
            VehicleRemoteItemWidget itemLock = (VehicleRemoteItemWidget) ViewBindings.findChildViewById(rootView, id);
            if (itemLock != null) {
                id = ViewIds.item_unlock;
                VehicleRemoteItemWidget itemUnlock = (VehicleRemoteItemWidget) ViewBindings.findChildViewById(rootView, id);
                if (itemUnlock != null) {
                    // The root is cast to ConstraintLayout only once all three widgets were found.
                    return new LayoutVehicleRemoteBinding((ConstraintLayout) rootView, itemFan, itemLock, itemUnlock);
                }
            }
        }
        // getResourceName turns the int held in id into its package:type/entry name for the
        // message.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static LayoutVehicleRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned even when attaching. parent must
        // be non-null if attachToParent is true, since addView is called on it.
        View rootView = inflater.inflate(LayoutIds.layout_vehicle_remote, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
