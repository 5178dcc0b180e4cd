/*
 * Binds the nine required views of the manager layout to final public fields: a title row, an
 * invite button, pull-down scroll and refresh layouts, an error container, a content list, a
 * toolbar, a history button and a title text. Both inflate variants produce a root and pass it to
 * bind. bind looks up each child in a fixed order and builds the instance through the private
 * constructor only when all nine are found. The first absent child stops the search, and its
 * resource name is passed to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.core.base.baseview.HomepagePullDownScrollLayout;
import com.dordarex.whisperschina.core.base.baseview.PulldownRefreshLayout;
import com.dordarex.whisperschina.uikit.button.RRTextButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Source layout: res/layout/fragment_manager_rrid.xml
 */
public final class FragmentManagerRridBinding implements ViewBinding {
    /**
     * Private root of the tree, handed out by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout blTitle;

    @NonNull
    public final Button btnInvite;

    @NonNull
    public final HomepagePullDownScrollLayout contentScroll;

    @NonNull
    public final FrameLayout flErrorView;

    @NonNull
    public final PulldownRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RRTextButton tvInviteHistory;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates and binds a new instance based on an inflater.
     *
     * @param inflater The inflater.
     * @return The instance.
     */
    @NonNull
    public static FragmentManagerRridBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the three-argument inflate with no parent and no attachment, so the same bind
        // checks apply.
        return inflate(inflater, null, false);
    }

    /**
     * Private constructor with bind as its only caller, so each argument has been checked for null
     * before it arrives.
     */
    private FragmentManagerRridBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout blTitle, @NonNull Button btnInvite,
            @NonNull HomepagePullDownScrollLayout contentScroll,
            @NonNull FrameLayout flErrorView, @NonNull PulldownRefreshLayout refreshLayout,
            @NonNull RecyclerView rvContent, @NonNull Toolbar toolbar,
            @NonNull RRTextButton tvInviteHistory, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.blTitle = blTitle;
        this.btnInvite = btnInvite;
        this.contentScroll = contentScroll;
        this.flErrorView = flErrorView;
        this.refreshLayout = refreshLayout;
        this.rvContent = rvContent;
        this.toolbar = toolbar;
        this.tvInviteHistory = tvInviteHistory;
        this.tvTitle = tvTitle;
    }

    /**
     * Binds an inflated view to a new instance.
     *
     * @param rootView The inflated view.
     * @return The instance.
     */
    @NonNull
    public static FragmentManagerRridBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup. It lives outside missingId so its value survives the
        // break and reaches the failure message.
        int id;
        missingId: {
            // Lookups follow the constructor's argument order. If blTitle and btnInvite exist but
            // contentScroll does not, the break leaves id at ViewIds.contentScroll, and the
            // remaining six are not searched.
            id = ViewIds.blTitle;
            LinearLayout blTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (blTitle == null) {
                break missingId;
            }

            id = ViewIds.btnInvite;
            Button btnInvite = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnInvite == null) {
                break missingId;
            }

            id = ViewIds.contentScroll;
            // If the layout gives this id to a view of another class, the cast throws
            // ClassCastException. A missing view returns null instead.
            HomepagePullDownScrollLayout contentScroll =
                    (HomepagePullDownScrollLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentScroll == null) {
                break missingId;
            }

            id = ViewIds.flErrorView;
            FrameLayout flErrorView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flErrorView == null) {
                break missingId;
            }

            // The resource id is refresh_layout while the field is refreshLayout, so if this view
            // is missing the message names refresh_layout.
            id = ViewIds.refresh_layout;
            PulldownRefreshLayout refreshLayout = (PulldownRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ViewIds.rvContent;
            RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.tvInviteHistory;
            // RRTextButton is a custom type, so the view under this id must be that class or one
            // of its subclasses for the cast to succeed.
            RRTextButton tvInviteHistory = (RRTextButton) ViewBindings.findChildViewById(rootView, id);
            if (tvInviteHistory == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all nine views exist. The root cast requires the layout's top
            // element to be a ConstraintLayout.
            return new FragmentManagerRridBinding((ConstraintLayout) rootView, blTitle, btnInvite,
                    contentScroll, flErrorView, refreshLayout, rvContent, toolbar, tvInviteHistory,
                    tvTitle);
        }
        // Reports only the first missing view. getResourceName converts the numeric id into its
        // package:type/name form.
        BindingFailures.fail("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        // Reached only if BindingFailures.fail returns normally.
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
    public static FragmentManagerRridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the returned view, which bind needs. A non-null
        // parent still supplies layout parameters.
        View rootView = inflater.inflate(LayoutIds.fragment_manager_rrid, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps rootView as the value passed to bind. A true attachToParent
            // with a null parent throws NullPointerException here.
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
