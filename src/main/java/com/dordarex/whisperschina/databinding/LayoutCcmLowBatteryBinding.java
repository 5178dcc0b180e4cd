/*
 * Binds the layout_ccm_low_battery layout, a ConstraintLayout root with two RRTextButton buttons,
 * a CustomEllipsisTextView, an icon and a status text, to typed fields. inflate creates the tree
 * and passes the root to bind. bind looks up all five children in a fixed order and builds the
 * binding only when every one is found.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.uikit.button.RRTextButton;
import com.dordarex.whisperschina.widget.CustomEllipsisTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutCcmLowBatteryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RRTextButton chargingStationBtn;

  /**
   * Typed as CustomEllipsisTextView, so the layout's desc view must be that class for bind's cast
   * to succeed.
   */
  public final CustomEllipsisTextView desc;

  public final ImageView leftIcon;

  public final RRTextButton myWallBoxBtn;

  public final TextView rightStatus;

  private LayoutCcmLowBatteryBinding(ConstraintLayout rootView,
      RRTextButton chargingStationBtn, CustomEllipsisTextView desc,
      ImageView leftIcon, RRTextButton myWallBoxBtn,
      TextView rightStatus) {
    this.rootView = rootView;
    this.chargingStationBtn = chargingStationBtn;
    this.desc = desc;
    this.leftIcon = leftIcon;
    this.myWallBoxBtn = myWallBoxBtn;
    this.rightStatus = rightStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutCcmLowBatteryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Ids are checked in the order chargingStationBtn, desc, leftIcon, myWallBoxBtn, rightStatus.
   * For example, with the first three found and myWallBoxBtn absent, id holds ViewIds.myWallBoxBtn
   * and rightStatus is never searched. Each found view is cast to its field type, so an id placed
   * on a view of another class throws.
   */
  public static LayoutCcmLowBatteryBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.chargingStationBtn;
      RRTextButton chargingStationBtn = (RRTextButton) ViewBindings.findChildViewById(rootView, id);
      if (chargingStationBtn == null) {
        break missingId;
      }

      id = ViewIds.desc;
      CustomEllipsisTextView desc = (CustomEllipsisTextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds.leftIcon;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.myWallBoxBtn;
      RRTextButton myWallBoxBtn = (RRTextButton) ViewBindings.findChildViewById(rootView, id);
      if (myWallBoxBtn == null) {
        break missingId;
      }

      id = ViewIds.rightStatus;
      TextView rightStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightStatus == null) {
        break missingId;
      }

      return new LayoutCcmLowBatteryBinding((ConstraintLayout) rootView, chargingStationBtn, desc,
          leftIcon, myWallBoxBtn, rightStatus);
    }
    // The full resource name of the first missing id goes into the message; if fail returns, null
    // is returned.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * parent is used for layout params while inflating. addView runs on it only when attachToParent
   * is true, and parent must then be non-null.
   */
  public static LayoutCcmLowBatteryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_ccm_low_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
