/*
 * Binds a tips item with a RelativeLayout root holding one AppCompat text view. inflate inflates
 * the layout without attaching it, adds it to the parent on request and calls bind, which finds
 * the text view by ID or reports it missing.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemPermissionTipsBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatTextView tvContent;

    private ItemPermissionTipsBinding(RelativeLayout rootView, AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemPermissionTipsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPermissionTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // Attach false makes inflate return the item root, so bind receives the item instead of
        // the parent.
        View root = inflater.inflate(LayoutIds.item_permission_tips, parent, false);
        // The caller must pass a non-null parent when this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPermissionTipsBinding bind(View rootView) {
        // Records the ID being searched so the failure report can name it.
        int id;
        missingId:
        {
            id = ViewIds.tv_content;
            // The cast requires an AppCompatTextView under this ID, otherwise ClassCastException
            // is thrown.
            AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout.
            return new ItemPermissionTipsBinding((RelativeLayout) rootView, tvContent);
        }
        // If fail returns normally, null is returned.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
