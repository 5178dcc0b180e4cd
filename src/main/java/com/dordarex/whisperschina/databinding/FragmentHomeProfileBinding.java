/*
 * Binds the child views of an inflated layout to typed public fields, and fails as soon as one
 * required view is absent. Both inflate overloads end in bind. bind looks up each ID in a fixed
 * order inside a labeled block and keeps the ID being tried in one shared local. It then either
 * builds the instance through the private constructor or jumps out of the block and reports that
 * ID by its resource name. Four of the lookups are included layouts: the view found is handed to
 * that layout's own binding class, and the resulting object is stored instead of the view. The
 * constructor assigns every field, and all of them are final.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.CircleImageView;
import com.dordarex.whisperschina.widget.ListenChangeScrollView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * A view binding for the "fragment_home_profile" layout.
 *
 * Each public final field holds one of the child views of the layout, looked up by its ID,
 * so that callers can use these fields instead of "findViewById".
 *
 * Included layouts are exposed through their own binding classes.
 */
public final class FragmentHomeProfileBinding implements ViewBinding {

    /**
     * Typed as FrameLayout because bind casts the passed root to that class; getRoot hands back
     * this same object.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnExpandDetail;

    @NonNull
    public final AppCompatButton btnLogout;

    @NonNull
    public final Button btnProfileEdit;

    @NonNull
    public final CircleImageView imageProfileAvatar;

    @NonNull
    public final AppCompatImageView ivZoom;

    /**
     * This field and the other three included-layout fields hold binding objects built from the
     * included root view. Callers reach the children of an included layout through that object,
     * not through a View.
     */
    @NonNull
    public final LayoutInvitationListBinding layoutInvitation;

    @NonNull
    public final LayoutProfileMyLikeBinding layoutMyLike;

    @NonNull
    public final LayoutProfileSettingContainBinding layoutSettings;

    @NonNull
    public final LinearLayoutCompat layoutTitle;

    @NonNull
    public final ConstraintLayout linearContainer;

    @NonNull
    public final LayoutProfilePersonalSignBinding llPersonalSign;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final AppCompatTextView tvPersonalIntroDetail;

    @NonNull
    public final AppCompatTextView tvPersonalIntroTitle;

    @NonNull
    public final TextView tvProfileTitle;

    @NonNull
    public final AppCompatTextView tvUserIdentity;

    @NonNull
    public final AppCompatTextView tvUserName;

    @NonNull
    public final AppCompatTextView tvUserZone;

    @NonNull
    public final ListenChangeScrollView zoomScrollView;

    /**
     * Private, so bind is the only way to create an instance, and bind passes only views that
     * passed its null checks. Arguments are matched by position, so a new view must be inserted at
     * the same position here and in the call at the end of bind.
     */
    private FragmentHomeProfileBinding(@NonNull FrameLayout rootView, @NonNull Button btnExpandDetail,
            @NonNull AppCompatButton btnLogout, @NonNull Button btnProfileEdit,
            @NonNull CircleImageView imageProfileAvatar, @NonNull AppCompatImageView ivZoom,
            @NonNull LayoutInvitationListBinding layoutInvitation,
            @NonNull LayoutProfileMyLikeBinding layoutMyLike,
            @NonNull LayoutProfileSettingContainBinding layoutSettings,
            @NonNull LinearLayoutCompat layoutTitle, @NonNull ConstraintLayout linearContainer,
            @NonNull LayoutProfilePersonalSignBinding llPersonalSign, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle, @NonNull AppCompatTextView tvPersonalIntroDetail,
            @NonNull AppCompatTextView tvPersonalIntroTitle, @NonNull TextView tvProfileTitle,
            @NonNull AppCompatTextView tvUserIdentity, @NonNull AppCompatTextView tvUserName,
            @NonNull AppCompatTextView tvUserZone, @NonNull ListenChangeScrollView zoomScrollView) {
        this.rootView = rootView;
        this.btnExpandDetail = btnExpandDetail;
        this.btnLogout = btnLogout;
        this.btnProfileEdit = btnProfileEdit;
        this.imageProfileAvatar = imageProfileAvatar;
        this.ivZoom = ivZoom;
        this.layoutInvitation = layoutInvitation;
        this.layoutMyLike = layoutMyLike;
        this.layoutSettings = layoutSettings;
        this.layoutTitle = layoutTitle;
        this.linearContainer = linearContainer;
        this.llPersonalSign = llPersonalSign;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvPersonalIntroDetail = tvPersonalIntroDetail;
        this.tvPersonalIntroTitle = tvPersonalIntroTitle;
        this.tvProfileTitle = tvProfileTitle;
        this.tvUserIdentity = tvUserIdentity;
        this.tvUserName = tvUserName;
        this.tvUserZone = tvUserZone;
        this.zoomScrollView = zoomScrollView;
    }

    /**
     * Returns the root view of the "fragment_home_profile" layout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the "fragment_home_profile" layout without a parent and binds its views.
     */
    @NonNull
    public static FragmentHomeProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is attached nowhere and gets no layout
        // parameters generated from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the "fragment_home_profile" layout, optionally attaches it to the given parent,
     * and binds its views.
     */
    @NonNull
    public static FragmentHomeProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching is requested, so LayoutInflater returns the layout's
        // own root rather than the parent. A non-null parent is still used to generate the root's
        // layout parameters.
        View root = inflater.inflate(LayoutIds.fragment_home_profile, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check. The view is attached before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the child views of an already inflated "fragment_home_profile" root view.
     * Reports the ID of the first required view that is missing.
     */
    @NonNull
    public static FragmentHomeProfileBinding bind(@NonNull View rootView) {
        // The IDs from ViewIds map the child views of the layout.
        @Nullable Button btnExpandDetail;
        // Declared ahead of the labeled block, but, like the locals declared inside it, they are
        // read only within the block.
        @Nullable AppCompatButton btnLogout;
        @Nullable Button btnProfileEdit;

        // Declared outside the labeled block so that it still holds a value after a break jumps
        // past the block. Each step assigns it just before its lookup, so after a break it holds
        // the ID of the view that came back null.
        int id;
         // Any null lookup breaks out to the code after this block and skips the constructor call.
         // The return inside the block runs only when every check passes. When several views are
         // missing, only the first in this order is reported. For example, if btn_expand_detail is
         // found but btn_logout is not, id ends as ViewIds.btn_logout and the later views are
         // never searched.
         missingId: {
            id = ViewIds.btn_expand_detail;
            // findChildViewById searches the views below rootView, so a view is found only if it
            // is a descendant of the root with exactly this ID. A view of another class that has
            // this ID throws ClassCastException at this assignment instead of giving null.
            btnExpandDetail = ViewBindings.findChildViewById(rootView, id);
             if (btnExpandDetail == null) {
                 break missingId;
             }

            // Now we verify if we have a "non-null" value for "btnLogout" ...
            id = ViewIds.btn_logout;
            btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            // Once we asserted that "btnLogout" is a non-null value, we keep checking the other
            // views of the layout.
            // Otherwise, if one of these fails, we land after "missingId" and report the missing view.
             id = ViewIds.btn_profile_edit;
             btnProfileEdit = ViewBindings.findChildViewById(rootView, id);
             if (btnProfileEdit == null) {
                 break missingId;
             }
             id = ViewIds.image_profile_avatar;
             CircleImageView imageProfileAvatar = ViewBindings.findChildViewById(rootView, id);
             if (imageProfileAvatar == null) {
                 break missingId;
             }
             id = ViewIds.iv_zoom;
             AppCompatImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
             if (ivZoom == null) {
                 break missingId;
             }
            id = ViewIds.layout_invitation;
             // For an included layout, the raw View is looked up first and null-checked like any
             // other view. Only after that check is it handed to the included binding's bind, and
             // the result of that call goes into the constructor call.
             View layoutInvitation = ViewBindings.findChildViewById(rootView, id);
             if (layoutInvitation == null) {
                 break missingId;
             }
             LayoutInvitationListBinding layoutInvitationListBinding = LayoutInvitationListBinding.bind(
                 layoutInvitation);
            id = ViewIds.layoutMyLike;
            View layoutMyLike = ViewBindings.findChildViewById(rootView, id);
            if (layoutMyLike == null) {
                 break missingId;
             }
            LayoutProfileMyLikeBinding layoutProfileMyLikeBinding = LayoutProfileMyLikeBinding.bind(
                 layoutMyLike);
            id = ViewIds.layoutSettings;
            View layoutSettings = ViewBindings.findChildViewById(rootView, id);
            if (layoutSettings == null) {
                 break missingId;
             }
            LayoutProfileSettingContainBinding layoutProfileSettingContainBinding = LayoutProfileSettingContainBinding.bind(
                 layoutSettings);
            id = ViewIds.layout_title;
            LinearLayoutCompat layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                 break missingId;
             }
            id = ViewIds.linear_container;
            ConstraintLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                 break missingId;
             }
             id = ViewIds.ll_personal_sign;
            View llPersonalSign = ViewBindings.findChildViewById(rootView, id);
            if (llPersonalSign == null) {
                 break missingId;
             }
            LayoutProfilePersonalSignBinding layoutProfilePersonalSignBinding = LayoutProfilePersonalSignBinding.bind(
                 llPersonalSign);
            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                 break missingId;
             }
            id = ViewIds.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                 break missingId;
             }
            id = ViewIds.tv_personal_intro_detail;
            AppCompatTextView tvPersonalIntroDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalIntroDetail == null) {
                 break missingId;
             }
            id = ViewIds.tv_personal_intro_title;
            AppCompatTextView tvPersonalIntroTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalIntroTitle == null) {
                 break missingId;
             }
            id = ViewIds.tv_profile_title;
            TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileTitle == null) {
                 break missingId;
             }
            id = ViewIds.tv_user_identity;
            AppCompatTextView tvUserIdentity = ViewBindings.findChildViewById(rootView, id);
            if (tvUserIdentity == null) {
                 break missingId;
             }
            id = ViewIds.tv_user_name;
            AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                 break missingId;
            }
            id = ViewIds.tv_user_zone;
             AppCompatTextView tvUserZone = ViewBindings.findChildViewById(rootView, id);
             if (tvUserZone == null) {
                 break missingId;
            }
            id = ViewIds.zoomScrollView;
            ListenChangeScrollView zoomScrollView = ViewBindings.findChildViewById(rootView, id);
            if (zoomScrollView == null) {
                 break missingId;
             }
             // The cast requires the inflated root to be a FrameLayout. Any other root class
             // throws ClassCastException here, and it does so only after all the child lookups
             // have succeeded.
             return new FragmentHomeProfileBinding((FrameLayout) rootView, btnExpandDetail, btnLogout,
             btnProfileEdit, imageProfileAvatar, ivZoom, layoutInvitationListBinding,
             layoutProfileMyLikeBinding, layoutProfileSettingContainBinding, layoutTitle,
             linearContainer, layoutProfilePersonalSignBinding, toolbar, toolbarTitle,
             tvPersonalIntroDetail, tvPersonalIntroTitle, tvProfileTitle, tvUserIdentity,
             tvUserName, tvUserZone, zoomScrollView);
         }
         // getResourceName turns the numeric ID into the package:type/entry form, so the message
         // names the view by its resource entry rather than by its number.
         String missingId = rootView.getResources().getResourceName(id);
         // The outcome depends on BindingFailures.fail; the return below is reached only if fail
         // returns normally.
         BindingFailures.fail("Missing required view with ID: ".concat(missingId));
         return null;
    }
}
