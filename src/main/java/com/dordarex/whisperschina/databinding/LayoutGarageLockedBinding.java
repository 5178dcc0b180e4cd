/*
 * Binds the locked-garage layout, a ConstraintLayout root with a button, a lock icon, a back
 * image, an image container and a content text. Both inflate overloads end in bind, which finds
 * each child by id and stops at the first one missing. layoutContainer is not looked up like the
 * other children. It is the root itself, so getRoot and layoutContainer return the same object.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutGarageLockedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton btnFinding;

  public final ImageView garageLockIcon;

  public final ImageView imageBack;

  /**
   * The same instance as rootView, set from the root in bind rather than found by id.
   */
  public final ConstraintLayout layoutContainer;

  public final ConstraintLayout llImgContainer;

  public final TextView tvContent;

  private LayoutGarageLockedBinding(ConstraintLayout rootView,
      AppCompatButton btnFinding, ImageView garageLockIcon,
      ImageView imageBack, ConstraintLayout layoutContainer,
      ConstraintLayout llImgContainer, TextView tvContent) {
    this.rootView = rootView;
    this.btnFinding = btnFinding;
    this.garageLockIcon = garageLockIcon;
    this.imageBack = imageBack;
    this.layoutContainer = layoutContainer;
    this.llImgContainer = llImgContainer;
    this.tvContent = tvContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutGarageLockedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutGarageLockedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_garage_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, except that layoutContainer is never looked up. id holds the last
   * id tried, so if every other child is present and tv_content is missing, the message names
   * tv_content.
   */
  public static LayoutGarageLockedBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_finding;
      AppCompatButton btnFinding = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFinding == null) {
        break missingId;
      }

      id = ViewIds.garageLockIcon;
      ImageView garageLockIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (garageLockIcon == null) {
        break missingId;
      }

      id = ViewIds.image_back;
      ImageView imageBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      // The root view itself is the layout container.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      // layoutContainer just above needs no lookup or null check because it is the root.
      // findChildViewById searches only below the root and would not return it.
      id = ViewIds.ll_img_container;
      ConstraintLayout llImgContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llImgContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutGarageLockedBinding((ConstraintLayout) rootView, btnFinding, garageLockIcon,
          imageBack, layoutContainer, llImgContainer, tvContent);
    }
    // The message can never name layoutContainer, because id is never set for it.
    BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
