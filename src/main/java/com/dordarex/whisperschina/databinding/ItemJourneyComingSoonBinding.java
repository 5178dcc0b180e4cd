/*
 * Binds the item_journey_coming_soon layout: inflate creates the tree and bind resolves a
 * description, photo, title and Toolbar by ID under the ConstraintLayout root, storing them in
 * final fields. A root inflated elsewhere can be passed to bind directly.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemJourneyComingSoonBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView desc;

    public final ImageView journeyPhoto;

    public final TextView title;

    /**
     * The androidx AppCompat Toolbar; bind casts to that class, so a framework
     * android.widget.Toolbar under this ID would fail the cast.
     */
    public final Toolbar toolbar;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemJourneyComingSoonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ItemJourneyComingSoonBinding(ConstraintLayout rootView, TextView desc,
            ImageView journeyPhoto, TextView title, Toolbar toolbar) {
        this.rootView = rootView;
        this.desc = desc;
        this.journeyPhoto = journeyPhoto;
        this.title = title;
        this.toolbar = toolbar;
    }

    public static ItemJourneyComingSoonBinding bind(View view) {
        TextView desc;
        ImageView journeyPhoto;
        TextView title;
        Toolbar toolbar;

        // Lookups go desc, journeyPhoto, title, toolbar, with viewId set before each. With desc
        // and journeyPhoto present and title absent, the message names title and toolbar is
        // skipped.
        int viewId = ViewIds.desc;
        desc = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (desc != null) {
            viewId = ViewIds.journeyPhoto;
            journeyPhoto = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (journeyPhoto != null) {
                viewId = ViewIds.title;
                title = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (title != null) {
                    viewId = ViewIds.toolbar;
                    toolbar = (Toolbar) ViewBindings.findChildViewById(view, viewId);
                    if (toolbar != null) {
                        // Built only when all four views were found; the root cast to
                        // ConstraintLayout comes last.
                        return new ItemJourneyComingSoonBinding((ConstraintLayout) view, desc, journeyPhoto, title, toolbar);
                    }
                }
            }
        }

        // Null is returned if BindingFailures.fail returns.
        BindingFailures.fail("Missing required view with ID: " + view.getResources().getResourceName(viewId));
        return null;
    }

    public static ItemJourneyComingSoonBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params and attached only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_journey_coming_soon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
