/*
 * Wraps the item_garage_fragment_list layout, whose root is itself a VehicleCardView, so no child
 * lookups are done and both fields point at the same view.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordarex.whisperschina.home.garage.list.VehicleCardView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ItemGarageFragmentListBinding implements ViewBinding {
    private final VehicleCardView rootView;

    /**
     * Same object as rootView; bind passes the one view for both.
     */
    public final VehicleCardView vehicleCard;

    @Override
    public VehicleCardView getRoot() {
        return rootView;
    }

    public static ItemGarageFragmentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ItemGarageFragmentListBinding(VehicleCardView rootView, VehicleCardView vehicleCard) {
        this.rootView = rootView;
        this.vehicleCard = vehicleCard;
    }

    public static ItemGarageFragmentListBinding bind(View view) {
        VehicleCardView vehicleCard;

        // The root view is the vehicle card itself
        if (view != null) {
            // A root of another class fails this cast with a ClassCastException.
            vehicleCard = (VehicleCardView) view;
        } else {
            // Only a null view reaches here. The message is just the field name, and null is
            // returned if BindingFailures.fail returns.
            BindingFailures.fail("rootView");
            return null;
        }
        return new ItemGarageFragmentListBinding((VehicleCardView) view, vehicleCard);
    }

    public static ItemGarageFragmentListBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent gives layout params; attaching with attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.item_garage_fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
