/*
 * Binds the item_easy_charge_vehicle layout, whose FrameLayout root holds two required table rows.
 * inflate builds the tree and passes its root to bind, which looks both rows up by ID and stores
 * them in final fields.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dordarex.whisperschina.uikit.table.RRTableFollow;
import com.dordarex.whisperschina.uikit.table.RRTableToggle;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEasyChargeVehicleBinding implements ViewBinding {
    /**
     * bind casts the given view to FrameLayout, so a root of another type fails with a
     * ClassCastException.
     */
    private final FrameLayout rootView;

    public final RRTableFollow followTable;

    public final RRTableToggle toggleTable;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemEasyChargeVehicleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ItemEasyChargeVehicleBinding(FrameLayout rootView, RRTableFollow followTable,
            RRTableToggle toggleTable) {
        this.rootView = rootView;
        this.followTable = followTable;
        this.toggleTable = toggleTable;
    }

    public static ItemEasyChargeVehicleBinding bind(View view) {
        RRTableFollow followTable;
        RRTableToggle toggleTable;

        // Lookups run in order, followTable then toggleTable, and viewId keeps the ID of the one
        // that came back null so the failure message names it.
        int viewId = ViewIds.followTable;
        followTable = (RRTableFollow) ViewBindings.findChildViewById(view, viewId);
        if (followTable != null) {
            viewId = ViewIds.toggleTable;
            toggleTable = (RRTableToggle) ViewBindings.findChildViewById(view, viewId);
            if (toggleTable != null) {
                return new ItemEasyChargeVehicleBinding((FrameLayout) view, followTable, toggleTable);
            }
        }

        BindingFailures.fail("Missing required view with ID: " + view.getResources().getResourceName(viewId));
        return null;
    }

    public static ItemEasyChargeVehicleBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, layout params come from parent while attaching waits for
        // attachToParent, so parent must be non-null when that flag is true.
        View root = inflater.inflate(LayoutIds.item_easy_charge_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
