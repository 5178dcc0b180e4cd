/*
 * Binds the item_journey_content layout: inflate creates the tree and bind resolves a content
 * container, a Toolbar and a blur layout by ID under the ConstraintLayout root. The three views
 * are kept in final fields, and bind alone can wrap an already inflated root.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.home.homepage.detail.refactor.ContentDetailContainView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemJourneyContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Found under the content_widget ID and cast to ContentDetailContainView; a view of another
     * class there fails the cast.
     */
    public final ContentDetailContainView contentWidget;

    public final Toolbar toolbar;

    public final BlurryLinearLayoutView toolbarBlur;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemJourneyContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ItemJourneyContentBinding(ConstraintLayout rootView,
            ContentDetailContainView contentWidget, Toolbar toolbar,
            BlurryLinearLayoutView toolbarBlur) {
        this.rootView = rootView;
        this.contentWidget = contentWidget;
        this.toolbar = toolbar;
        this.toolbarBlur = toolbarBlur;
    }

    public static ItemJourneyContentBinding bind(View view) {
        ContentDetailContainView contentWidget;
        Toolbar toolbar;
        BlurryLinearLayoutView toolbarBlur;

        // Order is content_widget, toolbar, toolbarBlur, and viewId holds the ID of the lookup
        // that came back null. With toolbar missing, the message names toolbar and toolbarBlur is
        // never searched.
        int viewId = ViewIds.content_widget;
        contentWidget = (ContentDetailContainView) ViewBindings.findChildViewById(view, viewId);
        if (contentWidget != null) {
            viewId = ViewIds.toolbar;
            toolbar = (Toolbar) ViewBindings.findChildViewById(view, viewId);
            if (toolbar != null) {
                viewId = ViewIds.toolbarBlur;
                toolbarBlur = (BlurryLinearLayoutView) ViewBindings.findChildViewById(view, viewId);
                if (toolbarBlur != null) {
                    return new ItemJourneyContentBinding((ConstraintLayout) view, contentWidget, toolbar, toolbarBlur);
                }
            }
        }

        // Reached only on a null lookup; null is returned if BindingFailures.fail returns.
        BindingFailures.fail("Missing required view with ID: " + view.getResources().getResourceName(viewId));
        return null;
    }

    public static ItemJourneyContentBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent lends layout params during inflation; attaching waits for attachToParent and then
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_journey_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
