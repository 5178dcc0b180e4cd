/*
 * Binds six named child views of the LayoutIds.fragment_profile_setting_terms layout, including
 * two RecyclerViews, to typed fields. inflate builds the tree, optionally adds it to a parent, and
 * passes the root to bind. bind looks up each child by id in a fixed order and builds the binding
 * only when every one is found. Otherwise it reports the first missing id and returns null.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * View Binding 类
 *
 * @see ViewBinding
 */
public final class FragmentProfileSettingTermsBinding implements ViewBinding {

    private final FrameLayout rootView;

    /**
     * connectedTCList and rlCommonTermsList are both RecyclerView, so a swap of these two
     * constructor arguments would compile unnoticed; their order in bind's call must match the
     * constructor.
     */
    @NonNull
    public final RecyclerView connectedTCList;

    @NonNull
    public final LinearLayoutCompat llContainer;

    @NonNull
    public final RecyclerView rlCommonTermsList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @Nullable
    public static FragmentProfileSettingTermsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, not attached: the caller must insert getRoot() into a hierarchy.
        return inflate(inflater, null, false);
    }

    private FragmentProfileSettingTermsBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView connectedTCList, @NonNull LinearLayoutCompat llContainer,
            @NonNull RecyclerView rlCommonTermsList, @NonNull NestedScrollView scrollView,
            @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.connectedTCList = connectedTCList;
        this.llContainer = llContainer;
        this.rlCommonTermsList = rlCommonTermsList;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * bind(View) 方法
     */
    @Nullable
    public static FragmentProfileSettingTermsBinding bind(@NonNull View view) {
        // Set just before each lookup, so on falling out of the block it identifies the first
        // child that was not found.
        int id;
        missingId: {
            // Lookups stop at the first miss. If all are found except tv_title, five lookups
            // succeed, id ends as ViewIds.tv_title, and the failure message names that id's
            // resource name.
            id = ViewIds.connectedTCList;
            RecyclerView connectedTCList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (connectedTCList != null) {
                id = ViewIds.ll_container;
                LinearLayoutCompat llContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                if (llContainer != null) {
                    id = ViewIds.rl_common_terms_list;
                    RecyclerView rlCommonTermsList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (rlCommonTermsList != null) {
                        id = ViewIds.scrollView;
                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                        if (scrollView != null) {
                            id = ViewIds.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                            if (toolbar != null) {
                                id = ViewIds.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvTitle != null) {
                                    // The root is cast to FrameLayout only after all six lookups
                                    // succeed, so a wrong root class surfaces as
                                    // ClassCastException here.
                                    return new FragmentProfileSettingTermsBinding((FrameLayout) view, connectedTCList,
                                            llContainer, rlCommonTermsList, scrollView, toolbar, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        BindingFailures.fail("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
        // Only reached if BindingFailures.fail returns; inflate passes this null on unchanged.
        return null;
    }

    /**
     * inflate(LayoutInflater, ViewGroup, boolean) 方法
     */
    @NonNull
    public static FragmentProfileSettingTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root for bind; when
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(LayoutIds.fragment_profile_setting_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
