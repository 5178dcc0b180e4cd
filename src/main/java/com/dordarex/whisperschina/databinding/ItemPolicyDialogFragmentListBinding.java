/*
 * Binds a policy list item with a ConstraintLayout root holding three text views for description,
 * detail and title. inflate inflates the layout detached, attaches it on request and passes it to
 * bind. bind looks up the three children in that order and builds the binding only when all exist.
 * The first missing ID is named in the failure report.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemPolicyDialogFragmentListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvDescription;

    public final TextView tvDetail;

    public final TextView tvTitle;

    private ItemPolicyDialogFragmentListBinding(
            ConstraintLayout rootView,
            TextView tvDescription,
            TextView tvDetail,
            TextView tvTitle
    ) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemPolicyDialogFragmentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPolicyDialogFragmentListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                              boolean attachToParent) {
        // False makes inflate return the item root rather than the parent, so bind gets the
        // correct view.
        View root = inflater.inflate(LayoutIds.item_policy_dialog_fragment_list, parent, false);
        // Requires a non-null parent when true; the single-argument overload passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPolicyDialogFragmentListBinding bind(View rootView) {
        // Holds the ID of the current lookup so a break names the missing view. For example, a
        // layout lacking only the detail view produces a report naming ViewIds.tv_detail, and the
        // title lookup never runs.
        int id;
        missingId:
        {
            id = ViewIds.tv_description;
            // The cast throws ClassCastException if this ID resolves to a view that is not a
            // TextView.
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = ViewIds.tv_detail;
            TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only after all three lookups succeed; the root must be a ConstraintLayout.
            return new ItemPolicyDialogFragmentListBinding((ConstraintLayout) rootView, tvDescription, tvDetail,
                    tvTitle);
        }
        // Converts the failing ID to its resource name for the message; null follows if fail
        // returns.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
