/*
 * Connects the fragment_concierge_order_confirm layout to typed references for its root
 * FrameLayout, 21 child views and four included sub-layouts. Control runs inflate, then bind, then
 * the private constructor: inflate builds the tree, bind resolves each ID in a fixed order and
 * casts it, and the constructor stores the results in final fields. For an included sub-layout,
 * bind finds the include's root view by ID and hands it to that sub-layout's own binding class.
 * Fields such as bookLayout therefore hold binding objects, and their views are reached one level
 * deeper. The first missing outer view stops bind, and its resource name goes to
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.widget.RRExpandTextView;
import com.dordarex.whisperschina.widget.timepicker.ConciergeRequestTimeRadios;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentConciergeOrderConfirmBinding implements ViewBinding {

    /**
     * The inflated layout root, exposed through getRoot. bind fills it by casting its argument, so
     * that argument must be a FrameLayout.
     */
    private final FrameLayout rootView;

    /**
     * Holds the binding that LayoutConciergeOrderBookInformationBinding.bind built for the view
     * with ID book_layout, not that view. Callers reach the included views through this object.
     */
    public final LayoutConciergeOrderBookInformationBinding bookLayout;

    public final Button buttonSend;

    public final Button contactTimeHit;

    public final ConstraintLayout contactTimeLayout;

    /**
     * An app view class, cast directly. If the layout uses another class under this ID, the cast
     * in bind throws ClassCastException.
     */
    public final ConciergeRequestTimeRadios contactTimePicker;

    public final TextView contactTimeTitle;

    public final FrameLayout containLayout;

    /**
     * The binding ItemContentHeaderBinding.bind built for the include with ID
     * layout_include_recommend.
     */
    public final ItemContentHeaderBinding layoutIncludeRecommend;

    public final TextView messageInputTitle;

    public final ConstraintLayout orderDetailLayout;

    /**
     * The binding built by LayoutConciergeOrderProductInfoBinding.bind for the include with ID
     * product_layout.
     */
    public final LayoutConciergeOrderProductInfoBinding productLayout;

    public final RelativeLayout recommendContentContainer;

    public final RecyclerView recommendContents;

    public final EditText remarkInput;

    public final TextView rsaNavTitle;

    public final ScrollView scrollview;

    public final TextView sendMessageContentNumber;

    /**
     * Typed and cast as LinearLayout. Changing the view class in the layout means changing this
     * type and the cast in bind together.
     */
    public final LinearLayout serviceConstraintLayout;

    public final ConstraintLayout serviceContentLayout;

    public final RRExpandTextView serviceDetail;

    /**
     * The binding built by LayoutConciergeOrderServiceBinding.bind for the include with ID
     * service_layout.
     */
    public final LayoutConciergeOrderServiceBinding serviceLayout;

    public final TextView serviceSupplierInfo;

    public final TextView serviceTitle;

    public final Toolbar toolbar;

    public final BlurryLinearLayoutView toolbarContain;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the root to a container
     * and the root gets no parent-based LayoutParams.
     */
    public static FragmentConciergeOrderConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Only bind calls this, once each outer lookup has succeeded. The four included layouts arrive
     * as binding objects, so every argument is non-null when a binding is returned.
     */
    private FragmentConciergeOrderConfirmBinding(FrameLayout rootView, LayoutConciergeOrderBookInformationBinding bookLayout, Button buttonSend, Button contactTimeHit, ConstraintLayout contactTimeLayout, ConciergeRequestTimeRadios contactTimePicker, TextView contactTimeTitle, FrameLayout containLayout, ItemContentHeaderBinding layoutIncludeRecommend, TextView messageInputTitle, ConstraintLayout orderDetailLayout, LayoutConciergeOrderProductInfoBinding productLayout, RelativeLayout recommendContentContainer, RecyclerView recommendContents, EditText remarkInput, TextView rsaNavTitle, ScrollView scrollview, TextView sendMessageContentNumber, LinearLayout serviceConstraintLayout, ConstraintLayout serviceContentLayout, RRExpandTextView serviceDetail, LayoutConciergeOrderServiceBinding serviceLayout, TextView serviceSupplierInfo, TextView serviceTitle, Toolbar toolbar, BlurryLinearLayoutView toolbarContain) {
        this.rootView = rootView;
        this.bookLayout = bookLayout;
        this.buttonSend = buttonSend;
        this.contactTimeHit = contactTimeHit;
        this.contactTimeLayout = contactTimeLayout;
        this.contactTimePicker = contactTimePicker;
        this.contactTimeTitle = contactTimeTitle;
        this.containLayout = containLayout;
        this.layoutIncludeRecommend = layoutIncludeRecommend;
        this.messageInputTitle = messageInputTitle;
        this.orderDetailLayout = orderDetailLayout;
        this.productLayout = productLayout;
        this.recommendContentContainer = recommendContentContainer;
        this.recommendContents = recommendContents;
        this.remarkInput = remarkInput;
        this.rsaNavTitle = rsaNavTitle;
        this.scrollview = scrollview;
        this.sendMessageContentNumber = sendMessageContentNumber;
        this.serviceConstraintLayout = serviceConstraintLayout;
        this.serviceContentLayout = serviceContentLayout;
        this.serviceDetail = serviceDetail;
        this.serviceLayout = serviceLayout;
        this.serviceSupplierInfo = serviceSupplierInfo;
        this.serviceTitle = serviceTitle;
        this.toolbar = toolbar;
        this.toolbarContain = toolbarContain;
    }

    /**
     * Works on any already inflated tree holding this layout. view becomes the root, and its
     * children are searched by ID.
     */
    public static FragmentConciergeOrderConfirmBinding bind(View view) {
        // Stops at the first required view that is missing and reports its ID;
        // included layouts are bound through their own binding classes.
        int id;
        // A break leaves the block, skips the return and falls through to the failure code. The
        // block itself always ends in the return.
        missingId: {
            id = ViewIds.book_layout;
            // The include is looked up as a plain View and only its presence is checked here; the
            // views inside it are left to the nested bind.
            View bookLayout = ViewBindings.findChildViewById(view, id);
            if (bookLayout == null) {
                break missingId;
            }
            // The nested bind runs at once, before the next outer lookup. Its result, not the raw
            // bookLayout view, is what reaches the constructor.
            LayoutConciergeOrderBookInformationBinding binding_bookLayout = LayoutConciergeOrderBookInformationBinding.bind(bookLayout);

            id = ViewIds.button_send;
            Button buttonSend = (Button) ViewBindings.findChildViewById(view, id);
            if (buttonSend == null) {
                break missingId;
            }

            id = ViewIds.contact_time_hit;
            Button contactTimeHit = (Button) ViewBindings.findChildViewById(view, id);
            if (contactTimeHit == null) {
                break missingId;
            }

            id = ViewIds.contact_time_layout;
            ConstraintLayout contactTimeLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contactTimeLayout == null) {
                break missingId;
            }

            id = ViewIds.contact_time_picker;
            ConciergeRequestTimeRadios contactTimePicker = (ConciergeRequestTimeRadios) ViewBindings.findChildViewById(view, id);
            if (contactTimePicker == null) {
                break missingId;
            }

            id = ViewIds.contact_time_title;
            TextView contactTimeTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (contactTimeTitle == null) {
                break missingId;
            }

            id = ViewIds.contain_layout;
            FrameLayout containLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (containLayout == null) {
                break missingId;
            }

            id = ViewIds.layout_include_recommend;
            View layoutIncludeRecommend = ViewBindings.findChildViewById(view, id);
            if (layoutIncludeRecommend == null) {
                break missingId;
            }
            // Same pattern as book_layout: the raw view is needed only to build this nested
            // binding.
            ItemContentHeaderBinding binding_layoutIncludeRecommend = ItemContentHeaderBinding.bind(layoutIncludeRecommend);

            id = ViewIds.message_input_title;
            TextView messageInputTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (messageInputTitle == null) {
                break missingId;
            }

            id = ViewIds.order_detail_layout;
            ConstraintLayout orderDetailLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (orderDetailLayout == null) {
                break missingId;
            }

            id = ViewIds.product_layout;
            View productLayout = ViewBindings.findChildViewById(view, id);
            if (productLayout == null) {
                break missingId;
            }
            // Built before recommendContent_container and the later IDs are looked up, so this
            // nested bind sees the include before any of them are checked.
            LayoutConciergeOrderProductInfoBinding binding_productLayout = LayoutConciergeOrderProductInfoBinding.bind(productLayout);

            id = ViewIds.recommendContent_container;
            RelativeLayout recommendContentContainer = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (recommendContentContainer == null) {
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

            id = ViewIds.rsa_nav_title;
            TextView rsaNavTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (rsaNavTitle == null) {
                break missingId;
            }

            id = ViewIds.scrollview;
            ScrollView scrollview = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollview == null) {
                break missingId;
            }

            id = ViewIds.send_message_content_number;
            TextView sendMessageContentNumber = (TextView) ViewBindings.findChildViewById(view, id);
            if (sendMessageContentNumber == null) {
                break missingId;
            }

            id = ViewIds.service_constraintLayout;
            // A view under service_constraintLayout of any class other than LinearLayout or its
            // subclasses fails here with ClassCastException.
            LinearLayout serviceConstraintLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (serviceConstraintLayout == null) {
                break missingId;
            }

            id = ViewIds.service_content_layout;
            ConstraintLayout serviceContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (serviceContentLayout == null) {
                break missingId;
            }

            id = ViewIds.service_detail;
            RRExpandTextView serviceDetail = (RRExpandTextView) ViewBindings.findChildViewById(view, id);
            if (serviceDetail == null) {
                break missingId;
            }

            id = ViewIds.service_layout;
            View serviceLayout = ViewBindings.findChildViewById(view, id);
            if (serviceLayout == null) {
                break missingId;
            }
            // The last of the four nested binds; the six lookups after it are plain views.
            LayoutConciergeOrderServiceBinding binding_serviceLayout = LayoutConciergeOrderServiceBinding.bind(serviceLayout);

            id = ViewIds.service_supplier_info;
            TextView serviceSupplierInfo = (TextView) ViewBindings.findChildViewById(view, id);
            if (serviceSupplierInfo == null) {
                break missingId;
            }

            id = ViewIds.service_title;
            TextView serviceTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (serviceTitle == null) {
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

            // Reached only after all 25 outer lookups succeeded. The root cast throws
            // ClassCastException if view is not a FrameLayout.
            return new FragmentConciergeOrderConfirmBinding((FrameLayout) view, binding_bookLayout,
                    buttonSend, contactTimeHit, contactTimeLayout, contactTimePicker, contactTimeTitle,
                    containLayout, binding_layoutIncludeRecommend, messageInputTitle, orderDetailLayout,
                    binding_productLayout, recommendContentContainer, recommendContents, remarkInput,
                    rsaNavTitle, scrollview, sendMessageContentNumber, serviceConstraintLayout,
                    serviceContentLayout, serviceDetail, binding_serviceLayout, serviceSupplierInfo,
                    serviceTitle, toolbar, toolbarContain);
        }
        // Example: if book_layout through contact_time_picker were all found but
        // contact_time_title was not, id still holds ViewIds.contact_time_title. getResourceName
        // then gives a name of the form package:id/contact_time_title, which is appended to the
        // message.
        String missingId = view.getResources().getResourceName(id);
        BindingFailures.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if BindingFailures.fail returns normally, and then the caller receives
        // null.
        return null;
    }

    public static FragmentConciergeOrderConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, not parent, while
        // still taking LayoutParams from parent.
        View root = inflater.inflate(LayoutIds.fragment_concierge_order_confirm, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already in parent when bind runs, so a failed bind does not undo the
        // attachment.
        return bind(root);
    }
}
