/*
 * Holds typed references to the views of the layout LayoutIds.fragment_roadside_assistant, so
 * callers can reach them without their own id lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up eleven child views by id in a fixed order and
 * hands them, with the root, to the private constructor. If any lookup comes back null, bind stops
 * at that view and passes its resource name to BindingFailures.fail instead of building an
 * instance. getRoot returns the top ConstraintLayout that holds all of them.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRoadsideAssistantBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts it to ConstraintLayout, so the layout's root
   * element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final BlurryLinearLayoutView blurToolbar;

  @NonNull
  public final AppCompatButton buttonRsaCall;

  @NonNull
  public final RecyclerView carList;

  @NonNull
  public final RelativeLayout carListLayout;

  /**
   * Found by id under the root, so it is a separate object from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView rsaDesc;

  @NonNull
  public final TextView rsaGarageTitle;

  @NonNull
  public final TextView rsaNavTitle;

  @NonNull
  public final TextView rsaTitle;

  @NonNull
  public final Toolbar rsaToolbar;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field is non-null once an
   * instance exists.
   */
  private FragmentRoadsideAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull BlurryLinearLayoutView blurToolbar,
      @NonNull AppCompatButton buttonRsaCall, @NonNull RecyclerView carList,
      @NonNull RelativeLayout carListLayout, @NonNull ConstraintLayout mainContainer,
      @NonNull TextView rsaDesc, @NonNull TextView rsaGarageTitle, @NonNull TextView rsaNavTitle,
      @NonNull TextView rsaTitle, @NonNull Toolbar rsaToolbar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.blurToolbar = blurToolbar;
    this.buttonRsaCall = buttonRsaCall;
    this.carList = carList;
    this.carListLayout = carListLayout;
    this.mainContainer = mainContainer;
    this.rsaDesc = rsaDesc;
    this.rsaGarageTitle = rsaGarageTitle;
    this.rsaNavTitle = rsaNavTitle;
    this.rsaTitle = rsaTitle;
    this.rsaToolbar = rsaToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoadsideAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadsideAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps attachment under this method's control,
    // while the parent still shapes the root's layout params; parent must not be null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_roadside_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens in bind, so a layout lacking a required id fails right after inflation
    // rather than at first use of the field.
    return bind(root);
  }

  @NonNull
  public static FragmentRoadsideAssistantBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step sets id before searching and the checks run in field order, so only the first
    // missing view is reported; for example, if back_image is found but blur_toolbar is not, the
    // block exits at the second check with id holding blur_toolbar.
    missingId: {
      id = ViewIds.back_image;
      // The cast assumes the view with this id is an ImageView; a view of another type raises
      // ClassCastException here rather than taking the missing-view path.
      ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = ViewIds.blur_toolbar;
      BlurryLinearLayoutView blurToolbar = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurToolbar == null) {
        break missingId;
      }

      id = ViewIds.button_rsa_call;
      AppCompatButton buttonRsaCall = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonRsaCall == null) {
        break missingId;
      }

      id = ViewIds.car_list;
      RecyclerView carList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (carList == null) {
        break missingId;
      }

      id = ViewIds.car_list_layout;
      RelativeLayout carListLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (carListLayout == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      ConstraintLayout mainContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.rsa_desc;
      TextView rsaDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rsaDesc == null) {
        break missingId;
      }

      id = ViewIds.rsa_garage_title;
      TextView rsaGarageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rsaGarageTitle == null) {
        break missingId;
      }

      id = ViewIds.rsa_nav_title;
      TextView rsaNavTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rsaNavTitle == null) {
        break missingId;
      }

      id = ViewIds.rsa_title;
      TextView rsaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rsaTitle == null) {
        break missingId;
      }

      id = ViewIds.rsaToolbar;
      Toolbar rsaToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (rsaToolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires rootView itself to be a
      // ConstraintLayout.
      return new FragmentRoadsideAssistantBinding((ConstraintLayout) rootView, backImage,
          blurToolbar, buttonRsaCall, carList, carListLayout, mainContainer, rsaDesc,
          rsaGarageTitle, rsaNavTitle, rsaTitle, rsaToolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than printing a bare integer.
    BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
