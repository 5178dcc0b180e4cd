/*
 * Binds the charge_station_anchor layout, a ConstraintLayout root with one required ImageView.
 * inflate creates the view from LayoutIds.charge_station_anchor and bind checks that the image is
 * present before wrapping it.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ChargeStationAnchorBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Looked up by ViewIds.iv_charge, the same ID that ChargeStationSelectAnchorBinding uses in
     * its own layout.
     */
    public final ImageView ivCharge;

    private ChargeStationAnchorBinding(ConstraintLayout rootView, ImageView ivCharge) {
        this.rootView = rootView;
        this.ivCharge = ivCharge;
    }

    public static ChargeStationAnchorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params here; attaching is done with addView when requested.
     */
    public static ChargeStationAnchorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.charge_station_anchor, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * If iv_charge is absent, the block ends and the failure message names that ID; the root is
     * cast only after the child is found.
     */
    public static ChargeStationAnchorBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.iv_charge;
            final ImageView ivCharge = ViewBindings.findChildViewById(rootView, id);
            if (ivCharge != null) {
                return new ChargeStationAnchorBinding((ConstraintLayout) rootView, ivCharge);
            }
        }
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
