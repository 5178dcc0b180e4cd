/*
 * Gives typed access to the views of an order-detail review layout whose root is a
 * ConstraintLayout. inflate creates the layout and hands its root to bind, which resolves seven
 * children by id and fails on the first one absent. The root itself is also exposed as
 * orderDetailReview, so that field and getRoot return the same object.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutOrderDetailBookDetailReviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivWhispers;

  public final LinearLayout layoutBookDetail;

  public final View lineCenter;

  /**
   * Same object as rootView, because bind fills both from the root passed in.
   */
  public final ConstraintLayout orderDetailReview;

  public final TextView tvBookDetail;

  public final TextView tvBookTips;

  public final TextView tvEndTips;

  public final TextView tvNameHello;

  private LayoutOrderDetailBookDetailReviewBinding(ConstraintLayout rootView,
      ImageView ivWhispers, LinearLayout layoutBookDetail,
      View lineCenter, ConstraintLayout orderDetailReview,
      TextView tvBookDetail, TextView tvBookTips, TextView tvEndTips,
      TextView tvNameHello) {
    this.rootView = rootView;
    this.ivWhispers = ivWhispers;
    this.layoutBookDetail = layoutBookDetail;
    this.lineCenter = lineCenter;
    this.orderDetailReview = orderDetailReview;
    this.tvBookDetail = tvBookDetail;
    this.tvBookTips = tvBookTips;
    this.tvEndTips = tvEndTips;
    this.tvNameHello = tvNameHello;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutOrderDetailBookDetailReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutOrderDetailBookDetailReviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its own root and not the
    // parent; attaching happens on the next lines only when asked.
    View root = inflater.inflate(LayoutIds.layout_order_detail_book_detail_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOrderDetailBookDetailReviewBinding bind(View rootView) {
    // Holds the id of the current lookup so the failure message can name the view that was
    // missing.
    int id;
    missingId: {
      id = ViewIds.iv_whispers;
      ImageView ivWhispers = ViewBindings.findChildViewById(rootView, id);
      if (ivWhispers == null) {
        break missingId;
      }

      id = ViewIds.layout_book_detail;
      LinearLayout layoutBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookDetail == null) {
        break missingId;
      }

      id = ViewIds.line_center;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for by id, because findChildViewById looks
      // only below the root. This step therefore cannot fail, and it throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout orderDetailReview = (ConstraintLayout) rootView;

      id = ViewIds.tv_book_detail;
      TextView tvBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetail == null) {
        break missingId;
      }

      id = ViewIds.tv_book_tips;
      TextView tvBookTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTips == null) {
        break missingId;
      }

      id = ViewIds.tv_end_tips;
      TextView tvEndTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTips == null) {
        break missingId;
      }

      id = ViewIds.tv_name_hello;
      TextView tvNameHello = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHello == null) {
        break missingId;
      }

      // The root appears twice in this call: once as rootView and once as orderDetailReview,
      // through the earlier cast.
      return new LayoutOrderDetailBookDetailReviewBinding((ConstraintLayout) rootView, ivWhispers,
          layoutBookDetail, lineCenter, orderDetailReview, tvBookDetail, tvBookTips, tvEndTips,
          tvNameHello);
    }
    // Reached only through a break, with id holding the first absent view; bind returns null only
    // if fail returns normally.
    BindingFailures.fail(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
