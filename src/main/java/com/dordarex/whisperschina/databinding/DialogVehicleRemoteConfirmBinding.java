/*
 * Binds the dialog_vehicle_remote_confirm layout to a holder for eight children under a
 * LinearLayout root. The children are check-now and skip Buttons, an icon ImageView, a neverShow
 * TextView, a neverShowBtn ConstraintLayout, a neverShowCb CheckBox, and description and title
 * TextViews. Callers get a holder from either inflate overload or from bind. bind resolves all
 * eight ids in a fixed order and builds the holder only when every one is found. If any is
 * missing, it reports the first missing id to BindingFailures.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogVehicleRemoteConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkNowBtn;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView neverShow;

  /**
   * Despite its name, neverShowBtn is typed as a ConstraintLayout, so callers get a container
   * view, not a Button, and the layout must declare a ConstraintLayout with that id.
   */
  @NonNull
  public final ConstraintLayout neverShowBtn;

  /**
   * neverShowCb is a plain platform CheckBox.
   */
  @NonNull
  public final CheckBox neverShowCb;

  @NonNull
  public final Button skipBtn;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * There are nine parameters, and their order must match the argument list in bind exactly.
   * Several share a type (three TextViews, two Buttons), so a swap would still compile but would
   * bind the wrong views.
   */
  private DialogVehicleRemoteConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button checkNowBtn, @NonNull ImageView ivIcon, @NonNull TextView neverShow,
      @NonNull ConstraintLayout neverShowBtn, @NonNull CheckBox neverShowCb,
      @NonNull Button skipBtn, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkNowBtn = checkNowBtn;
    this.ivIcon = ivIcon;
    this.neverShow = neverShow;
    this.neverShowBtn = neverShowBtn;
    this.neverShowCb = neverShowCb;
    this.skipBtn = skipBtn;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleRemoteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleRemoteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it directly; it is added to parent
    // below only when asked.
    View root = inflater.inflate(LayoutIds.dialog_vehicle_remote_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleRemoteConfirmBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if checkNowBtn, iv_icon and neverShow resolve
    // but neverShowBtn does not, the message names neverShowBtn and the remaining four are never
    // searched.
    int id;
    missingId: {
      id = ViewIds.checkNowBtn;
      Button checkNowBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (checkNowBtn == null) {
        break missingId;
      }

      // The lookup ids mix camel case (checkNowBtn, neverShow) and snake case (iv_icon,
      // tv_description), each matching the id as declared in the layout.
      id = ViewIds.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.neverShow;
      TextView neverShow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (neverShow == null) {
        break missingId;
      }

      id = ViewIds.neverShowBtn;
      ConstraintLayout neverShowBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (neverShowBtn == null) {
        break missingId;
      }

      id = ViewIds.neverShowCb;
      CheckBox neverShowCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (neverShowCb == null) {
        break missingId;
      }

      id = ViewIds.skipBtn;
      Button skipBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = ViewIds.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed; the cast still requires a
      // LinearLayout root.
      return new DialogVehicleRemoteConfirmBinding((LinearLayout) rootView, checkNowBtn, ivIcon,
          neverShow, neverShowBtn, neverShowCb, skipBtn, tvDescription, tvTitle);
    }
    // The message carries the full resource name of the first id that could not be found.
    BindingFailures.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    return null;
  }
}
