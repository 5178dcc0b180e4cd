/*
 * Binds the lucky-draw prize info layout, a LinearLayout root holding count and name key-value
 * rows, an expandable description text and that description's title, to final typed fields. The
 * inflate overloads build the tree from LayoutIds.layout_lucky_draw_prize_info and hand the root
 * to bind, which searches for the four children one after another. Lookups go through
 * ViewBindings.findChildViewById, which searches the root's descendants but not the root itself.
 * Binding succeeds only when all four are present; a missing child is reported by resource name.
 */
package com.dordarex.whisperschina.feature.luckydraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordarex.whisperschina.uikit.table.RRTableKeyValueItemView;
import com.dordarex.whisperschina.widget.RRExpandTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants;
import androidx.viewbinding.ViewBinding;

public final class LayoutLuckyDrawPrizeInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RRTableKeyValueItemView deliveryPrizeCount;

  public final RRTableKeyValueItemView deliveryPrizeName;

  public final RRExpandTextView tvDeliveryPrizeDesc;

  public final TextView tvDeliveryPrizeDescTitle;

  private LayoutLuckyDrawPrizeInfoBinding(LinearLayout rootView,
      RRTableKeyValueItemView deliveryPrizeCount,
      RRTableKeyValueItemView deliveryPrizeName,
      RRExpandTextView tvDeliveryPrizeDesc,
      TextView tvDeliveryPrizeDescTitle) {
    this.rootView = rootView;
    this.deliveryPrizeCount = deliveryPrizeCount;
    this.deliveryPrizeName = deliveryPrizeName;
    this.tvDeliveryPrizeDesc = tvDeliveryPrizeDesc;
    this.tvDeliveryPrizeDescTitle = tvDeliveryPrizeDescTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached; with no parent, the inflater does not apply the layout params
   * declared on the XML root element.
   */
  public static LayoutLuckyDrawPrizeInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLuckyDrawPrizeInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_lucky_draw_prize_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLuckyDrawPrizeInfoBinding bind(View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that child, so only the earliest
    // missing view in the order count, name, description, description title is reported.
    missingId: {
      id = ViewIdConstants.delivery_prize_count;
      RRTableKeyValueItemView deliveryPrizeCount =
          (RRTableKeyValueItemView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrizeCount == null) {
        break missingId;
      }

      id = ViewIdConstants.delivery_prize_name;
      RRTableKeyValueItemView deliveryPrizeName =
          (RRTableKeyValueItemView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrizeName == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_delivery_prize_desc;
      RRExpandTextView tvDeliveryPrizeDesc = (RRExpandTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPrizeDesc == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_delivery_prize_desc_title;
      TextView tvDeliveryPrizeDescTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPrizeDescTitle == null) {
        break missingId;
      }

      return new LayoutLuckyDrawPrizeInfoBinding((LinearLayout) rootView, deliveryPrizeCount,
          deliveryPrizeName, tvDeliveryPrizeDesc, tvDeliveryPrizeDescTitle);
    }
    // The name comes back in package:type/entry form, which makes the message readable; null is
    // returned only if BindingFailures.fail returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
