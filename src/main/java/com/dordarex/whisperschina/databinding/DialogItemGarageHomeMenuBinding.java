/*
 * Binds the garage home menu layout's dealer, scan and set-cover buttons to typed fields under a
 * LinearLayout root. inflate builds the tree from LayoutIds.dialog_item_garage_home_menu and
 * passes it to bind, which finds each button by ID and builds the immutable binding through the
 * private constructor.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class DialogItemGarageHomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dealerBtn;

  @NonNull
  public final AppCompatButton scanBtn;

  @NonNull
  public final AppCompatButton setCoverBtn;

  private DialogItemGarageHomeMenuBinding(@NonNull LinearLayout rootView, @NonNull Button dealerBtn,
      @NonNull AppCompatButton scanBtn, @NonNull AppCompatButton setCoverBtn) {
    this.rootView = rootView;
    this.dealerBtn = dealerBtn;
    this.scanBtn = scanBtn;
    this.setCoverBtn = setCoverBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemGarageHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so that the root's layout params are generated. Adding to
   * parent happens separately and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogItemGarageHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_item_garage_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order (dealerBtn, scanBtn, setCoverBtn). The first null stops the search
   * with id still holding that child's ID, and that ID is then turned into a resource name for the
   * failure message. dealerBtn is typed as a plain Button, so any Button subclass with that ID
   * passes the cast.
   */
  @NonNull
  public static DialogItemGarageHomeMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.dealerBtn;
      Button dealerBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dealerBtn == null) {
        break missingId;
      }

      id = ViewIds.scanBtn;
      AppCompatButton scanBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = ViewIds.setCoverBtn;
      AppCompatButton setCoverBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (setCoverBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogItemGarageHomeMenuBinding((LinearLayout) rootView, dealerBtn, scanBtn,
          setCoverBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
