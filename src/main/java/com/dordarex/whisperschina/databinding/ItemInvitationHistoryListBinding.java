/*
 * Binds the item_invitation_history_list layout, whose RelativeLayout root holds a logo image, a
 * LinearLayout and four text views, all required. inflate creates the tree and passes its root to
 * bind, which resolves the six children by ID in a fixed order. It returns a holder with final
 * fields, or goes to the failure path at the first missing child.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInvitationHistoryListBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ShapeableImageView ivLogo;

    /**
     * Held as the LinearLayout itself; bind looks up nothing inside it.
     */
    public final LinearLayout llRight;

    public final AppCompatTextView tvSubDesc;

    public final AppCompatTextView tvSubTitle;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvUpdateTime;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemInvitationHistoryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ItemInvitationHistoryListBinding(RelativeLayout rootView, ShapeableImageView ivLogo,
            LinearLayout llRight, AppCompatTextView tvSubDesc, AppCompatTextView tvSubTitle,
            AppCompatTextView tvTitle, AppCompatTextView tvUpdateTime) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.llRight = llRight;
        this.tvSubDesc = tvSubDesc;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvUpdateTime = tvUpdateTime;
    }

    public static ItemInvitationHistoryListBinding bind(View view) {
        ShapeableImageView ivLogo;
        LinearLayout llRight;
        AppCompatTextView tvSubDesc;
        AppCompatTextView tvSubTitle;
        AppCompatTextView tvTitle;
        AppCompatTextView tvUpdateTime;

        // viewId tracks each lookup so the message names the first gap. For example, with iv_logo,
        // ll_right and tv_sub_desc found but tv_sub_title missing, the message names tv_sub_title,
        // and tv_title and tv_update_time are never searched.
        int viewId = ViewIds.iv_logo;
        ivLogo = (ShapeableImageView) ViewBindings.findChildViewById(view, viewId);
        if (ivLogo != null) {
            viewId = ViewIds.ll_right;
            llRight = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
            if (llRight != null) {
                viewId = ViewIds.tv_sub_desc;
                // The four text views are cast to AppCompatTextView, so a view under one of these
                // IDs that is not an AppCompatTextView fails with a ClassCastException rather than
                // the missing-view message.
                tvSubDesc = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                if (tvSubDesc != null) {
                    viewId = ViewIds.tv_sub_title;
                    tvSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                    if (tvSubTitle != null) {
                        viewId = ViewIds.tv_title;
                        tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                        if (tvTitle != null) {
                            viewId = ViewIds.tv_update_time;
                            tvUpdateTime = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                            if (tvUpdateTime != null) {
                                // The root cast to RelativeLayout happens only here, after all six
                                // lookups succeed.
                                return new ItemInvitationHistoryListBinding((RelativeLayout) view, ivLogo, llRight, tvSubDesc, tvSubTitle, tvTitle, tvUpdateTime);
                            }
                        }
                    }
                }
            }
        }

        // Null is returned if BindingFailures.fail returns.
        BindingFailures.fail("Missing required view with ID: " + view.getResources().getResourceName(viewId));
        return null;
    }

    public static ItemInvitationHistoryListBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent lends layout params during inflation; attaching happens only when asked and then
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_invitation_history_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
