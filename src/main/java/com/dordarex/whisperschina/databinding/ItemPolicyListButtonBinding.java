/*
 * Binds a layout whose root view is itself the single DocumentTitleTextView, so no child lookups
 * are made. inflate inflates the layout detached, optionally attaches it and calls bind, which
 * casts the root and stores it in both fields.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordarex.whisperschina.widget.DocumentTitleTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ItemPolicyListButtonBinding implements ViewBinding {
    private final DocumentTitleTextView rootView;

    public final DocumentTitleTextView buttonItem;

    private ItemPolicyListButtonBinding(DocumentTitleTextView rootView, DocumentTitleTextView buttonItem) {
        this.rootView = rootView;
        this.buttonItem = buttonItem;
    }

    @Override
    public DocumentTitleTextView getRoot() {
        return rootView;
    }

    public static ItemPolicyListButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPolicyListButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // False makes inflate return the inflated view rather than the parent, which bind needs.
        View root = inflater.inflate(LayoutIds.item_policy_list_button, parent, false);
        // Attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPolicyListButtonBinding bind(View rootView) {
        // With no child IDs to look up, the only failure case is a null root, reported under the
        // name rootView.
        if (rootView == null) {
            BindingFailures.fail("rootView");
            return null;
        }

        // The root itself is the button, so the cast throws ClassCastException if the layout root
        // is another view type.
        DocumentTitleTextView buttonItem = (DocumentTitleTextView) rootView;
        // The same view fills both fields, so getRoot and buttonItem return one object.
        return new ItemPolicyListButtonBinding(buttonItem, buttonItem);
    }
}
