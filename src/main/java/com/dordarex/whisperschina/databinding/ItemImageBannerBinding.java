/*
 * Binds the item_image_banner layout: a FrameLayout root holding one required PhotoView, found by
 * ID in bind after inflate creates the tree.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.luck.picture.lib.photoview.PhotoView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImageBannerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final PhotoView imageView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemImageBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ItemImageBannerBinding(FrameLayout rootView, PhotoView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    public static ItemImageBannerBinding bind(View view) {
        PhotoView imageView;

        // The single lookup. A null result goes to the failure path naming imageView, while a view
        // of another class under that ID fails the PhotoView cast instead.
        int viewId = ViewIds.imageView;
        imageView = (PhotoView) ViewBindings.findChildViewById(view, viewId);
        if (imageView != null) {
            // The root is cast to FrameLayout only after the child is found.
            return new ItemImageBannerBinding((FrameLayout) view, imageView);
        }

        BindingFailures.fail("Missing required view with ID: " + view.getResources().getResourceName(viewId));
        return null;
    }

    public static ItemImageBannerBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for layout params and attached afterwards only when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_image_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
