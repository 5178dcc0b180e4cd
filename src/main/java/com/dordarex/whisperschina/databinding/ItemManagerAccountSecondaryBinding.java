/*
 * Binds a secondary account item layout that adds a delete image, a right-hand LinearLayout and an
 * invite-status text view to the avatar, name and tag views. inflate inflates the layout detached,
 * attaches it on request and delegates to bind. bind checks six IDs one by one in a fixed order
 * and builds the binding only when every view is present. The first absent ID ends the search and
 * is named in the failure message.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemManagerAccountSecondaryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivDelete;

    public final ShapeableImageView ivHeader;

    public final LinearLayout llRight;

    public final TextView tvInviteStatusInfo;

    public final TextView tvName;

    public final TextView tvTag;

    private ItemManagerAccountSecondaryBinding(
            ConstraintLayout rootView,
            ImageView ivDelete,
            ShapeableImageView ivHeader,
            LinearLayout llRight,
            TextView tvInviteStatusInfo,
            TextView tvName,
            TextView tvTag
    ) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivHeader = ivHeader;
        this.llRight = llRight;
        this.tvInviteStatusInfo = tvInviteStatusInfo;
        this.tvName = tvName;
        this.tvTag = tvTag;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemManagerAccountSecondaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemManagerAccountSecondaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                             boolean attachToParent) {
        // Inflating with attach false returns the item root, not the parent, which bind needs; the
        // parent still provides layout parameters when given.
        final View root = inflater.inflate(LayoutIds.item_manager_account_secondary, parent, false);
        // A true flag with a null parent would reach addView on null, so callers that attach must
        // supply the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemManagerAccountSecondaryBinding bind(View rootView) {
        // Always equals the ID of the lookup in progress, so after a break it identifies the
        // missing view. For example, if ivDelete and ivHeader are found but the LinearLayout is
        // not, the report names ViewIds.ll_right and the remaining three lookups are skipped.
        int id;
        missingId:
        {
            id = ViewIds.ivDelete;
            ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = ViewIds.ivHeader;
            ShapeableImageView ivHeader = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            // The lookup uses ViewIds.ll_right while the field is llRight; renaming either side
            // must keep them paired.
            id = ViewIds.ll_right;
            // The cast throws ClassCastException if this ID resolves to a view that is not a
            // LinearLayout.
            LinearLayout llRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = ViewIds.tvInviteStatusInfo;
            TextView tvInviteStatusInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInviteStatusInfo == null) {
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

            // All six children are non-null here; the root must be a ConstraintLayout or the cast
            // fails.
            return new ItemManagerAccountSecondaryBinding((ConstraintLayout) rootView, ivDelete, ivHeader, llRight,
                    tvInviteStatusInfo, tvName, tvTag);
        }
        // Converts the failing ID to its resource name for the message; when fail returns, null is
        // handed back.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
