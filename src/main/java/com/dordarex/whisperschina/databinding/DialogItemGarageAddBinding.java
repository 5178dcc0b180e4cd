/*
 * Binds the garage-add item layout under a LinearLayout root: two AppCompat buttons, a cover
 * container, a logo and a guide text. Both inflate overloads funnel into bind. bind checks the
 * five children in order and constructs the binding only when all are found. The first absent
 * child's resource name is passed to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class DialogItemGarageAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonFindDealer;

  @NonNull
  public final AppCompatButton buttonSetCover;

  @NonNull
  public final LinearLayout layoutCover;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textAddGuide;

  private DialogItemGarageAddBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonFindDealer, @NonNull AppCompatButton buttonSetCover,
      @NonNull LinearLayout layoutCover, @NonNull ImageView logo, @NonNull TextView textAddGuide) {
    this.rootView = rootView;
    this.buttonFindDealer = buttonFindDealer;
    this.buttonSetCover = buttonSetCover;
    this.layoutCover = layoutCover;
    this.logo = logo;
    this.textAddGuide = textAddGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemGarageAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemGarageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. The root is attached
    // below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_item_garage_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemGarageAddBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = ViewIds.button_find_dealer;
      // Both buttons must be AppCompatButton instances. A view carrying this id with another class
      // fails the cast with a ClassCastException before any null check.
      AppCompatButton buttonFindDealer = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonFindDealer == null) {
        break missingId;
      }

      id = ViewIds.button_set_cover;
      AppCompatButton buttonSetCover = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSetCover == null) {
        break missingId;
      }

      id = ViewIds.layout_cover;
      LinearLayout layoutCover = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = ViewIds.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.text_addGuide;
      TextView textAddGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAddGuide == null) {
        break missingId;
      }

      // Every child reference is non-null at this point. The root's cast to LinearLayout happens
      // here, after the five lookups.
      return new DialogItemGarageAddBinding((LinearLayout) rootView, buttonFindDealer,
          buttonSetCover, layoutCover, logo, textAddGuide);
    }
    // For example, if only logo is absent, id is ViewIds.logo and the message carries its resource
    // name. If BindingFailures.fail returns, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
