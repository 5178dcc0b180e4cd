/*
 * Binds an account item layout with a ConstraintLayout root holding a ShapeableImageView and two
 * text views. Either inflate overload inflates the layout detached, optionally attaches it, and
 * passes it to bind. bind resolves the three children in order and constructs the binding only
 * when each one exists, so a returned binding never holds a null field.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemManagerAccountPrimaryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ShapeableImageView ivHeader;

    public final TextView tvName;

    public final TextView tvTag;

    private ItemManagerAccountPrimaryBinding(
            ConstraintLayout rootView,
            ShapeableImageView ivHeader,
            TextView tvName,
            TextView tvTag
    ) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.tvName = tvName;
        this.tvTag = tvTag;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemManagerAccountPrimaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemManagerAccountPrimaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        // False here keeps the returned view the inflated item root rather than the parent, so
        // bind works on the right view.
        final View root = inflater.inflate(LayoutIds.item_manager_account_primary, parent, false);
        // Attaching needs a non-null parent; the single-argument overload always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemManagerAccountPrimaryBinding bind(View rootView) {
        // Tracks the current lookup so a break from the labelled block reports the first missing
        // view. For example, if ivHeader and tvName exist but tvTag does not, the report names
        // ViewIds.tvTag.
        int id;
        missingId:
        {
            id = ViewIds.ivHeader;
            // The cast throws ClassCastException if the view with this ID is not a
            // ShapeableImageView.
            ShapeableImageView ivHeader = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = ViewIds.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = ViewIds.tvTag;
            TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // Only reached when all three lookups returned non-null views.
            return new ItemManagerAccountPrimaryBinding((ConstraintLayout) rootView, ivHeader, tvName, tvTag);
        }
        // The resource name of the failed ID forms the message; null follows only if fail returns.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
