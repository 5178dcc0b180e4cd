/*
 * Binds the bottom dialog fragment layout: a ConstraintLayout root with a blur backdrop, a content
 * area and a close image. inflate creates the tree and passes it to bind. bind resolves the three
 * children by id in order and builds the binding only when each one exists. dialogContainer and
 * getRoot return the same root object.
 */
package com.dordarex.whisperschina.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurBack;

  @NonNull
  public final LinearLayoutCompat contentDialog;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final AppCompatImageView imageClose;

  /**
   * Private; instances come only from bind after all lookups succeed.
   */
  private DialogFragmentBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blurBack, @NonNull LinearLayoutCompat contentDialog,
      @NonNull ConstraintLayout dialogContainer, @NonNull AppCompatImageView imageClose) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.contentDialog = contentDialog;
    this.dialogContainer = dialogContainer;
    this.imageClose = imageClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while attaching happens only through the
    // explicit addView. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_fragment_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run blur_back, content_dialog, image_close. A break keeps the id of the first one
    // that returned null, and the later ids are skipped.
    missingId: {
      id = ResourceIds.blur_back;
      BlurryLinearLayoutView blurBack = ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ResourceIds.content_dialog;
      LinearLayoutCompat contentDialog = ViewBindings.findChildViewById(rootView, id);
      if (contentDialog == null) {
        break missingId;
      }

      // The lookup helper searches below the root, so the root is cast into this field. No id is
      // assigned here because this step cannot fail to find its view. A root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = ResourceIds.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      return new DialogFragmentBottomBinding((ConstraintLayout) rootView, blurBack, contentDialog,
          dialogContainer, imageClose);
    }
    // The message carries the resource name of the id left by the failed lookup.
    BindingFailures.fail("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    // Only reached if fail returns.
    return null;
  }
}
