/*
 * Binds eight child views of an inflated layout to typed fields: an edit text, a text view, three
 * radio buttons, a radio group, a toolbar and a button. Both inflate overloads end in bind. bind
 * looks up each ID in a fixed order inside a labeled block and records the ID being tried in a
 * local. It then either builds the instance through the private constructor or breaks out and
 * reports that ID by its resource name.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * A view binding for the "fragment_incorrect_reason" layout.
 *
 * Each public final field holds one of the child views of the layout, looked up by its ID,
 * so that callers can use these fields instead of "findViewById".
 */
public final class FragmentIncorrectReasonBinding implements ViewBinding {

    /**
     * Typed as ConstraintLayout because bind casts the passed root to that class before handing it
     * here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText otherReasonDesc;

    @NonNull
    public final TextView otherReasonTextCount;

    @NonNull
    public final RadioButton rbNotMyOrder;

    @NonNull
    public final RadioButton rbOther;

    @NonNull
    public final RadioButton rbSpecification;

    @NonNull
    public final RadioGroup reasonsGroup;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button updateOrderBtn;

    /**
     * Private, so instances come only from bind, after every lookup has returned non-null.
     * Arguments are matched by position with the call at the end of bind.
     */
    private FragmentIncorrectReasonBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText otherReasonDesc, @NonNull TextView otherReasonTextCount,
            @NonNull RadioButton rbNotMyOrder, @NonNull RadioButton rbOther,
            @NonNull RadioButton rbSpecification, @NonNull RadioGroup reasonsGroup,
            @NonNull Toolbar toolbar, @NonNull Button updateOrderBtn) {
        this.rootView = rootView;
        this.otherReasonDesc = otherReasonDesc;
        this.otherReasonTextCount = otherReasonTextCount;
        this.rbNotMyOrder = rbNotMyOrder;
        this.rbOther = rbOther;
        this.rbSpecification = rbSpecification;
        this.reasonsGroup = reasonsGroup;
        this.toolbar = toolbar;
        this.updateOrderBtn = updateOrderBtn;
    }

    /**
     * Returns the root view of the "fragment_incorrect_reason" layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the "fragment_incorrect_reason" layout without a parent and binds its views.
     */
    @NonNull
    public static FragmentIncorrectReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the "fragment_incorrect_reason" layout, optionally attaches it to the given parent,
     * and binds its views.
     */
    @NonNull
    public static FragmentIncorrectReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from returning the parent. A non-null parent still supplies the
        // root's layout parameters.
        View root = inflater.inflate(LayoutIds.fragment_incorrect_reason, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in field order and stops at the first one that is null. That order
     * decides which ID is reported when several views are missing.
     */
    @NonNull
    public static FragmentIncorrectReasonBinding bind(@NonNull View rootView) {
        // The IDs from ViewIds map the child views of the layout.
        int id;
         // A break skips the constructor and lands after this block, where id still holds the ID
         // that failed. For example, if rbOther is absent, id is ViewIds.rbOther, and
         // rbSpecification and the views after it are never searched.
         missingId: {
            id = ViewIds.otherReasonDesc;
             EditText otherReasonDesc = ViewBindings.findChildViewById(rootView, id);
             if (otherReasonDesc == null) {
                 break missingId;
             }
             id = ViewIds.otherReasonTextCount;
            TextView otherReasonTextCount = ViewBindings.findChildViewById(rootView, id);
            if (otherReasonTextCount == null) {
                break missingId;
            }
            id = ViewIds.rbNotMyOrder;
             RadioButton rbNotMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (rbNotMyOrder == null) {
                 break missingId;
            }
            id = ViewIds.rbOther;
            RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
            if (rbOther == null) {
                 break missingId;
            }
            id = ViewIds.rbSpecification;
            RadioButton rbSpecification = ViewBindings.findChildViewById(rootView, id);
            if (rbSpecification == null) {
                 break missingId;
            }
            id = ViewIds.reasonsGroup;
            // Lookups search all descendants of the root, so the radio buttons are found whether
            // or not they are nested inside this group.
            RadioGroup reasonsGroup = ViewBindings.findChildViewById(rootView, id);
            if (reasonsGroup == null) {
                 break missingId;
            }
            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                 break missingId;
            }
            id = ViewIds.updateOrderBtn;
            Button updateOrderBtn = ViewBindings.findChildViewById(rootView, id);
             if (updateOrderBtn == null) {
                 break missingId;
             }
             // The cast throws ClassCastException if the root is not a ConstraintLayout, even
             // after every child lookup has succeeded.
             return new FragmentIncorrectReasonBinding((ConstraintLayout) rootView, otherReasonDesc,
             otherReasonTextCount, rbNotMyOrder, rbOther, rbSpecification, reasonsGroup, toolbar,
             updateOrderBtn);
        }
        // Converts the numeric ID to its package:type/entry resource name for the message. The
        // return null below is reached only if fail returns normally.
        String missingId = rootView.getResources().getResourceName(id);
        BindingFailures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
