/*
 * Binds the item_garage_add_vehicle layout: inflate creates the tree and bind resolves the button,
 * tips text and image by ID under the ConstraintLayout root, storing all three in final fields.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGarageAddVehicleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Cast to Button in bind, so a view of another class under addVehicleBtn fails with a
     * ClassCastException rather than the missing-view message.
     */
    public final Button addVehicleBtn;

    public final TextView contactDealerTips;

    public final ImageView vehicleImageBack;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemGarageAddVehicleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ItemGarageAddVehicleBinding(ConstraintLayout rootView, Button addVehicleBtn,
            TextView contactDealerTips, ImageView vehicleImageBack) {
        this.rootView = rootView;
        this.addVehicleBtn = addVehicleBtn;
        this.contactDealerTips = contactDealerTips;
        this.vehicleImageBack = vehicleImageBack;
    }

    public static ItemGarageAddVehicleBinding bind(View view) {
        Button addVehicleBtn;
        TextView contactDealerTips;
        ImageView vehicleImageBack;

        // Order is addVehicleBtn, contact_dealer_tips, vehicle_image_back, and viewId holds
        // whichever lookup last ran. When contact_dealer_tips is absent, the message names it and
        // vehicle_image_back is not searched.
        int viewId = ViewIds.addVehicleBtn;
        addVehicleBtn = (Button) ViewBindings.findChildViewById(view, viewId);
        if (addVehicleBtn != null) {
            viewId = ViewIds.contact_dealer_tips;
            contactDealerTips = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (contactDealerTips != null) {
                viewId = ViewIds.vehicle_image_back;
                vehicleImageBack = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (vehicleImageBack != null) {
                    return new ItemGarageAddVehicleBinding((ConstraintLayout) view, addVehicleBtn, contactDealerTips, vehicleImageBack);
                }
            }
        }

        // Reached only on a null lookup. The resource name comes from the root's Resources, and
        // null is returned if BindingFailures.fail returns.
        BindingFailures.fail("Missing required view with ID: " + view.getResources().getResourceName(viewId));
        return null;
    }

    public static ItemGarageAddVehicleBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but attached only on request;
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.item_garage_add_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
