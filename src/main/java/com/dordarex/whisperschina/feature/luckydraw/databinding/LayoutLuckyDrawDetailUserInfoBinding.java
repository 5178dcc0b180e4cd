/*
 * Binds the lucky draw detail user info layout, a LinearLayout of five table rows, to typed
 * fields: four RRTableKeyValueItemView rows and one RRTablePhoneItemView. The inflate overloads
 * produce the tree and call bind, which resolves the rows in the order address, area, phone
 * number, remark, user name. The object is constructed through the private constructor only when
 * all five are present. The first id found missing is turned into its resource name and passed to
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.feature.luckydraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordarex.whisperschina.uikit.table.RRTableKeyValueItemView;
import com.dordarex.whisperschina.widget.RRTablePhoneItemView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants;

public final class LayoutLuckyDrawDetailUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RRTableKeyValueItemView itemAddress;

  @NonNull
  public final RRTableKeyValueItemView itemArea;

  /**
   * The only field with a different row type; bind casts item_phone_no to RRTablePhoneItemView, so
   * the layout must declare that id with that class.
   */
  @NonNull
  public final RRTablePhoneItemView itemPhoneNo;

  @NonNull
  public final RRTableKeyValueItemView itemRemark;

  @NonNull
  public final RRTableKeyValueItemView itemUserName;

  private LayoutLuckyDrawDetailUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RRTableKeyValueItemView itemAddress, @NonNull RRTableKeyValueItemView itemArea,
      @NonNull RRTablePhoneItemView itemPhoneNo, @NonNull RRTableKeyValueItemView itemRemark,
      @NonNull RRTableKeyValueItemView itemUserName) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemArea = itemArea;
    this.itemPhoneNo = itemPhoneNo;
    this.itemRemark = itemRemark;
    this.itemUserName = itemUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckyDrawDetailUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuckyDrawDetailUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params, and the addView below
    // attaches on request. bind therefore always receives the inflated LinearLayout.
    View root = inflater.inflate(LayoutIds.layout_lucky_draw_detail_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckyDrawDetailUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIdConstants.item_address;
      RRTableKeyValueItemView itemAddress = (RRTableKeyValueItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = ViewIdConstants.item_area;
      RRTableKeyValueItemView itemArea = (RRTableKeyValueItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemArea == null) {
        break missingId;
      }

      // If item_address and item_area resolve but this lookup returns null, the break leaves id at
      // ViewIdConstants.item_phone_no. That name then appears in the failure message, and
      // item_remark and item_user_name are never looked up.
      id = ViewIdConstants.item_phone_no;
      RRTablePhoneItemView itemPhoneNo = (RRTablePhoneItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneNo == null) {
        break missingId;
      }

      id = ViewIdConstants.item_remark;
      RRTableKeyValueItemView itemRemark = (RRTableKeyValueItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemRemark == null) {
        break missingId;
      }

      id = ViewIdConstants.item_user_name;
      RRTableKeyValueItemView itemUserName =
          (RRTableKeyValueItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all five lookups succeed, so a root of
      // another type fails with ClassCastException rather than a missing-view message.
      return new LayoutLuckyDrawDetailUserInfoBinding((LinearLayout) rootView, itemAddress, itemArea,
          itemPhoneNo, itemRemark, itemUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
