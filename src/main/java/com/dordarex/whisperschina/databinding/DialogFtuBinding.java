/*
 * Binds the first-use dialog layout under a FrameLayout root: an error view, secondary exit and
 * primary OK buttons, a guideline, bottom and content constraint layouts, a logo, a nested scroll
 * view and two text views. The inflate overloads create the root and pass it to bind. bind finds
 * the ten children in a fixed order before it constructs the binding, so no public field is null
 * afterwards. When a child is missing, the first absent id's resource name goes to
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.dordarex.whisperschina.core.base.baseview.ErrorCommonView;
import com.dordarex.whisperschina.uikit.button.RRPrimaryButton;
import com.dordarex.whisperschina.uikit.button.RRSecondaryButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class DialogFtuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorCommonView errorView;

  @NonNull
  public final RRSecondaryButton exitBtn;

  /**
   * Guideline is a View, so it is found by id and checked for null in the same way as the visible
   * children.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RRPrimaryButton okBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPolicy;

  private DialogFtuBinding(@NonNull FrameLayout rootView, @NonNull ErrorCommonView errorView,
      @NonNull RRSecondaryButton exitBtn, @NonNull Guideline guide1,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutContent,
      @NonNull ImageView logo, @NonNull RRPrimaryButton okBtn, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvContent, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.exitBtn = exitBtn;
    this.guide1 = guide1;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.logo = logo;
    this.okBtn = okBtn;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFtuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFtuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, because attachToRoot is false. Attaching
    // happens through the addView call below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_ftu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFtuBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in field order. With both layout_content and tv_policy absent, the block is
      // left at layout_content, and only that name is reported.
      id = ViewIds.errorView;
      ErrorCommonView errorView = (ErrorCommonView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.exitBtn;
      // The exit button must be an RRSecondaryButton and the OK button an RRPrimaryButton. A view
      // with the right id but another class fails its cast with a ClassCastException rather than
      // taking the missing-id path.
      RRSecondaryButton exitBtn = (RRSecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = ViewIds.guide1;
      Guideline guide1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = ViewIds.layout_bottom;
      ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ViewIds.layout_content;
      ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ViewIds.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.okBtn;
      RRPrimaryButton okBtn = (RRPrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_policy;
      TextView tvPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all ten lookups succeed, so a missing child is
      // reported before a wrong root type could throw.
      return new DialogFtuBinding((FrameLayout) rootView, errorView, exitBtn, guide1, layoutBottom,
          layoutContent, logo, okBtn, scrollView, tvContent, tvPolicy);
    }
    // id holds the last id tried, and getResourceName turns it into the name shown in the message.
    // If BindingFailures.fail returns, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
