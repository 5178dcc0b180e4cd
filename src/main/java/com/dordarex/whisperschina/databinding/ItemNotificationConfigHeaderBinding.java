/*
 * Binds a header item layout with a RelativeLayout root, a heading text view and a line view.
 * inflate inflates without attaching, adds to the parent on request and calls bind. bind resolves
 * both children in order and either constructs the binding or reports the first missing ID.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemNotificationConfigHeaderBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView tvHead;

    public final View vLine;

    private ItemNotificationConfigHeaderBinding(RelativeLayout rootView, TextView tvHead, View vLine) {
        this.rootView = rootView;
        this.tvHead = tvHead;
        this.vLine = vLine;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemNotificationConfigHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNotificationConfigHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                              boolean attachToParent) {
        // Attach false keeps the returned view the layout root, so bind gets the item rather than
        // the parent.
        View root = inflater.inflate(LayoutIds.item_notification_config_header, parent, false);
        // Needs a non-null parent when true; the one-argument overload passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNotificationConfigHeaderBinding bind(View rootView) {
        // Set before each lookup so the failure message names the view not found.
        int id;
        missingId:
        {
            id = ViewIds.tv_head;
            TextView tvHead = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHead == null) {
                break missingId;
            }

            id = ViewIds.v_line;
            // Kept as a plain View, so no cast is needed and any view type with this ID is
            // accepted.
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Reached only when both children exist; the root cast requires a RelativeLayout.
            return new ItemNotificationConfigHeaderBinding((RelativeLayout) rootView, tvHead, vLine);
        }
        // If fail returns normally, the method yields null.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
