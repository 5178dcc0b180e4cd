/*
 * Binds a small item layout with a ConstraintLayout root and a single text view. inflate inflates
 * the layout without attaching it, optionally adds it to the parent, then hands it to bind. bind
 * finds the text view by ID and wraps both views, or reports the missing ID.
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

public final class ItemManagerAccountLeanMoreBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvLearnMore;

    private ItemManagerAccountLeanMoreBinding(
            ConstraintLayout rootView,
            TextView tvLearnMore
    ) {
        this.rootView = rootView;
        this.tvLearnMore = tvLearnMore;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemManagerAccountLeanMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemManagerAccountLeanMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                            boolean attachToParent) {
        // With the attach argument false, inflate returns the item root itself, which is what bind
        // must receive; the parent, when given, still supplies layout parameters.
        final View root = inflater.inflate(LayoutIds.item_manager_account_lean_more, parent, false);
        // The caller must pass a non-null parent whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemManagerAccountLeanMoreBinding bind(View rootView) {
        // Records the ID being looked up, so the failure report can name the view that was not
        // found.
        int id;
        missingId:
        {
            id = ViewIds.tvLearnMore;
            TextView tvLearnMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLearnMore == null) {
                break missingId;
            }

            // The root cast requires the layout root to be a ConstraintLayout, otherwise
            // ClassCastException is thrown.
            return new ItemManagerAccountLeanMoreBinding((ConstraintLayout) rootView, tvLearnMore);
        }
        // If fail returns normally, null goes back to the caller instead of a binding.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
