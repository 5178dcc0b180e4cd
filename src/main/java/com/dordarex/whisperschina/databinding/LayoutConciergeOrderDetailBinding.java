/*
 * Binds the concierge order detail layout to typed view references that callers use instead of
 * repeated ID lookups. The inflate methods expand the layout resource, optionally attach it to a
 * parent, and pass the root to bind. bind finds each required child by resource ID and hands them
 * all to the private constructor, which stores them in final fields. The fields are set once and
 * are the only state. bind also accepts a root inflated elsewhere, but that root must be a
 * ConstraintLayout, because it is cast and also exposed again as containLayout.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dordarex.whisperschina.uikit.button.RRTextButton;
import com.dordarex.whisperschina.widget.ConciergeOrderReviewBookDetail;
import com.dordarex.whisperschina.widget.CustomEllipsisTextView;
import com.dordarex.whisperschina.widget.RRExpandTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Instances are immutable, and each one exists only after bind has found every required child, so
 * the public fields can be read without null checks.
 */
public final class LayoutConciergeOrderDetailBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout and the object getRoot returns; bind stores the same
   * object here and in containLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressBtn;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressPrompt;

  @NonNull
  public final RRTextButton btViewMap;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CustomEllipsisTextView city;

  @NonNull
  public final TextView cityPrompt;

  @NonNull
  public final TextView clause;

  @NonNull
  public final TextView clauseExpandBtn;

  @NonNull
  public final TextView clausePrompt;

  @NonNull
  public final Button contactUsBtn;

  /**
   * This view is not looked up by ID: bind assigns the root view itself, so containLayout and
   * getRoot() are the same ConstraintLayout, and a change made through either one affects both.
   */
  @NonNull
  public final ConstraintLayout containLayout;

  @NonNull
  public final RRExpandTextView content;

  @NonNull
  public final TextView contentPrompt;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ConciergeOrderReviewBookDetail layoutBookDetail;

  @NonNull
  public final CustomEllipsisTextView noteBtn;

  @NonNull
  public final TextView notePrompt;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView pricePrompt;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final CustomEllipsisTextView rightName;

  @NonNull
  public final TextView rightType;

  @NonNull
  public final ConstraintLayout serviceLayout;

  @NonNull
  public final TextView serviceProvider;

  @NonNull
  public final TextView viewDetailBtn;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument for null; it stores the references without further checks.
   */
  private LayoutConciergeOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressBtn, @NonNull LinearLayout addressLayout,
      @NonNull TextView addressPrompt, @NonNull RRTextButton btViewMap,
      @NonNull Button cancelButton, @NonNull CustomEllipsisTextView city,
      @NonNull TextView cityPrompt, @NonNull TextView clause, @NonNull TextView clauseExpandBtn,
      @NonNull TextView clausePrompt, @NonNull Button contactUsBtn,
      @NonNull ConstraintLayout containLayout, @NonNull RRExpandTextView content,
      @NonNull TextView contentPrompt, @NonNull TextView createTime, @NonNull View divider,
      @NonNull Guideline guide1, @NonNull ConciergeOrderReviewBookDetail layoutBookDetail,
      @NonNull CustomEllipsisTextView noteBtn, @NonNull TextView notePrompt,
      @NonNull TextView orderId, @NonNull TextView price, @NonNull TextView pricePrompt,
      @NonNull ImageView productImg, @NonNull CustomEllipsisTextView rightName,
      @NonNull TextView rightType, @NonNull ConstraintLayout serviceLayout,
      @NonNull TextView serviceProvider, @NonNull TextView viewDetailBtn) {
    this.rootView = rootView;
    this.addressBtn = addressBtn;
    this.addressLayout = addressLayout;
    this.addressPrompt = addressPrompt;
    this.btViewMap = btViewMap;
    this.cancelButton = cancelButton;
    this.city = city;
    this.cityPrompt = cityPrompt;
    this.clause = clause;
    this.clauseExpandBtn = clauseExpandBtn;
    this.clausePrompt = clausePrompt;
    this.contactUsBtn = contactUsBtn;
    this.containLayout = containLayout;
    this.content = content;
    this.contentPrompt = contentPrompt;
    this.createTime = createTime;
    this.divider = divider;
    this.guide1 = guide1;
    this.layoutBookDetail = layoutBookDetail;
    this.noteBtn = noteBtn;
    this.notePrompt = notePrompt;
    this.orderId = orderId;
    this.price = price;
    this.pricePrompt = pricePrompt;
    this.productImg = productImg;
    this.rightName = rightName;
    this.rightType = rightType;
    this.serviceLayout = serviceLayout;
    this.serviceProvider = serviceProvider;
    this.viewDetailBtn = viewDetailBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static LayoutConciergeOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConciergeOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build layout parameters of
    // that parent's type for the root; attaching is forced off here and done separately below.
    View root = inflater.inflate(LayoutIds.layout_concierge_order_detail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is detected only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * bind inflates nothing; it works on any view that contains this layout's children, such as a
   * root inflated by another layout's include.
   */
  @NonNull
  public static LayoutConciergeOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block is the single exit for every failure: each null check breaks out while id
    // still holds the ID just tried, and the later lookups are skipped. For example, if addressBtn
    // and addressLayout are found but addressPrompt is not, the break leaves id equal to
    // ViewIds.addressPrompt, and that ID is the one reported.
    missingId: {
      id = ViewIds.addressBtn;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a child with this ID but an unrelated class throws ClassCastException here
      // rather than taking the missing-view path.
      TextView addressBtn = ViewBindings.findChildViewById(rootView, id);
      if (addressBtn == null) {
        break missingId;
      }

      id = ViewIds.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = ViewIds.addressPrompt;
      TextView addressPrompt = ViewBindings.findChildViewById(rootView, id);
      if (addressPrompt == null) {
        break missingId;
      }

      id = ViewIds.btViewMap;
      RRTextButton btViewMap = ViewBindings.findChildViewById(rootView, id);
      if (btViewMap == null) {
        break missingId;
      }

      id = ViewIds.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.city;
      CustomEllipsisTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = ViewIds.cityPrompt;
      TextView cityPrompt = ViewBindings.findChildViewById(rootView, id);
      if (cityPrompt == null) {
        break missingId;
      }

      id = ViewIds.clause;
      TextView clause = ViewBindings.findChildViewById(rootView, id);
      if (clause == null) {
        break missingId;
      }

      id = ViewIds.clauseExpandBtn;
      TextView clauseExpandBtn = ViewBindings.findChildViewById(rootView, id);
      if (clauseExpandBtn == null) {
        break missingId;
      }

      id = ViewIds.clausePrompt;
      TextView clausePrompt = ViewBindings.findChildViewById(rootView, id);
      if (clausePrompt == null) {
        break missingId;
      }

      id = ViewIds.contactUsBtn;
      Button contactUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactUsBtn == null) {
        break missingId;
      }

      // The root is cast here, between the lookups, and is not found by ID. A root that is not a
      // ConstraintLayout throws ClassCastException at this line, but only after the eleven earlier
      // children were found. That failure carries no resource name.
      ConstraintLayout containLayout = (ConstraintLayout) rootView;

      id = ViewIds.content;
      RRExpandTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.contentPrompt;
      TextView contentPrompt = ViewBindings.findChildViewById(rootView, id);
      if (contentPrompt == null) {
        break missingId;
      }

      id = ViewIds.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = ViewIds.layout_book_detail;
      ConciergeOrderReviewBookDetail layoutBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookDetail == null) {
        break missingId;
      }

      id = ViewIds.noteBtn;
      CustomEllipsisTextView noteBtn = ViewBindings.findChildViewById(rootView, id);
      if (noteBtn == null) {
        break missingId;
      }

      id = ViewIds.notePrompt;
      TextView notePrompt = ViewBindings.findChildViewById(rootView, id);
      if (notePrompt == null) {
        break missingId;
      }

      id = ViewIds.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = ViewIds.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ViewIds.pricePrompt;
      TextView pricePrompt = ViewBindings.findChildViewById(rootView, id);
      if (pricePrompt == null) {
        break missingId;
      }

      id = ViewIds.productImg;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = ViewIds.rightName;
      CustomEllipsisTextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = ViewIds.rightType;
      TextView rightType = ViewBindings.findChildViewById(rootView, id);
      if (rightType == null) {
        break missingId;
      }

      id = ViewIds.service_layout;
      ConstraintLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = ViewIds.serviceProvider;
      TextView serviceProvider = ViewBindings.findChildViewById(rootView, id);
      if (serviceProvider == null) {
        break missingId;
      }

      id = ViewIds.viewDetailBtn;
      TextView viewDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailBtn == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded; the root is cast again for the
      // rootView field and is the same object passed as containLayout.
      return new LayoutConciergeOrderDetailBinding((ConstraintLayout) rootView, addressBtn,
          addressLayout, addressPrompt, btViewMap, cancelButton, city, cityPrompt, clause,
          clauseExpandBtn, clausePrompt, contactUsBtn, containLayout, content, contentPrompt,
          createTime, divider, guide1, layoutBookDetail, noteBtn, notePrompt, orderId, price,
          pricePrompt, productImg, rightName, rightType, serviceLayout, serviceProvider,
          viewDetailBtn);
    }
    // This runs only after a break; getResourceName turns the numeric ID into its
    // package:type/entry form so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed directly by that resource name, with nothing
    // between them.
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
