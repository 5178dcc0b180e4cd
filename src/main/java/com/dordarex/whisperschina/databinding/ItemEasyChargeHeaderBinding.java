/*
 * Binds the item_easy_charge_header layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up three required children by ID and stores them with the root in
 * final fields. Callers that already hold an inflated root can call bind directly.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.uikit.table.RRTableToggle;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEasyChargeHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View divider;

    public final RRTableToggle easyChargeSwitch;

    public final TextView topDesc;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemEasyChargeHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ItemEasyChargeHeaderBinding(ConstraintLayout rootView, View divider,
            RRTableToggle easyChargeSwitch, TextView topDesc) {
        this.rootView = rootView;
        this.divider = divider;
        this.easyChargeSwitch = easyChargeSwitch;
        this.topDesc = topDesc;
    }

    public static ItemEasyChargeHeaderBinding bind(View view) {
        View divider;
        RRTableToggle easyChargeSwitch;
        TextView topDesc;

        // viewId is reassigned before each lookup, so on failure it holds the ID of the first
        // missing view. For example, with divider found but easyChargeSwitch absent, the message
        // names easyChargeSwitch.
        int viewId = ViewIds.divider;
        divider = ViewBindings.findChildViewById(view, viewId);
        if (divider != null) {
            viewId = ViewIds.easyChargeSwitch;
            easyChargeSwitch = (RRTableToggle) ViewBindings.findChildViewById(view, viewId);
            if (easyChargeSwitch != null) {
                viewId = ViewIds.topDesc;
                topDesc = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (topDesc != null) {
                    return new ItemEasyChargeHeaderBinding((ConstraintLayout) view, divider, easyChargeSwitch, topDesc);
                }
            }
        }

        // Reached only when a lookup returned null; null is returned if BindingFailures.fail
        // returns.
        BindingFailures.fail("Missing required view with ID: " + view.getResources().getResourceName(viewId));
        return null;
    }

    public static ItemEasyChargeHeaderBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take its layout params from
        // parent. The root is added afterwards only when asked, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_easy_charge_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
