/*
 * Binds a people-count selector item with a ConstraintLayout root, add and subtract image buttons,
 * a count text view and a title. inflate inflates the layout detached, attaches it when asked and
 * delegates to bind. bind resolves the four children in order and builds the binding only when
 * each is found. Otherwise it reports the first missing ID.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemOrderSelectPeopleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageButton buttonAdd;

    public final ImageButton buttonSub;

    public final TextView peopleNumber;

    public final TextView tvTitle;

    private ItemOrderSelectPeopleBinding(
            ConstraintLayout rootView,
            ImageButton buttonAdd,
            ImageButton buttonSub,
            TextView peopleNumber,
            TextView tvTitle
    ) {
        this.rootView = rootView;
        this.buttonAdd = buttonAdd;
        this.buttonSub = buttonSub;
        this.peopleNumber = peopleNumber;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemOrderSelectPeopleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderSelectPeopleBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // False keeps the returned view the inflated root rather than the parent, which is what
        // bind expects.
        View root = inflater.inflate(LayoutIds.item_order_select_people, parent, false);
        // Attaching needs a non-null parent; the one-argument overload never attaches.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderSelectPeopleBinding bind(View rootView) {
        // Tracks the lookup in progress so a break reports the right ID. For example, if both
        // buttons are found but the count view is missing, the report names ViewIds.people_number
        // and the title lookup is skipped.
        int id;
        missingId:
        {
            id = ViewIds.button_add;
            // The cast throws ClassCastException unless this ID belongs to an ImageButton.
            ImageButton buttonAdd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonAdd == null) {
                break missingId;
            }

            id = ViewIds.button_sub;
            ImageButton buttonSub = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonSub == null) {
                break missingId;
            }

            id = ViewIds.people_number;
            TextView peopleNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (peopleNumber == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All four children are non-null here; the root must be a ConstraintLayout or the cast
            // fails.
            return new ItemOrderSelectPeopleBinding((ConstraintLayout) rootView, buttonAdd, buttonSub, peopleNumber,
                    tvTitle);
        }
        // The message names the missing ID's resource; null follows only if fail returns.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
