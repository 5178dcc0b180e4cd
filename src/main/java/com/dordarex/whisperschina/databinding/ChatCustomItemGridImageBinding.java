/*
 * Binds the chat_custom_item_grid_image layout: a SquareRelativeLayout root with a check target,
 * editor and picture images, and two MediumBoldTextViews. bind fetches the five children in a
 * fixed order and wraps them only when none is missing. inflate makes the view from
 * LayoutIds.chat_custom_item_grid_image and may attach it to a parent before binding.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.SquareRelativeLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ChatCustomItemGridImageBinding implements ViewBinding {
    /**
     * Typed as the library's SquareRelativeLayout, so the layout's root must be that class for the
     * cast in bind to succeed.
     */
    private final SquareRelativeLayout rootView;

    /**
     * Held as a plain View, so a view of any type with ID btnCheck satisfies the lookup.
     */
    public final View btnCheck;

    public final ImageView ivEditor;

    public final ImageView ivPicture;

    public final MediumBoldTextView tvCheck;

    public final MediumBoldTextView tvMediaTag;

    private ChatCustomItemGridImageBinding(SquareRelativeLayout rootView, View btnCheck,
            ImageView ivEditor, ImageView ivPicture, MediumBoldTextView tvCheck,
            MediumBoldTextView tvMediaTag) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.ivEditor = ivEditor;
        this.ivPicture = ivPicture;
        this.tvCheck = tvCheck;
        this.tvMediaTag = tvMediaTag;
    }

    public static ChatCustomItemGridImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params to the inflater only; attachment is a separate addView,
     * done before bind.
     */
    public static ChatCustomItemGridImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.chat_custom_item_grid_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChatCustomItemGridImageBinding bind(View rootView) {
        // Holds the last ID attempted; after a break it identifies the missing child.
        int id;
        // Lookups run in the order btnCheck, ivEditor, ivPicture, tvCheck, tv_media_tag and stop
        // at the first null. For example, with ivPicture absent, the message uses
        // ViewIds.ivPicture and neither text view is looked up.
        missingId: {
            id = ViewIds.btnCheck;
            final View btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck != null) {
                id = ViewIds.ivEditor;
                final ImageView ivEditor = ViewBindings.findChildViewById(rootView, id);
                if (ivEditor != null) {
                    id = ViewIds.ivPicture;
                    final ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
                    if (ivPicture != null) {
                        id = ViewIds.tvCheck;
                        final MediumBoldTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
                        if (tvCheck != null) {
                            id = ViewIds.tv_media_tag;
                            final MediumBoldTextView tvMediaTag = ViewBindings.findChildViewById(rootView, id);
                            if (tvMediaTag != null) {
                                // The root cast happens here, after every child has been found.
                                return new ChatCustomItemGridImageBinding(
                                    (SquareRelativeLayout) rootView,
                                    btnCheck,
                                    ivEditor,
                                    ivPicture,
                                    tvCheck,
                                    tvMediaTag
                                );
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // getResourceName converts the int ID into a resource name for the message.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public SquareRelativeLayout getRoot() {
        return rootView;
    }
}
