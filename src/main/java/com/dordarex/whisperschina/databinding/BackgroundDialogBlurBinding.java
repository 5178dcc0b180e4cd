/*
 * Binds the background_dialog_blur layout, a LinearLayout root holding one required
 * BlurryLinearLayoutView. inflate creates the view and bind confirms that child is present before
 * wrapping both.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class BackgroundDialogBlurBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Found by ID under the root, so it is a descendant and not the root itself.
     */
    public final BlurryLinearLayoutView blurBack;

    private BackgroundDialogBlurBinding(LinearLayout rootView, BlurryLinearLayoutView blurBack) {
        this.rootView = rootView;
        this.blurBack = blurBack;
    }

    public static BackgroundDialogBlurBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout params; the view is attached manually
     * when attachToParent is true.
     */
    public static BackgroundDialogBlurBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.background_dialog_blur, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * With one required child the labeled block has one way out: if blur_back is not found,
     * control falls through to the failure call with id still set to ViewIds.blur_back.
     */
    public static BackgroundDialogBlurBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.blur_back;
            final BlurryLinearLayoutView blurBack = ViewBindings.findChildViewById(rootView, id);
            if (blurBack != null) {
                return new BackgroundDialogBlurBinding((LinearLayout) rootView, blurBack);
            }
        }
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
