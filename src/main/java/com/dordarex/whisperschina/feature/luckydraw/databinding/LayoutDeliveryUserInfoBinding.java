/*
 * Binds the delivery user info layout, a LinearLayout whose four required children are all
 * RRTableKeyValueItemView rows. Both inflate overloads end in bind, which resolves the rows in the
 * order address, area, phone number, user name. The object is built through the private
 * constructor only if each row is found. A missing row stops the lookups, and its id's resource
 * name goes to BindingFailures.fail.
 */
package com.dordarex.whisperschina.feature.luckydraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordarex.whisperschina.uikit.table.RRTableKeyValueItemView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants;

public final class LayoutDeliveryUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four row fields share one type, so if two ids were swapped in the layout, bind would still
   * succeed and the mix-up would only show as data in the wrong row.
   */
  @NonNull
  public final RRTableKeyValueItemView deliveryAddress;

  @NonNull
  public final RRTableKeyValueItemView deliveryArea;

  @NonNull
  public final RRTableKeyValueItemView deliveryPhoneNo;

  @NonNull
  public final RRTableKeyValueItemView deliveryUserName;

  private LayoutDeliveryUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RRTableKeyValueItemView deliveryAddress,
      @NonNull RRTableKeyValueItemView deliveryArea,
      @NonNull RRTableKeyValueItemView deliveryPhoneNo,
      @NonNull RRTableKeyValueItemView deliveryUserName) {
    this.rootView = rootView;
    this.deliveryAddress = deliveryAddress;
    this.deliveryArea = deliveryArea;
    this.deliveryPhoneNo = deliveryPhoneNo;
    this.deliveryUserName = deliveryUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Attaching is
    // done by the addView below, so bind always receives the inflated LinearLayout.
    View root = inflater.inflate(LayoutIds.layout_delivery_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. For example, if delivery_address and delivery_area are
    // found but delivery_phone_no is not, the break leaves id at ViewIdConstants.delivery_phone_no
    // and that name is reported.
    missingId: {
      id = ViewIdConstants.delivery_address;
      RRTableKeyValueItemView deliveryAddress =
          (RRTableKeyValueItemView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = ViewIdConstants.delivery_area;
      RRTableKeyValueItemView deliveryArea =
          (RRTableKeyValueItemView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryArea == null) {
        break missingId;
      }

      id = ViewIdConstants.delivery_phone_no;
      RRTableKeyValueItemView deliveryPhoneNo =
          (RRTableKeyValueItemView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhoneNo == null) {
        break missingId;
      }

      id = ViewIdConstants.delivery_user_name;
      RRTableKeyValueItemView deliveryUserName =
          (RRTableKeyValueItemView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryUserName == null) {
        break missingId;
      }

      return new LayoutDeliveryUserInfoBinding((LinearLayout) rootView, deliveryAddress, deliveryArea,
          deliveryPhoneNo, deliveryUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
