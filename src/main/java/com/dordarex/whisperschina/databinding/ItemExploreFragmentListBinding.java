/*
 * Binds the item_explore_fragment_list layout, a ConstraintLayout with six required children: two
 * images, a plain view, two texts and a FlexboxLayout. inflate creates the tree and passes its
 * root to bind, which resolves the children by ID in a fixed order and stores them in final
 * fields. Any missing child stops binding before the holder is built.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemExploreFragmentListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageBack;

    /**
     * Typed as plain View: bind does not cast it, so any view class under that ID is accepted.
     */
    public final View imageBottom;

    public final ImageView imageRightNav;

    public final TextView itemContent;

    public final TextView itemDetail;

    public final FlexboxLayout labelsLayout;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemExploreFragmentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ItemExploreFragmentListBinding(ConstraintLayout rootView, ImageView imageBack,
            View imageBottom, ImageView imageRightNav, TextView itemContent, TextView itemDetail,
            FlexboxLayout labelsLayout) {
        this.rootView = rootView;
        this.imageBack = imageBack;
        this.imageBottom = imageBottom;
        this.imageRightNav = imageRightNav;
        this.itemContent = itemContent;
        this.itemDetail = itemDetail;
        this.labelsLayout = labelsLayout;
    }

    public static ItemExploreFragmentListBinding bind(View view) {
        ImageView imageBack;
        View imageBottom;
        ImageView imageRightNav;
        TextView itemContent;
        TextView itemDetail;
        FlexboxLayout labelsLayout;

        // Six nested checks run in declaration order, and viewId is updated before each lookup so
        // the failure message names the first absent view. For example, with image_back and
        // image_bottom found but image_right_nav missing, the message carries image_right_nav and
        // the three later IDs are never searched.
        int viewId = ViewIds.image_back;
        imageBack = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (imageBack != null) {
            viewId = ViewIds.image_bottom;
            imageBottom = ViewBindings.findChildViewById(view, viewId);
            if (imageBottom != null) {
                viewId = ViewIds.image_right_nav;
                imageRightNav = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (imageRightNav != null) {
                    viewId = ViewIds.item_content;
                    itemContent = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (itemContent != null) {
                        viewId = ViewIds.item_detail;
                        itemDetail = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (itemDetail != null) {
                            viewId = ViewIds.labelsLayout;
                            labelsLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, viewId);
                            if (labelsLayout != null) {
                                // The root is cast to ConstraintLayout only here, after all six
                                // children are found. A root of another type therefore passes the
                                // lookups and then fails with a ClassCastException.
                                return new ItemExploreFragmentListBinding((ConstraintLayout) view, imageBack, imageBottom, imageRightNav, itemContent, itemDetail, labelsLayout);
                            }
                        }
                    }
                }
            }
        }

        // Null is returned only if BindingFailures.fail returns normally.
        BindingFailures.fail("Missing required view with ID: " + view.getResources().getResourceName(viewId));
        return null;
    }

    public static ItemExploreFragmentListBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params during inflation; attaching happens explicitly and needs
        // a non-null parent.
        View root = inflater.inflate(LayoutIds.item_explore_fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
