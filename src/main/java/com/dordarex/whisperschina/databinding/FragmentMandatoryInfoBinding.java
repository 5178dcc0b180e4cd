/*
 * Binds the ten required views of the mandatory information form to final fields: two name fields,
 * a gender radio group with its title and two radio buttons, a heading, a next-step button, a
 * toolbar and its blurred container. Both inflate methods create the tree and then call bind. bind
 * checks the children one by one in a fixed order and builds the instance only when all ten exist.
 * The first missing child ends the search and is named through BindingFailures.fail, and no state
 * other than these references is kept.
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

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Source layout: res/layout/fragment_mandatory_info.xml
 */
public final class FragmentMandatoryInfoBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot as a ConstraintLayout, the type bind casts to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText firstName;

    /**
     * The group and the man and women buttons are bound as separate fields. bind does not check
     * that the buttons sit inside this group.
     */
    @NonNull
    public final RadioGroup genderContent;

    @NonNull
    public final TextView genderTitle;

    @NonNull
    public final EditText lastName;

    @NonNull
    public final RadioButton man;

    @NonNull
    public final TextView mandatoryInfoTitle;

    @NonNull
    public final Button nextStepBtn;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final BlurryLinearLayoutView toolbarLayout;

    @NonNull
    public final RadioButton women;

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
    public static FragmentMandatoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    /**
     * Private, so bind is the only way to get an instance, and every argument has passed its null
     * check.
     */
    private FragmentMandatoryInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText firstName, @NonNull RadioGroup genderContent,
            @NonNull TextView genderTitle, @NonNull EditText lastName, @NonNull RadioButton man,
            @NonNull TextView mandatoryInfoTitle, @NonNull Button nextStepBtn,
            @NonNull Toolbar toolbar, @NonNull BlurryLinearLayoutView toolbarLayout,
            @NonNull RadioButton women) {
        this.rootView = rootView;
        this.firstName = firstName;
        this.genderContent = genderContent;
        this.genderTitle = genderTitle;
        this.lastName = lastName;
        this.man = man;
        this.mandatoryInfoTitle = mandatoryInfoTitle;
        this.nextStepBtn = nextStepBtn;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.women = women;
    }

    /**
     * Binds an inflated view to a new instance.
     *
     * @param rootView The inflated view.
     * @return The instance.
     */
    @NonNull
    public static FragmentMandatoryInfoBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so its last assigned value is still readable after a
        // break.
        int id;
        missingId: {
            // The order is firstName, genderContent, genderTitle, lastName, man,
            // mandatoryInfoTitle, nextStepBtn, toolbar, toolbarLayout, women. If lastName is
            // missing, the first three are found, id ends at ViewIds.lastName, and man onward are
            // never searched.
            id = ViewIds.firstName;
            EditText firstName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = ViewIds.genderContent;
            RadioGroup genderContent = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (genderContent == null) {
                break missingId;
            }

            id = ViewIds.genderTitle;
            TextView genderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (genderTitle == null) {
                break missingId;
            }

            id = ViewIds.lastName;
            EditText lastName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            id = ViewIds.man;
            // The view must be a RadioButton. A view of another class under this id makes the cast
            // throw ClassCastException, while absence gives null and the break.
            RadioButton man = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (man == null) {
                break missingId;
            }

            id = ViewIds.mandatoryInfoTitle;
            TextView mandatoryInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mandatoryInfoTitle == null) {
                break missingId;
            }

            id = ViewIds.nextStepBtn;
            Button nextStepBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (nextStepBtn == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.toolbarLayout;
            // BlurryLinearLayoutView is a custom class, so the view under this id must be that
            // type or a subclass for the cast to succeed.
            BlurryLinearLayoutView toolbarLayout = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = ViewIds.women;
            RadioButton women = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (women == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The root cast requires the layout's top
            // element to be a ConstraintLayout.
            return new FragmentMandatoryInfoBinding((ConstraintLayout) rootView, firstName,
                    genderContent, genderTitle, lastName, man, mandatoryInfoTitle, nextStepBtn,
                    toolbar, toolbarLayout, women);
        }
        // The message uses the id left by the failed lookup, so it names only the first missing
        // view.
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
    public static FragmentMandatoryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the form's own root rather than the parent, so bind searches
        // the right tree. A non-null parent still supplies layout parameters.
        View rootView = inflater.inflate(LayoutIds.fragment_mandatory_info, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, before
            // bind runs.
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
