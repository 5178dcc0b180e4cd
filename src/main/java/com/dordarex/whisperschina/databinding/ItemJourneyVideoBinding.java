/*
 * Wraps one inflated video item layout whose root is a ConstraintLayout. It exposes the layout's
 * two text views, its toolbar and its VideoContainerView as final fields. Both inflate overloads
 * end in bind, which looks up every child by ID in a fixed order and builds the object only when
 * all four are found. The caller then reaches the views through the fields and the root through
 * getRoot.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.video.VideoContainerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemJourneyVideoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView desc;

    public final TextView title;

    public final Toolbar toolbar;

    public final VideoContainerView viewContainer;

    private ItemJourneyVideoBinding(
            ConstraintLayout rootView,
            TextView desc,
            TextView title,
            Toolbar toolbar,
            VideoContainerView viewContainer
    ) {
        this.rootView = rootView;
        this.desc = desc;
        this.title = title;
        this.toolbar = toolbar;
        this.viewContainer = viewContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemJourneyVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemJourneyVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new layout root rather than the parent, so bind
        // receives the item itself while the parent can still supply layout parameters; attaching
        // is left to the step below.
        final View root = inflater.inflate(LayoutIds.item_journey_video, parent, false);
        // A true flag needs a non-null parent; the one-argument overload passes false, so it never
        // reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemJourneyVideoBinding bind(View rootView) {
        // Holds the ID tried last, so when a lookup fails and control breaks out of the labelled
        // block, the report names exactly that view. For example, if desc is found but title is
        // not, id still equals ViewIds.title when the failure is reported.
        int id;
        missingId:
        {
            id = ViewIds.desc;
            TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.viewContainer;
            VideoContainerView viewContainer = (VideoContainerView) ViewBindings.findChildViewById(rootView, id);
            if (viewContainer == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new ItemJourneyVideoBinding((ConstraintLayout) rootView, desc, title, toolbar, viewContainer);
        }
        // Turns the numeric ID into its resource name for the message; if fail returns normally,
        // the caller receives null.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
