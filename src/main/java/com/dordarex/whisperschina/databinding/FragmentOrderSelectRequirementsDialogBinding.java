/*
 * Binds the views of the fragment_order_select_requirements_dialog layout, including a
 * FlexboxLayout and a tip TextView, to typed fields. inflate builds the layout and hands its root
 * to bind, and bind can also be called directly on a root that already exists. bind checks six
 * children in a fixed order and uses the root itself as the dialog frame. It reports the first
 * missing child by resource name instead of returning a partial binding.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentOrderSelectRequirementsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurBack;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ConstraintLayout contentDialog;

  @NonNull
  public final ConstraintLayout dialogFrame;

  @NonNull
  public final FlexboxLayout specialLayout;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private FragmentOrderSelectRequirementsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blurBack, @NonNull AppCompatButton buttonSave,
      @NonNull ImageButton closeBtn, @NonNull ConstraintLayout contentDialog,
      @NonNull ConstraintLayout dialogFrame, @NonNull FlexboxLayout specialLayout,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.buttonSave = buttonSave;
    this.closeBtn = closeBtn;
    this.contentDialog = contentDialog;
    this.dialogFrame = dialogFrame;
    this.specialLayout = specialLayout;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSelectRequirementsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSelectRequirementsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached here, so parent can give layout params
    // even when attachToParent is false. When attachToParent is true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_order_select_requirements_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast to its field type. A view with a matching ID but another type throws
   * ClassCastException rather than being reported as missing, and the final constructor call needs
   * rootView itself to be a ConstraintLayout.
   */
  public static FragmentOrderSelectRequirementsDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named below.
    int id;
    // Leaving the block by break skips the constructor call, so id names the first child that was
    // not found. For example, if closeBtn is absent, id is ViewIds.closeBtn and contentDialog,
    // special_layout and tv_tip are never searched.
    missingId: {
      id = ViewIds.blur_back;
      BlurryLinearLayoutView blurBack = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ViewIds.button_save;
      AppCompatButton buttonSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = ViewIds.closeBtn;
      ImageButton closeBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = ViewIds.contentDialog;
      ConstraintLayout contentDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentDialog == null) {
        break missingId;
      }

      // Taken from the root between two lookups. It involves no search, so it cannot trigger the
      // failure path, and id still holds contentDialog's ID here until special_layout replaces it.
      ConstraintLayout dialogFrame = (ConstraintLayout) rootView;

      id = ViewIds.special_layout;
      // The view under special_layout must be a FlexboxLayout from the flexbox library, or the
      // cast throws ClassCastException.
      FlexboxLayout specialLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (specialLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new FragmentOrderSelectRequirementsDialogBinding((ConstraintLayout) rootView, blurBack,
          buttonSave, closeBtn, contentDialog, dialogFrame, specialLayout, tvTip);
    }
    // The numeric id is turned into its package:type/entry resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if BindingFailures.fail returns, and then the caller receives null.
    return null;
  }
}
