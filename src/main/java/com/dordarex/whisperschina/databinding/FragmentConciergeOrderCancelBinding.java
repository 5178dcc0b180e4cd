/*
 * Connects the fragment_concierge_order_cancel layout to typed references for its root FrameLayout
 * and 23 child views. Control runs inflate, then bind, then the private constructor: inflate
 * builds the view tree, bind looks up each required child by ID and casts it to the declared type,
 * and the constructor stores the results in final fields. The constructor is private and bind
 * calls it only after every lookup has succeeded, so a binding returned by this class never has a
 * null field. A missing view instead sends a message naming its resource to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentConciergeOrderCancelBinding implements ViewBinding {

    /**
     * The inflated layout root, kept private and exposed through getRoot. bind fills it by casting
     * the view it was given, so that view must itself be a FrameLayout.
     */
    private final FrameLayout rootView;

    /**
     * The public child fields are assigned once in the constructor and never reassigned, so
     * callers read them directly instead of calling findViewById.
     */
    public final Button buttonCancelSubmit;

    public final FrameLayout containLayout;

    public final TextView contentNumber;

    public final AppCompatImageView ivLogo;

    /**
     * Typed as a plain View, so bind stores whatever view carries this ID without a cast.
     */
    public final View line;

    public final ConstraintLayout orderDetailLayout;

    public final ConstraintLayout orderEmptyLayout;

    public final RelativeLayout productItemLayout;

    public final RadioButton radioCancelBuy;

    /**
     * The group and the four RadioButton fields are looked up separately by ID; bind does not
     * check that the buttons are children of this group.
     */
    public final RadioGroup radioGroup;

    public final RadioButton radioInfoError;

    public final RadioButton radioOther;

    public final RadioButton radioServiceMismatch;

    public final TextView reasonTitle;

    public final RecyclerView recommendContents;

    public final EditText remarkInput;

    public final ScrollView scrollview;

    public final Toolbar toolbar;

    public final BlurryLinearLayoutView toolbarContain;

    public final AppCompatTextView tvContent;

    public final AppCompatTextView tvStatus;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvUpdateTime;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes get no parent to
     * build LayoutParams from, and the caller must add the root to a container itself.
     */
    public static FragmentConciergeOrderCancelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Only bind calls this, after each argument has passed its null check. The arguments follow
     * the field order, and swapping two of the same type, such as the four RadioButtons, would
     * still compile but bind the wrong views.
     */
    private FragmentConciergeOrderCancelBinding(FrameLayout rootView, Button buttonCancelSubmit, FrameLayout containLayout, TextView contentNumber, AppCompatImageView ivLogo, View line, ConstraintLayout orderDetailLayout, ConstraintLayout orderEmptyLayout, RelativeLayout productItemLayout, RadioButton radioCancelBuy, RadioGroup radioGroup, RadioButton radioInfoError, RadioButton radioOther, RadioButton radioServiceMismatch, TextView reasonTitle, RecyclerView recommendContents, EditText remarkInput, ScrollView scrollview, Toolbar toolbar, BlurryLinearLayoutView toolbarContain, AppCompatTextView tvContent, AppCompatTextView tvStatus, AppCompatTextView tvTitle, AppCompatTextView tvUpdateTime) {
        this.rootView = rootView;
        this.buttonCancelSubmit = buttonCancelSubmit;
        this.containLayout = containLayout;
        this.contentNumber = contentNumber;
        this.ivLogo = ivLogo;
        this.line = line;
        this.orderDetailLayout = orderDetailLayout;
        this.orderEmptyLayout = orderEmptyLayout;
        this.productItemLayout = productItemLayout;
        this.radioCancelBuy = radioCancelBuy;
        this.radioGroup = radioGroup;
        this.radioInfoError = radioInfoError;
        this.radioOther = radioOther;
        this.radioServiceMismatch = radioServiceMismatch;
        this.reasonTitle = reasonTitle;
        this.recommendContents = recommendContents;
        this.remarkInput = remarkInput;
        this.scrollview = scrollview;
        this.toolbar = toolbar;
        this.toolbarContain = toolbarContain;
        this.tvContent = tvContent;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvUpdateTime = tvUpdateTime;
    }

    /**
     * Works on any view tree that already holds this layout, not only one made by inflate. The IDs
     * are looked up beneath view, and view itself becomes the root.
     */
    public static FragmentConciergeOrderCancelBinding bind(View view) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Every break jumps past the return to the failure code. The block never finishes
        // normally, because its last statement is the return.
        missingId: {
            id = ViewIds.buttonCancelSubmit;
            // If a view is found under this ID but has another class, the cast throws
            // ClassCastException instead of taking the missing-view path.
            Button buttonCancelSubmit = (Button) ViewBindings.findChildViewById(view, id);
            if (buttonCancelSubmit == null) {
                break missingId;
            }

            id = ViewIds.contain_layout;
            FrameLayout containLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (containLayout == null) {
                break missingId;
            }

            id = ViewIds.content_number;
            TextView contentNumber = (TextView) ViewBindings.findChildViewById(view, id);
            if (contentNumber == null) {
                break missingId;
            }

            id = ViewIds.iv_logo;
            AppCompatImageView ivLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = ViewIds.line;
            View line = ViewBindings.findChildViewById(view, id);
            if (line == null) {
                break missingId;
            }

            id = ViewIds.order_detail_layout;
            ConstraintLayout orderDetailLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (orderDetailLayout == null) {
                break missingId;
            }

            id = ViewIds.order_empty_layout;
            ConstraintLayout orderEmptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (orderEmptyLayout == null) {
                break missingId;
            }

            id = ViewIds.product_item_layout;
            RelativeLayout productItemLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (productItemLayout == null) {
                break missingId;
            }

            id = ViewIds.radio_cancel_buy;
            RadioButton radioCancelBuy = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (radioCancelBuy == null) {
                break missingId;
            }

            id = ViewIds.radio_group;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = ViewIds.radio_info_error;
            RadioButton radioInfoError = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (radioInfoError == null) {
                break missingId;
            }

            id = ViewIds.radio_other;
            RadioButton radioOther = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (radioOther == null) {
                break missingId;
            }

            id = ViewIds.radio_service_mismatch;
            RadioButton radioServiceMismatch = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (radioServiceMismatch == null) {
                break missingId;
            }

            id = ViewIds.reason_title;
            TextView reasonTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (reasonTitle == null) {
                break missingId;
            }

            id = ViewIds.recommendContents;
            RecyclerView recommendContents = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recommendContents == null) {
                break missingId;
            }

            id = ViewIds.remark_input;
            EditText remarkInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (remarkInput == null) {
                break missingId;
            }

            id = ViewIds.scrollview;
            ScrollView scrollview = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollview == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.toolbar_contain;
            BlurryLinearLayoutView toolbarContain = (BlurryLinearLayoutView) ViewBindings.findChildViewById(view, id);
            if (toolbarContain == null) {
                break missingId;
            }

            id = ViewIds.tv_content;
            AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvContent == null) {
                break missingId;
            }

            id = ViewIds.tv_status;
            AppCompatTextView tvStatus = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_update_time;
            AppCompatTextView tvUpdateTime = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvUpdateTime == null) {
                break missingId;
            }

            // Reached only when all 23 lookups returned non-null. The root cast throws
            // ClassCastException if view is not a FrameLayout.
            return new FragmentConciergeOrderCancelBinding((FrameLayout) view, buttonCancelSubmit,
                    containLayout, contentNumber, ivLogo, line, orderDetailLayout, orderEmptyLayout,
                    productItemLayout, radioCancelBuy, radioGroup, radioInfoError, radioOther,
                    radioServiceMismatch, reasonTitle, recommendContents, remarkInput, scrollview,
                    toolbar, toolbarContain, tvContent, tvStatus, tvTitle, tvUpdateTime);
        }
        // Example: if buttonCancelSubmit and containLayout were found but content_number was not,
        // id still holds ViewIds.content_number, and getResourceName yields a name of the form
        // package:id/content_number for the message.
        String missingId = view.getResources().getResourceName(id);
        BindingFailures.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if BindingFailures.fail returns normally, and then the caller gets null
        // instead of a binding.
        return null;
    }

    public static FragmentConciergeOrderCancelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but with attachToRoot false lets the inflater build the root's
        // LayoutParams from parent while still returning the layout root. With true it would
        // return parent, which bind would then treat as the root.
        View root = inflater.inflate(LayoutIds.fragment_concierge_order_cancel, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. The one-argument inflate always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added before bind runs, so it stays attached to parent even if a required
        // view turns out to be missing.
        return bind(root);
    }
}
