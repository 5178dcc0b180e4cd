/*
 * Binds a small dialog layout with a ConstraintLayout root that holds a tip container and a title
 * text view. The inflate overloads produce a root and pass it to bind. bind resolves both children
 * by ID and returns a binding only when both exist; otherwise it reports the absent one through
 * BindingFailures.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPermissionExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llTipContainer;

  @NonNull
  public final TextView permissionExplanationTitle;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  public static DialogPermissionExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogPermissionExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llTipContainer, @NonNull TextView permissionExplanationTitle) {
    this.rootView = rootView;
    this.llTipContainer = llTipContainer;
    this.permissionExplanationTitle = permissionExplanationTitle;
  }

  /**
   * Looks up ll_tip_container first and then permissionExplanationTitle. If both are absent, only
   * ll_tip_container is reported, because the block exits at the first null while id still holds
   * that ID.
   */
  public static DialogPermissionExplanationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ll_tip_container;
      LinearLayoutCompat llTipContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llTipContainer == null) {
        break missingId;
      }

      id = ViewIds.permissionExplanationTitle;
      TextView permissionExplanationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionExplanationTitle == null) {
        break missingId;
      }

      return new DialogPermissionExplanationBinding((ConstraintLayout) rootView, llTipContainer,
          permissionExplanationTitle);
    }
    // The resource name of the last assigned id goes into the failure message, so the report shows
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static DialogPermissionExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater, and the root is added to parent by
    // hand, before bind runs. A true flag with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.dialog_permission_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
