/*
 * Binds a notification setting list item whose RelativeLayout root holds a switcher image and two
 * text views. The inflate overloads inflate the layout detached, attach it on request and pass it
 * to bind. bind looks up the switcher, then the content text, then the title, and builds the
 * binding only if all three exist. The first missing ID is named in the failure message.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemNotificationConfigListBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView ivItemSwitcher;

    public final TextView tvItemContent;

    public final TextView tvTitle;

    private ItemNotificationConfigListBinding(
            RelativeLayout rootView,
            ImageView ivItemSwitcher,
            TextView tvItemContent,
            TextView tvTitle
    ) {
        this.rootView = rootView;
        this.ivItemSwitcher = ivItemSwitcher;
        this.tvItemContent = tvItemContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemNotificationConfigListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNotificationConfigListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                            boolean attachToParent) {
        // False makes inflate return the inflated item root, which bind needs, while the parent
        // can still provide layout parameters.
        View root = inflater.inflate(LayoutIds.item_notification_config_list, parent, false);
        // Attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNotificationConfigListBinding bind(View rootView) {
        // Holds the ID of the current lookup, so after a break the report names it. For example, a
        // layout lacking only the title view produces a message naming ViewIds.tv_title, after the
        // switcher and content lookups have succeeded.
        int id;
        missingId:
        {
            id = ViewIds.iv_item_switcher;
            // The cast throws ClassCastException if this ID belongs to a view that is not an
            // ImageView.
            ImageView ivItemSwitcher = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivItemSwitcher == null) {
                break missingId;
            }

            id = ViewIds.tv_item_content;
            TextView tvItemContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemContent == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only after all three lookups succeed; the root must be a RelativeLayout.
            return new ItemNotificationConfigListBinding((RelativeLayout) rootView, ivItemSwitcher, tvItemContent,
                    tvTitle);
        }
        // The message names the failing ID's resource; null is returned only if fail returns.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
