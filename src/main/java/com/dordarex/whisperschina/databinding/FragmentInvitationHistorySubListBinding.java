package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Source layout: res/layout/fragment_invitation_history_sub_list.xml
 */
public final class FragmentInvitationHistorySubListBinding implements ViewBinding {
    /**
     * Binding for fragment_invitation_history_sub_list. Every field is final and set once in the
     * constructor, all from the same inflated tree.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rlInvitationHistory;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates and binds a new instance based on an inflater.
     *
     * @param inflater The inflater.
     * @return The instance.
     */
    @NonNull
    public static FragmentInvitationHistorySubListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so layout_*
        // attributes on the root tag are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Private, so instances only come from bind after the required child view has been found.
     */
    private FragmentInvitationHistorySubListBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rlInvitationHistory) {
        this.rootView = rootView;
        this.rlInvitationHistory = rlInvitationHistory;
    }

    /**
     * Binds an inflated view to a new instance.
     *
     * @param rootView The inflated view.
     * @return The instance.
     */
    @NonNull
    public static FragmentInvitationHistorySubListBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last ID tried, so the message below names the view that was missing.
        missingId: {
            id = ViewIds.rl_invitation_history;
            RecyclerView rlInvitationHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rlInvitationHistory == null) {
                break missingId;
            }

            // This cast throws ClassCastException unless the view passed to bind is a FrameLayout.
            return new FragmentInvitationHistorySubListBinding((FrameLayout) rootView,
                    rlInvitationHistory);
        }
        BindingFailures.fail("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        return null;
    }

    /**
     * Inflates and binds a new instance based on an inflater with optional parent.
     *
     * @param inflater The inflater.
     * @param parent The optional parent.
     * @param attachToParent Whether to attach to the parent.
     * @return The instance.
     */
    @NonNull
    public static FragmentInvitationHistorySubListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the inflater returns the layout root rather than parent.
        // parent still supplies the root's layout params.
        View rootView = inflater.inflate(LayoutIds.fragment_invitation_history_sub_list, parent, false);
        // attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
