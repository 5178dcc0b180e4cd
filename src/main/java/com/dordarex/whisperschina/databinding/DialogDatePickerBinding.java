/*
 * Wraps the inflated date-picker dialog layout and gives typed, non-null references to its blurred
 * backdrop, close image, confirm button, date picker, container and frame. Both inflate overloads
 * end in bind, and bind can also take a root that was inflated elsewhere. bind resolves every
 * child by id before it calls the private constructor. A binding is therefore built only when all
 * views are present; otherwise the first missing id's resource name is passed to
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.uikit.button.RRSecondaryButton;
import com.dordarex.whisperschina.widget.picker.RRDatePicker;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurBack;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final RRSecondaryButton confirmBtn;

  @NonNull
  public final RRDatePicker datePickerView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child with its own id.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final LinearLayout frame;

  private DialogDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blurBack, @NonNull AppCompatImageView closeBtn,
      @NonNull RRSecondaryButton confirmBtn, @NonNull RRDatePicker datePickerView,
      @NonNull ConstraintLayout dialogContainer, @NonNull LinearLayout frame) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.datePickerView = datePickerView;
    this.dialogContainer = dialogContainer;
    this.frame = frame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the layout's root layout params
    // against. A caller that adds the root to a container later must supply those params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attachToRoot
    // stays false so that attaching is decided by attachToParent below. If attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = ViewIds.blur_back;
      BlurryLinearLayoutView blurBack = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ViewIds.closeBtn;
      AppCompatImageView closeBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = ViewIds.confirmBtn;
      RRSecondaryButton confirmBtn = (RRSecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = ViewIds.datePickerView;
      RRDatePicker datePickerView = (RRDatePicker) ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      // This is not a lookup, so the container can never be the reported missing id. A root that
      // is not a ConstraintLayout fails this cast with a ClassCastException, but only after the
      // four lookups above have all succeeded.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = ViewIds.frame;
      LinearLayout frame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      return new DialogDatePickerBinding((ConstraintLayout) rootView, blurBack, closeBtn,
          confirmBtn, datePickerView, dialogContainer, frame);
    }
    // id still holds the id set just before the failing lookup. For example, if datePickerView is
    // absent, id is ViewIds.datePickerView and getResourceName turns it into that resource's full
    // name for the message. If BindingFailures.fail returns, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
