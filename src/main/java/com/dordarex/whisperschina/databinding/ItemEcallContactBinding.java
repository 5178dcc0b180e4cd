/*
 * Binds the item_ecall_contact layout: inflate builds the tree and bind resolves four required
 * children by ID, storing them beside the ConstraintLayout root in final fields. bind alone can
 * wrap a root that was inflated elsewhere.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEcallContactBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView leftImg;

    public final TextView mobile;

    public final TextView name;

    /**
     * Held as a TextView because bind casts the found view to TextView; a view of another class
     * under that ID fails the cast.
     */
    public final TextView rightImg;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemEcallContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ItemEcallContactBinding(ConstraintLayout rootView, ImageView leftImg, TextView mobile,
            TextView name, TextView rightImg) {
        this.rootView = rootView;
        this.leftImg = leftImg;
        this.mobile = mobile;
        this.name = name;
        this.rightImg = rightImg;
    }

    public static ItemEcallContactBinding bind(View view) {
        ImageView leftImg;
        TextView mobile;
        TextView name;
        TextView rightImg;

        // Checks run leftImg, mobile, name, rightImg, and each step starts only after the previous
        // view was found. viewId always holds the ID being checked, so if name is missing the
        // message names name and rightImg is never looked up.
        int viewId = ViewIds.leftImg;
        leftImg = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (leftImg != null) {
            viewId = ViewIds.mobile;
            mobile = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (mobile != null) {
                viewId = ViewIds.name;
                name = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (name != null) {
                    viewId = ViewIds.rightImg;
                    rightImg = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (rightImg != null) {
                        return new ItemEcallContactBinding((ConstraintLayout) view, leftImg, mobile, name, rightImg);
                    }
                }
            }
        }

        // Only reached on a null lookup; null comes back if BindingFailures.fail returns.
        BindingFailures.fail("Missing required view with ID: " + view.getResources().getResourceName(viewId));
        return null;
    }

    public static ItemEcallContactBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params here, but attaching waits for attachToParent, which needs
        // a non-null parent.
        View root = inflater.inflate(LayoutIds.item_ecall_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
