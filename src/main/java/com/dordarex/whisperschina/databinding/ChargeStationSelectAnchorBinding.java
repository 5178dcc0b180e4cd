/*
 * Binds the charge_station_select_anchor layout, a ConstraintLayout root holding one required
 * ImageView. It has the same shape as ChargeStationAnchorBinding but inflates
 * LayoutIds.charge_station_select_anchor.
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

public final class ChargeStationSelectAnchorBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Uses the same ID as the other anchor layout, ViewIds.iv_charge, so both bindings reach their
     * image through one ID.
     */
    public final ImageView ivCharge;

    private ChargeStationSelectAnchorBinding(ConstraintLayout rootView, ImageView ivCharge) {
        this.rootView = rootView;
        this.ivCharge = ivCharge;
    }

    public static ChargeStationSelectAnchorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false, so the parent only sets layout params; addView attaches the view when
     * asked, and bind runs afterwards.
     */
    public static ChargeStationSelectAnchorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.charge_station_select_anchor, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * A missing iv_charge leaves the block with id still set to it, so the failure message names
     * that view; otherwise the root is cast and wrapped together with the image.
     */
    public static ChargeStationSelectAnchorBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.iv_charge;
            final ImageView ivCharge = ViewBindings.findChildViewById(rootView, id);
            if (ivCharge != null) {
                return new ChargeStationSelectAnchorBinding((ConstraintLayout) rootView, ivCharge);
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
