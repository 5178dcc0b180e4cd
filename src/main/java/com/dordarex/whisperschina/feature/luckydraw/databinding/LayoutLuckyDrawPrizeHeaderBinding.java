/*
 * Binds the lucky-draw prize header layout, a ConstraintLayout root with a detail button, a cover
 * image, a view-more container and date, delivery-type and title texts, to final typed fields.
 * Both inflate overloads build the tree from LayoutIds.layout_lucky_draw_prize_header and pass its
 * root to bind, which looks up every required child in a fixed order. An instance is built only
 * when all six children are found; otherwise the first missing id is named through
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.feature.luckydraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.uikit.button.RRTextButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants;
import androidx.viewbinding.ViewBinding;

public final class LayoutLuckyDrawPrizeHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RRTextButton btnDetail;

  public final ImageView ivCover;

  public final LinearLayout llViewMore;

  public final TextView tvDate;

  public final TextView tvDeliveryType;

  public final TextView tvTitle;

  private LayoutLuckyDrawPrizeHeaderBinding(ConstraintLayout rootView,
      RRTextButton btnDetail, ImageView ivCover,
      LinearLayout llViewMore, TextView tvDate,
      TextView tvDeliveryType, TextView tvTitle) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.ivCover = ivCover;
    this.llViewMore = llViewMore;
    this.tvDate = tvDate;
    this.tvDeliveryType = tvDeliveryType;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutLuckyDrawPrizeHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the inflated root rather than the
   * parent, while a non-null parent still supplies layout params; addView then attaches the root
   * only when asked.
   */
  public static LayoutLuckyDrawPrizeHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_lucky_draw_prize_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLuckyDrawPrizeHeaderBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first child not found
    // in the listed order; e.g. with only tv_date absent, the three earlier lookups succeed and
    // the message names tv_date.
    missingId: {
      id = ViewIdConstants.btn_detail;
      RRTextButton btnDetail = (RRTextButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = ViewIdConstants.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIdConstants.ll_view_more;
      LinearLayout llViewMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llViewMore == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_delivery_type;
      TextView tvDeliveryType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryType == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here even when every child was found.
      return new LayoutLuckyDrawPrizeHeaderBinding((ConstraintLayout) rootView, btnDetail, ivCover,
          llViewMore, tvDate, tvDeliveryType, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
