package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * A view binding for the "fragment_invitation_detail" layout.
 *
 * Each public final field holds one of the child views of the layout, looked up by its ID,
 * so that callers can use these fields instead of "findViewById".
 *
 * Included layouts are exposed through their own binding classes.
 */
public final class FragmentInvitationDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutInvitationDetailClosedBinding layoutStatusClosedItem;

    @NonNull
    public final LayoutInvitationDetailOpenBinding layoutStatusOpenItem;

    @NonNull
    public final BlurryLinearLayoutView toobarLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so every instance comes from bind after both included layouts and both views were
     * found.
     */
    private FragmentInvitationDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutInvitationDetailClosedBinding layoutStatusClosedItem,
            @NonNull LayoutInvitationDetailOpenBinding layoutStatusOpenItem,
            @NonNull BlurryLinearLayoutView toobarLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.layoutStatusClosedItem = layoutStatusClosedItem;
        this.layoutStatusOpenItem = layoutStatusOpenItem;
        this.toobarLayout = toobarLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root view of the "fragment_invitation_detail" layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the "fragment_invitation_detail" layout without a parent and binds its views.
     */
    @NonNull
    public static FragmentInvitationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the "fragment_invitation_detail" layout, optionally attaches it to the given parent,
     * and binds its views.
     */
    @NonNull
    public static FragmentInvitationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as this layout's root, which bind needs; the
        // parent only provides layout params.
        View root = inflater.inflate(LayoutIds.fragment_invitation_detail, parent, false);
        // The parent must be non-null whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInvitationDetailBinding bind(@NonNull View rootView) {
        // The IDs from ViewIds map the child views of the layout.
        int id;
         // Each break leaves id at the ID that failed, and the code after this block runs only on
         // failure.
         missingId: {
            id = ViewIds.layout_status_closed_item;
             View layoutStatusClosedItem = ViewBindings.findChildViewById(rootView, id);
             if (layoutStatusClosedItem == null) {
                 break missingId;
             }
             // The included layout is looked up as a plain View and then bound by its own binding
             // class, which is what the field holds.
             LayoutInvitationDetailClosedBinding layoutInvitationDetailClosedBinding = LayoutInvitationDetailClosedBinding.bind(
                 layoutStatusClosedItem);
             id = ViewIds.layout_status_open_item;
             View layoutStatusOpenItem = ViewBindings.findChildViewById(rootView, id);
             if (layoutStatusOpenItem == null) {
                 break missingId;
             }
            LayoutInvitationDetailOpenBinding layoutInvitationDetailOpenBinding = LayoutInvitationDetailOpenBinding.bind(
                 layoutStatusOpenItem);
            // The ID and the field keep the spelling toobar, separate from the toolbar ID looked
            // up next.
            id = ViewIds.toobar_layout;
            BlurryLinearLayoutView toobarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toobarLayout == null) {
                 break missingId;
             }
            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                 break missingId;
            }
            // This cast requires the layout's root to be a ConstraintLayout.
            return new FragmentInvitationDetailBinding((ConstraintLayout) rootView,
                     layoutInvitationDetailClosedBinding, layoutInvitationDetailOpenBinding,
                    toobarLayout, toolbar);
        }
        // Turns the failed ID into a resource name for the message; an ID unknown to these
        // resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        BindingFailures.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if the fail call returns normally, giving the caller null.
        return null;
    }
}
