/*
 * Binds a permission-tips dialog whose ConstraintLayout root holds a BlurryLinearLayoutView, an
 * inner dialog container, a tip container and a title. Callers get a binding either from inflate,
 * which inflates the layout and then calls bind, or from bind on an existing root. bind needs four
 * children, found by ID, plus the root itself. If any child is absent, it passes that child's
 * resource name to BindingFailures instead of building an instance.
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

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blur;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final ConstraintLayout frame;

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
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogPermissionTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blur, @NonNull ConstraintLayout dialogContainer,
      @NonNull ConstraintLayout frame, @NonNull LinearLayoutCompat llTipContainer,
      @NonNull TextView permissionExplanationTitle) {
    this.rootView = rootView;
    this.blur = blur;
    this.dialogContainer = dialogContainer;
    this.frame = frame;
    this.llTipContainer = llTipContainer;
    this.permissionExplanationTitle = permissionExplanationTitle;
  }

  /**
   * The lookup order is blur, dialogContainer, ll_tip_container, permissionExplanationTitle, and
   * the first one not found decides the reported ID. For example, if blur is present but
   * dialogContainer is absent, the message names dialogContainer even when later views are also
   * absent.
   */
  public static DialogPermissionTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.blur;
      BlurryLinearLayoutView blur = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = ViewIds.dialogContainer;
      ConstraintLayout dialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      // frame is the root itself, cast rather than searched for among the children. It can never
      // cause a break, and it is the same object that getRoot returns. id is left unchanged here.
      ConstraintLayout frame = (ConstraintLayout) rootView;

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

      return new DialogPermissionTipsBinding((ConstraintLayout) rootView, blur, dialogContainer,
          frame, llTipContainer, permissionExplanationTitle);
    }
    // Only reached by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized for parent but added to it only when attachToParent is set, and that needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
