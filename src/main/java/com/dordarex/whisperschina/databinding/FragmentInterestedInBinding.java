/*
 * Binds seven child views of an inflated layout to typed fields: a button, three text views, a
 * recycler view, a toolbar and a blurred linear layout. Both inflate overloads lead to bind, which
 * checks each ID in a fixed order inside a labeled block. The last ID tried stays in a local, so a
 * null lookup can be reported by its resource name instead of building the instance.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * A view binding for the "fragment_interested_in" layout.
 *
 * Each public final field holds one of the child views of the layout, looked up by its ID,
 * so that callers can use these fields instead of "findViewById".
 */
public final class FragmentInterestedInBinding implements ViewBinding {

    /**
     * Typed as ConstraintLayout because bind casts the root to that class before constructing.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button doneBtn;

    @NonNull
    public final TextView greeting1;

    @NonNull
    public final TextView greeting2;

    @NonNull
    public final RecyclerView hobbies;

    @NonNull
    public final TextView stepTitle;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final BlurryLinearLayoutView toolbarLayout;

    /**
     * Only bind calls this, and it passes views whose lookups all returned non-null. Arguments are
     * matched by position, in field order.
     */
    private FragmentInterestedInBinding(@NonNull ConstraintLayout rootView, @NonNull Button doneBtn,
            @NonNull TextView greeting1, @NonNull TextView greeting2,
            @NonNull RecyclerView hobbies, @NonNull TextView stepTitle, @NonNull Toolbar toolbar,
            @NonNull BlurryLinearLayoutView toolbarLayout) {
        this.rootView = rootView;
        this.doneBtn = doneBtn;
        this.greeting1 = greeting1;
        this.greeting2 = greeting2;
        this.hobbies = hobbies;
        this.stepTitle = stepTitle;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Returns the root view of the "fragment_interested_in" layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the "fragment_interested_in" layout without a parent and binds its views.
     */
    @NonNull
    public static FragmentInterestedInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the "fragment_interested_in" layout, optionally attaches it to the given parent,
     * and binds its views.
     */
    @NonNull
    public static FragmentInterestedInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout's own root is returned. A non-null parent only
        // supplies layout parameters at this step.
        View root = inflater.inflate(LayoutIds.fragment_interested_in, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when all seven lookups succeed; otherwise it reports the first
     * missing ID in lookup order.
     */
    @NonNull
    public static FragmentInterestedInBinding bind(@NonNull View rootView) {
        // The IDs from ViewIds map the child views of the layout.
        int id;
         // A break lands after this block with id unchanged. For example, if greeting2 is absent,
         // id is ViewIds.greeting2, and hobbies, stepTitle, toolbar and toolbarLayout are never
         // searched.
         missingId: {
            id = ViewIds.doneBtn;
             Button doneBtn = ViewBindings.findChildViewById(rootView, id);
             if (doneBtn == null) {
                 break missingId;
             }
             id = ViewIds.greeting1;
             TextView greeting1 = ViewBindings.findChildViewById(rootView, id);
             if (greeting1 == null) {
                 break missingId;
             }
             id = ViewIds.greeting2;
             TextView greeting2 = ViewBindings.findChildViewById(rootView, id);
             if (greeting2 == null) {
                 break missingId;
             }
             id = ViewIds.hobbies;
             RecyclerView hobbies = ViewBindings.findChildViewById(rootView, id);
             if (hobbies == null) {
                 break missingId;
             }
             id = ViewIds.stepTitle;
             TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
             if (stepTitle == null) {
                 break missingId;
             }
             id = ViewIds.toolbar;
             Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
             if (toolbar == null) {
                 break missingId;
             }
             id = ViewIds.toolbarLayout;
             // A view with this ID of any class other than BlurryLinearLayoutView throws
             // ClassCastException at this assignment rather than giving null.
             BlurryLinearLayoutView toolbarLayout = ViewBindings.findChildViewById(rootView, id);
             if (toolbarLayout == null) {
                 break missingId;
             }
             // The cast requires the root to be a ConstraintLayout; it runs only after all child
             // checks have passed.
             return new FragmentInterestedInBinding((ConstraintLayout) rootView, doneBtn, greeting1,
             greeting2, hobbies, stepTitle, toolbar, toolbarLayout);
         }
         // The resource name in package:type/entry form replaces the numeric ID in the message.
         // The return null is reached only if fail returns normally.
         String missingId = rootView.getResources().getResourceName(id);
         BindingFailures.fail("Missing required view with ID: ".concat(missingId));
         return null;
    }
}
