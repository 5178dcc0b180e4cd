/*
 * Binds the content_attribute layout, a ConstraintLayout holding two required TextViews, a
 * description and a title. inflate creates the view from LayoutIds.content_attribute, and bind
 * checks that both are present before wrapping them with the root.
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

public final class ContentAttributeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Looked up first in bind, so when both text views are missing the failure names
     * attributeDesc.
     */
    public final TextView attributeDesc;

    public final TextView attributeTitle;

    private ContentAttributeBinding(ConstraintLayout rootView, TextView attributeDesc,
            TextView attributeTitle) {
        this.rootView = rootView;
        this.attributeDesc = attributeDesc;
        this.attributeTitle = attributeTitle;
    }

    public static ContentAttributeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent shapes only the layout params during inflation; the view joins it through addView
     * when attachToParent is true.
     */
    public static ContentAttributeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.content_attribute, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ContentAttributeBinding bind(View rootView) {
        // Holds the ID being searched so the failure message can name it.
        int id;
        // A null from either lookup falls out of the nested ifs to the failure call; for example,
        // a missing attributeTitle leaves id at ViewIds.attributeTitle.
        missingId: {
            id = ViewIds.attributeDesc;
            final TextView attributeDesc = ViewBindings.findChildViewById(rootView, id);
            if (attributeDesc != null) {
                id = ViewIds.attributeTitle;
                final TextView attributeTitle = ViewBindings.findChildViewById(rootView, id);
                if (attributeTitle != null) {
                    return new ContentAttributeBinding(
                        (ConstraintLayout) rootView,
                        attributeDesc,
                        attributeTitle
                    );
                }
            }
        }
        // getResourceName turns that int ID into its resource name for the message.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
