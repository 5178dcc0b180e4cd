/*
 * Binds the active popup dialog layout: a ConstraintLayout root with a blur view, two buttons, a
 * content FrameLayout, an inner dialog container and a logo image. The inflate overloads create
 * the tree and feed it to bind. bind runs the six id lookups in order, stops at the first missing
 * view, and constructs the binding only when all are found. The frame field and getRoot return the
 * same root object, while dialogContainer is a separate child located by id.
 */
package com.dordarex.whisperschina.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogActivePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blur;

  @NonNull
  public final Button bottomBtn;

  @NonNull
  public final Button cancelAction;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Found by id below the root, so it is a different view from frame and rootView.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * Aliases rootView: bind casts the root into this field instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final ImageView logo;

  /**
   * Private; bind is the only caller, and it calls only after every lookup has succeeded.
   */
  private DialogActivePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blur, @NonNull Button bottomBtn,
      @NonNull Button cancelAction, @NonNull FrameLayout contentContainer,
      @NonNull ConstraintLayout dialogContainer, @NonNull ConstraintLayout frame,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.blur = blur;
    this.bottomBtn = bottomBtn;
    this.cancelAction = cancelAction;
    this.contentContainer = contentContainer;
    this.dialogContainer = dialogContainer;
    this.frame = frame;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the view is attached only by the
    // explicit addView below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_active_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivePopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order blur, bottomBtn, cancel_action, contentContainer, dialogContainer,
    // logo. A break skips every later check, so only the first absent id reaches the error.
    missingId: {
      id = ResourceIds.blur;
      BlurryLinearLayoutView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = ResourceIds.bottomBtn;
      Button bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = ResourceIds.cancel_action;
      Button cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = ResourceIds.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ResourceIds.dialogContainer;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      // No id is set for this step because the root is taken by cast rather than searched for; the
      // logo lookup overwrites id before any further break. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = ResourceIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new DialogActivePopupBinding((ConstraintLayout) rootView, blur, bottomBtn,
          cancelAction, contentContainer, dialogContainer, frame, logo);
    }
    // The id left by the failed step is turned into its resource name for the message.
    BindingFailures.fail("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    // Only reached if fail returns.
    return null;
  }
}
