/*
 * Binds the item_vehicle_health layout. Its ConstraintLayout root holds a CustomEllipsisTextView
 * description, an inner ConstraintLayout text group, a left icon and a right status text. inflate
 * builds the tree from LayoutIds.item_vehicle_health and hands the root to bind, which resolves
 * the four children by ID. The holder is built only when every child is found, checked in the
 * order desc, layout_text, leftIcon, rightStatus.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.CustomEllipsisTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemVehicleHealthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEllipsisTextView desc;

  /**
   * A second ConstraintLayout nested under the root, separate from rootView. Its ID is
   * layout_text.
   */
  @NonNull
  public final ConstraintLayout layoutText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView rightStatus;

  private ItemVehicleHealthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEllipsisTextView desc, @NonNull ConstraintLayout layoutText,
      @NonNull ImageView leftIcon, @NonNull TextView rightStatus) {
    this.rootView = rootView;
    this.desc = desc;
    this.layoutText = layoutText;
    this.leftIcon = leftIcon;
    this.rightStatus = rightStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; with true it would be the
    // parent. A null parent together with attachToParent true throws at addView.
    View root = inflater.inflate(LayoutIds.item_vehicle_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleHealthBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.desc;
      // The layout must use CustomEllipsisTextView, or a subclass of it, for this ID. A plain
      // TextView here fails the cast instead of being reported as missing.
      CustomEllipsisTextView desc = (CustomEllipsisTextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds.layout_text;
      // findChildViewById does not match rootView itself, so this finds the inner layout even
      // though both are ConstraintLayouts.
      ConstraintLayout layoutText = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = ViewIds.leftIcon;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.rightStatus;
      TextView rightStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightStatus == null) {
        break missingId;
      }

      return new ItemVehicleHealthBinding((ConstraintLayout) rootView, desc, layoutText, leftIcon,
          rightStatus);
    }
    // id is the first of the four IDs whose lookup returned null. If only rightStatus is missing,
    // the message names rightStatus.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
