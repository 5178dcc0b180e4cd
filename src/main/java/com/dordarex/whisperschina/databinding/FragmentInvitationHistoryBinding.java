/*
 * Binds seven child views of an inflated layout to typed fields: two linear layouts, a tab layout,
 * an edge-transparent view, a toolbar, a text view and a ViewPager2. Both inflate overloads end in
 * bind, which looks up each ID in a fixed order inside a labeled block and keeps the current ID in
 * a local. When every lookup succeeds, bind calls the private constructor. On the first null it
 * breaks out and reports that ID by its resource name.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dordarex.whisperschina.widget.EdgeTransparentView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * A view binding for the "fragment_invitation_history" layout.
 *
 * Each public final field holds one of the child views of the layout, looked up by its ID,
 * so that callers can use these fields instead of "findViewById".
 */
public final class FragmentInvitationHistoryBinding implements ViewBinding {

    /**
     * ConstraintLayout because bind casts the passed root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout blurHeader;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final EdgeTransparentView tabLayoutMask;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so an instance exists only after bind has confirmed every view; arguments are
     * matched by position.
     */
    private FragmentInvitationHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout blurHeader, @NonNull LinearLayout llBottom,
            @NonNull TabLayout tabLayout, @NonNull EdgeTransparentView tabLayoutMask,
            @NonNull Toolbar toolbar, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.blurHeader = blurHeader;
        this.llBottom = llBottom;
        this.tabLayout = tabLayout;
        this.tabLayoutMask = tabLayoutMask;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root view of the "fragment_invitation_history" layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the "fragment_invitation_history" layout without a parent and binds its views.
     */
    @NonNull
    public static FragmentInvitationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the "fragment_invitation_history" layout, optionally attaches it to the given parent,
     * and binds its views.
     */
    @NonNull
    public static FragmentInvitationHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here makes the inflater return the layout's own root instead of the parent. The
        // parent, when given, still supplies the root's layout parameters.
        View root = inflater.inflate(LayoutIds.fragment_invitation_history, parent, false);
        // attachToParent set to true with a null parent makes addView throw NullPointerException,
        // so callers pass a parent whenever they request attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in field order and reports only the first that is missing.
     */
    @NonNull
    public static FragmentInvitationHistoryBinding bind(@NonNull View rootView) {
        // The IDs from ViewIds map the child views of the layout.
        int id;
         // A break skips the constructor and leaves id at the failing ID. For example, if
         // tab_layout is absent, id is ViewIds.tab_layout, and tabLayoutMask, toolbar, tvTitle and
         // view_pager are never searched.
         missingId: {
            id = ViewIds.blur_header;
             LinearLayout blurHeader = ViewBindings.findChildViewById(rootView, id);
             if (blurHeader == null) {
                 break missingId;
             }
             id = ViewIds.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                 break missingId;
             }
            id = ViewIds.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                 break missingId;
            }
            id = ViewIds.tabLayoutMask;
            EdgeTransparentView tabLayoutMask = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutMask == null) {
                 break missingId;
             }
            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                 break missingId;
             }
             id = ViewIds.tvTitle;
             TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
             if (tvTitle == null) {
                 break missingId;
             }
             id = ViewIds.view_pager;
             // A view with this ID that is not a ViewPager2 throws ClassCastException here instead
             // of returning null.
             ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
             if (viewPager == null) {
                 break missingId;
             }
             // The cast throws ClassCastException if the root is not a ConstraintLayout, even
             // after all the lookups have succeeded.
             return new FragmentInvitationHistoryBinding((ConstraintLayout) rootView, blurHeader,
             llBottom, tabLayout, tabLayoutMask, toolbar, tvTitle, viewPager);
        }
        // getResourceName gives the package:type/entry name of the failing ID for the message. The
        // return null below is reached only if fail returns normally.
        String missingId = rootView.getResources().getResourceName(id);
        BindingFailures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
