/*
 * Binds the views of the fragment_order_select_people_dialog layout to typed fields, so callers do
 * not need their own lookups. A caller either calls inflate, which builds the layout and passes
 * its root to bind, or calls bind on a root it already holds. bind finds the required children in
 * a fixed order and stops at the first one that is missing. The resulting object only holds
 * references, and getRoot returns the same root that bind received.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.home.concierge.order.hotel.OrderSelectPeopleLimitWidget;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentOrderSelectPeopleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderSelectPeopleLimitWidget adult;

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

  /**
   * Private, so only bind creates instances, and only after every looked-up view has been found
   * non-null.
   */
  private FragmentOrderSelectPeopleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderSelectPeopleLimitWidget adult, @NonNull BlurryLinearLayoutView blurBack,
      @NonNull AppCompatButton buttonSave, @NonNull ImageButton closeBtn,
      @NonNull ConstraintLayout contentDialog, @NonNull ConstraintLayout dialogFrame) {
    this.rootView = rootView;
    this.adult = adult;
    this.blurBack = blurBack;
    this.buttonSave = buttonSave;
    this.closeBtn = closeBtn;
    this.contentDialog = contentDialog;
    this.dialogFrame = dialogFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSelectPeopleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSelectPeopleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take its layout params from parent, while the
    // attach, if any, happens in the next step. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_order_select_people_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child by ID under rootView and casts it to its field type. A view with the right ID
   * but the wrong type throws ClassCastException instead of taking the missing-view path. For the
   * same reason rootView itself must be a ConstraintLayout.
   */
  public static FragmentOrderSelectPeopleDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named below.
    int id;
    // A break skips the return, so control reaches the failure path with id still set to the
    // lookup that failed. For example, if blur_back is found but button_save is not, id is
    // ViewIds.button_save and the later lookups never run.
    missingId: {
      id = ViewIds.adult;
      OrderSelectPeopleLimitWidget adult = (OrderSelectPeopleLimitWidget) ViewBindings.findChildViewById(rootView, id);
      if (adult == null) {
        break missingId;
      }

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

      // The dialog frame is the root itself, so it needs no lookup and can never be missing.
      ConstraintLayout dialogFrame = (ConstraintLayout) rootView;

      return new FragmentOrderSelectPeopleDialogBinding((ConstraintLayout) rootView, adult,
          blurBack, buttonSave, closeBtn, contentDialog, dialogFrame);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns, in which case the caller gets null.
    return null;
  }
}
