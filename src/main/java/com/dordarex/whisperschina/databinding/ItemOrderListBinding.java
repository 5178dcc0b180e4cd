/*
 * Binds an order list item whose RelativeLayout root holds an AppCompat logo image and four
 * AppCompat text views. inflate inflates the layout without attaching it, adds it to the parent on
 * request and hands it to bind. bind resolves the five children in a fixed order, logo first and
 * update time last, and constructs the binding only when all are present. Every field is therefore
 * non-null in any binding returned.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemOrderListBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatImageView ivLogo;

    public final AppCompatTextView tvContent;

    public final AppCompatTextView tvStatus;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvUpdateTime;

    private ItemOrderListBinding(
            RelativeLayout rootView,
            AppCompatImageView ivLogo,
            AppCompatTextView tvContent,
            AppCompatTextView tvStatus,
            AppCompatTextView tvTitle,
            AppCompatTextView tvUpdateTime
    ) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvContent = tvContent;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvUpdateTime = tvUpdateTime;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the item root rather than the parent, so bind works on
        // the right view.
        View root = inflater.inflate(LayoutIds.item_order_list, parent, false);
        // A true flag needs a non-null parent; the single-argument overload always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderListBinding bind(View rootView) {
        // Updated before each lookup so that, after a break from the labelled block, it names the
        // view that was missing. For example, if the logo, content and status views are found but
        // the title is not, the report names ViewIds.tv_title and the update time is never looked
        // up.
        int id;
        missingId:
        {
            id = ViewIds.iv_logo;
            // The view with this ID must be an AppCompatImageView, not just any ImageView, or the
            // cast throws ClassCastException.
            AppCompatImageView ivLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = ViewIds.tv_content;
            // Likewise the text children must be AppCompatTextView instances for these casts to
            // succeed.
            AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = ViewIds.tv_status;
            AppCompatTextView tvStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_update_time;
            AppCompatTextView tvUpdateTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTime == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views; the root must be a
            // RelativeLayout.
            return new ItemOrderListBinding((RelativeLayout) rootView, ivLogo, tvContent, tvStatus, tvTitle,
                    tvUpdateTime);
        }
        // Builds the message from the resource name of the failed ID; if fail returns, the caller
        // gets null.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
