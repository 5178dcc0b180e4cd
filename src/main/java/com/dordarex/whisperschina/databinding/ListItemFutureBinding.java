/*
 * Gives typed access to eleven child views of one inflated layout. inflate builds
 * LayoutIds.list_item_future, can attach it to a parent, and passes the root to bind. bind
 * resolves the children in declaration order and hands them with the ConstraintLayout root to the
 * private constructor. The first child not found ends the lookups, and its resource name is passed
 * to BindingFailures.fail. The fields are public and final, so a binding keeps pointing at the
 * same views for its whole life.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.baseview.VehicleNameView;
import com.dordarex.whisperschina.widget.EdgeTransparentView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemFutureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id among the children, separate from rootView even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView digitalBrochureFrontImage;

  @NonNull
  public final EdgeTransparentView digitalBrochureFrontImageMask;

  @NonNull
  public final ImageView futureFrontImage;

  @NonNull
  public final VehicleNameView modelName;

  /**
   * Held as a plain View, because bind does no cast for this id.
   */
  @NonNull
  public final View modelNameTopGuide;

  @NonNull
  public final ConstraintLayout statusBar;

  @NonNull
  public final TextView statusBarText;

  @NonNull
  public final Button statusButton;

  @NonNull
  public final FrameLayout statusContainer;

  /**
   * Reached only from bind once all eleven lookups succeeded, which keeps every field non-null.
   */
  private ListItemFutureBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card,
      @NonNull TextView desc, @NonNull ImageView digitalBrochureFrontImage,
      @NonNull EdgeTransparentView digitalBrochureFrontImageMask,
      @NonNull ImageView futureFrontImage, @NonNull VehicleNameView modelName,
      @NonNull View modelNameTopGuide, @NonNull ConstraintLayout statusBar,
      @NonNull TextView statusBarText, @NonNull Button statusButton,
      @NonNull FrameLayout statusContainer) {
    this.rootView = rootView;
    this.card = card;
    this.desc = desc;
    this.digitalBrochureFrontImage = digitalBrochureFrontImage;
    this.digitalBrochureFrontImageMask = digitalBrochureFrontImageMask;
    this.futureFrontImage = futureFrontImage;
    this.modelName = modelName;
    this.modelNameTopGuide = modelNameTopGuide;
    this.statusBar = statusBar;
    this.statusBarText = statusBarText;
    this.statusButton = statusButton;
    this.statusContainer = statusContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFutureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the returned view is the layout root that bind casts to
    // ConstraintLayout; a true flag with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.list_item_future, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to its field type, so a view of another class under a matching id
   * throws ClassCastException instead of reaching the failure report.
   */
  @NonNull
  public static ListItemFutureBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the failure report after this block.
    int id;
    // Because id is overwritten before each lookup, the order below decides which id is named when
    // several are missing. Example: with card and desc present but both image views gone, id is
    // ViewIds.digitalBrochureFrontImage at the break.
    missingId: {
      id = ViewIds.card;
      ConstraintLayout card = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds.digitalBrochureFrontImage;
      ImageView digitalBrochureFrontImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (digitalBrochureFrontImage == null) {
        break missingId;
      }

      id = ViewIds.digitalBrochureFrontImageMask;
      EdgeTransparentView digitalBrochureFrontImageMask = (EdgeTransparentView) ViewBindings.findChildViewById(rootView, id);
      if (digitalBrochureFrontImageMask == null) {
        break missingId;
      }

      id = ViewIds.futureFrontImage;
      ImageView futureFrontImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (futureFrontImage == null) {
        break missingId;
      }

      id = ViewIds.modelName;
      VehicleNameView modelName = (VehicleNameView) ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = ViewIds.modelNameTopGuide;
      View modelNameTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (modelNameTopGuide == null) {
        break missingId;
      }

      id = ViewIds.statusBar;
      ConstraintLayout statusBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.statusBarText;
      TextView statusBarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusBarText == null) {
        break missingId;
      }

      id = ViewIds.statusButton;
      Button statusButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      id = ViewIds.statusContainer;
      FrameLayout statusContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      // The constructor argument order must match the parameter list; several of these are
      // ConstraintLayout or ImageView, so a swap would still compile.
      return new ListItemFutureBinding((ConstraintLayout) rootView, card, desc,
          digitalBrochureFrontImage, digitalBrochureFrontImageMask, futureFrontImage, modelName,
          modelNameTopGuide, statusBar, statusBarText, statusButton, statusContainer);
    }
    // Builds the report from the id left by the failed step, written as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
