/*
 * Binds the coin-check date picker dialog: a ConstraintLayout root holding a blur backdrop, a
 * close image, a confirm button, an RRDatePicker, a LinearLayout frame and three text views.
 * inflate creates the tree and calls bind. bind looks up seven children in a fixed order, takes
 * the root itself as dialogContainer, and constructs the binding only when all seven are present.
 * A missing child ends the search at once, and its resource name goes to BindingFailures.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.uikit.button.RRSecondaryButton;
import com.dordarex.whisperschina.widget.picker.RRDatePicker;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogCoinCheckDatePickerBinding implements ViewBinding {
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

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvTitle;

  /**
   * The ten views are taken in a fixed positional order, and bind is the only caller of this
   * private constructor. Adding a view to the binding therefore means changing both this parameter
   * list and the call at the end of bind.
   */
  private DialogCoinCheckDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blurBack, @NonNull AppCompatImageView closeBtn,
      @NonNull RRSecondaryButton confirmBtn, @NonNull RRDatePicker datePickerView,
      @NonNull ConstraintLayout dialogContainer, @NonNull LinearLayout frame,
      @NonNull TextView tvContent, @NonNull TextView tvHead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.datePickerView = datePickerView;
    // dialogContainer is the same ConstraintLayout object as rootView.
    this.dialogContainer = dialogContainer;
    this.frame = frame;
    this.tvContent = tvContent;
    this.tvHead = tvHead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogCoinCheckDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCoinCheckDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does that when requested, and then parent must not
    // be null.
    View root = inflater.inflate(LayoutIds.dialog_coin_check_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCoinCheckDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can name the missing view.
    int id;
    missingId: {
      // The seven lookups run in the order shown. If datePickerView is missing, the search stops
      // at the fourth lookup with id equal to ViewIds.datePickerView, so frame and the three text
      // views are never searched.
      id = ViewIds.blur_back;
      BlurryLinearLayoutView blurBack = ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ViewIds.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = ViewIds.confirmBtn;
      RRSecondaryButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = ViewIds.datePickerView;
      RRDatePicker datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      // findChildViewById does not examine the root itself, so the container is the root cast
      // directly. A root of another type throws ClassCastException here, after the first four
      // lookups have succeeded.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = ViewIds.frame;
      LinearLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCoinCheckDatePickerBinding((ConstraintLayout) rootView, blurBack, closeBtn,
          confirmBtn, datePickerView, dialogContainer, frame, tvContent, tvHead, tvTitle);
    }
    // Whenever execution continues past the fail call, bind returns null instead of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
