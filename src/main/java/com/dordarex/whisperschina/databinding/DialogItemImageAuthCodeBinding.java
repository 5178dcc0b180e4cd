/*
 * Binds the image auth code dialog layout, a ConstraintLayout root holding a blur background, an
 * image code view, an input code view and a content container, to typed fields. inflate builds the
 * tree from LayoutIds.dialog_item_image_auth_code and passes it to bind. bind checks that each
 * required child exists before constructing the binding. dialogContainer is not looked up: it is
 * the root itself, so it and getRoot() return the same object.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.widget.ImageAuthCodeView;
import com.dordarex.whisperschina.widget.InputCodeView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class DialogItemImageAuthCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurBack;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final ImageAuthCodeView imageCodeAuth;

  @NonNull
  public final InputCodeView inputCodeView;

  @NonNull
  public final LinearLayoutCompat llContentContainer;

  private DialogItemImageAuthCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blurBack, @NonNull ConstraintLayout dialogContainer,
      @NonNull ImageAuthCodeView imageCodeAuth, @NonNull InputCodeView inputCodeView,
      @NonNull LinearLayoutCompat llContentContainer) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.dialogContainer = dialogContainer;
    this.imageCodeAuth = imageCodeAuth;
    this.inputCodeView = inputCodeView;
    this.llContentContainer = llContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemImageAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and then added to parent only when attachToParent is true. That
   * case requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static DialogItemImageAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_item_image_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups run in order: blur_back, image_code_auth, input_code_view, ll_content_container.
   * id is updated before each one, so when a view is missing the block exits with that ID and the
   * error names it. For example, if input_code_view is absent, the message names input_code_view
   * and ll_content_container is never searched.
   */
  @NonNull
  public static DialogItemImageAuthCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.blur_back;
      BlurryLinearLayoutView blurBack = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot be missing. It does require the
      // root to be a ConstraintLayout.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = ViewIds.image_code_auth;
      ImageAuthCodeView imageCodeAuth = (ImageAuthCodeView) ViewBindings.findChildViewById(rootView, id);
      if (imageCodeAuth == null) {
        break missingId;
      }

      id = ViewIds.input_code_view;
      InputCodeView inputCodeView = (InputCodeView) ViewBindings.findChildViewById(rootView, id);
      if (inputCodeView == null) {
        break missingId;
      }

      id = ViewIds.ll_content_container;
      LinearLayoutCompat llContentContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as dialogContainer, so both fields
      // reference the same view.
      return new DialogItemImageAuthCodeBinding((ConstraintLayout) rootView, blurBack,
          dialogContainer, imageCodeAuth, inputCodeView, llContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
