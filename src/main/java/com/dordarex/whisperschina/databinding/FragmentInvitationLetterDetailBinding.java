/*
 * Binds the nine required views of the invitation letter detail layout to typed, final fields so
 * callers can reach them without looking them up again. Instances come only from bind. Both
 * inflate methods build the view tree with LayoutInflater and pass its root to bind, which finds
 * each child by id, casts it and hands all nine to the private constructor. If a child is missing,
 * bind stops at the first one and passes its resource name to BindingFailures.fail instead of
 * building an instance.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Source layout: res/layout/fragment_invitation_letter_detail.xml
 */
public final class FragmentInvitationLetterDetailBinding implements ViewBinding {
    /**
     * The root of the inflated tree, kept private and returned by getRoot as a RelativeLayout, the
     * type bind casts it to.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView letterAddress;

    @NonNull
    public final TextView letterDate;

    @NonNull
    public final TextView letterDesc;

    @NonNull
    public final TextView letterPolicy;

    @NonNull
    public final TextView letterTitle;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final Button saveBtn;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates and binds a new instance based on an inflater.
     *
     * @param inflater The inflater.
     * @return The instance.
     */
    @NonNull
    public static FragmentInvitationLetterDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to take layout parameters from, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Private, so every instance goes through bind, which has already checked that each argument
     * is non-null.
     */
    private FragmentInvitationLetterDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView letterAddress, @NonNull TextView letterDate,
            @NonNull TextView letterDesc, @NonNull TextView letterPolicy,
            @NonNull TextView letterTitle, @NonNull LinearLayout llContent,
            @NonNull Button saveBtn, @NonNull NestedScrollView scrollView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.letterAddress = letterAddress;
        this.letterDate = letterDate;
        this.letterDesc = letterDesc;
        this.letterPolicy = letterPolicy;
        this.letterTitle = letterTitle;
        this.llContent = llContent;
        this.saveBtn = saveBtn;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * Binds an inflated view to a new instance.
     *
     * @param rootView The inflated view.
     * @return The instance.
     */
    @NonNull
    public static FragmentInvitationLetterDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        missingId: {
            // Each step sets id before searching. If letter_address is found but letter_date is
            // not, the break leaves id at ViewIds.letter_date, and the seven later views are never
            // looked up.
            id = ViewIds.letter_address;
            // A missing view gives null and leads to the break below. A view with this id that is
            // not a TextView makes the cast throw ClassCastException.
            TextView letterAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (letterAddress == null) {
                break missingId;
            }

            id = ViewIds.letter_date;
            TextView letterDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (letterDate == null) {
                break missingId;
            }

            id = ViewIds.letter_desc;
            TextView letterDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (letterDesc == null) {
                break missingId;
            }

            id = ViewIds.letter_policy;
            TextView letterPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (letterPolicy == null) {
                break missingId;
            }

            id = ViewIds.letter_title;
            TextView letterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (letterTitle == null) {
                break missingId;
            }

            id = ViewIds.ll_content;
            LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = ViewIds.saveBtn;
            Button saveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast requires the layout's top
            // element to be a RelativeLayout.
            return new FragmentInvitationLetterDetailBinding((RelativeLayout) rootView,
                    letterAddress, letterDate, letterDesc, letterPolicy, letterTitle, llContent,
                    saveBtn, scrollView, toolbar);
        }
        // Only the first missing view is named. getResourceName turns the int id into its readable
        // package:type/name form for the message.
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
    public static FragmentInvitationLetterDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, and
        // bind needs that root. A non-null parent still supplies layout parameters.
        View rootView = inflater.inflate(LayoutIds.fragment_invitation_letter_detail, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
