/*
 * Connects a charge-station service item to typed references for its expand icon, inner container,
 * key and value text views and a ComposeView. A caller either inflates the layout through one of
 * the two inflate overloads or passes an existing view to bind; both paths end in bind. bind looks
 * up every child by id in a fixed order and builds the holder only when all five are found. Each
 * reference is final and is set once by the private constructor.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * A view binding class for the layout {@code item_charge_station_detail_service.xml}.
 */
public final class ItemChargeStationDetailServiceBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose ConstraintLayout return type spares callers
   * a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ConstraintLayout itemContain;

  @NonNull
  public final TextView tvServiceItemKey;

  @NonNull
  public final TextView tvServiceItemValue;

  @NonNull
  public final ComposeView viewMore;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ItemChargeStationDetailServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgExpand, @NonNull ConstraintLayout itemContain,
      @NonNull TextView tvServiceItemKey, @NonNull TextView tvServiceItemValue,
      @NonNull ComposeView viewMore) {
    this.rootView = rootView;
    this.imgExpand = imgExpand;
    this.itemContain = itemContain;
    this.tvServiceItemKey = tvServiceItemKey;
    this.tvServiceItemValue = tvServiceItemValue;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemChargeStationDetailServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static ItemChargeStationDetailServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent, while attaching is left to the explicit addView below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.item_charge_station_detail_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChargeStationDetailServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.img_expand;
      ImageView imgExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = ViewIds.itemContain;
      ConstraintLayout itemContain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemContain == null) {
        break missingId;
      }

      id = ViewIds.tv_service_item_key;
      TextView tvServiceItemKey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceItemKey == null) {
        break missingId;
      }

      id = ViewIds.tv_service_item_value;
      TextView tvServiceItemValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceItemValue == null) {
        break missingId;
      }

      id = ViewIds.view_more;
      ComposeView viewMore = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      return new ItemChargeStationDetailServiceBinding((ConstraintLayout) rootView, imgExpand,
          itemContain, tvServiceItemKey, tvServiceItemValue, viewMore);
    }
    // id still holds the last id tried, so the message names the first view not found. For
    // example, if img_expand is found but itemContain is not, the break leaves id at
    // ViewIds.itemContain.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
