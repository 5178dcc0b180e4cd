/*
 * Wraps a version-list dialog with a ConstraintLayout root: a blurred backdrop, a content
 * RelativeLayout, a close image, a RecyclerView for the list, and a LinearLayoutCompat with a
 * TextView for the no-version state. inflate builds the dialog_wall_box_version_list layout and
 * passes its root to bind. bind resolves each child by id in a fixed order. The holder is built
 * only when every lookup succeeds; otherwise the first missing id is reported through
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogWallBoxVersionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurBack;

  @NonNull
  public final RelativeLayout contentDialog;

  /**
   * This field holds the same object as rootView, not a separate child, so changes made through it
   * apply to the root itself.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final LinearLayoutCompat llNoVersionList;

  @NonNull
  public final RecyclerView rvVersionList;

  @NonNull
  public final TextView tvNoVersion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind with every view resolved.
   */
  private DialogWallBoxVersionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blurBack, @NonNull RelativeLayout contentDialog,
      @NonNull ConstraintLayout dialogContainer, @NonNull AppCompatImageView imageClose,
      @NonNull LinearLayoutCompat llNoVersionList, @NonNull RecyclerView rvVersionList,
      @NonNull TextView tvNoVersion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.contentDialog = contentDialog;
    this.dialogContainer = dialogContainer;
    this.imageClose = imageClose;
    this.llNoVersionList = llNoVersionList;
    this.rvVersionList = rvVersionList;
    this.tvNoVersion = tvNoVersion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallBoxVersionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallBoxVersionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent shapes the root's layout params, while attachToRoot stays false so attaching
    // is decided by the flag below.
    View root = inflater.inflate(LayoutIds.dialog_wall_box_version_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallBoxVersionListBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the failure.
    int id;
    // Each failed lookup leaves id set to the id just tried and jumps past the block. With both
    // image_close and tv_title missing, for example, image_close is reported, because it is
    // checked first.
    missingId: {
      id = ViewIds.blur_back;
      BlurryLinearLayoutView blurBack = ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ViewIds.content_dialog;
      RelativeLayout contentDialog = ViewBindings.findChildViewById(rootView, id);
      if (contentDialog == null) {
        break missingId;
      }

      // No lookup is made here: the root itself is cast, so id keeps content_dialog's value and
      // this step can never lead to the missing-view message. A root of another type throws
      // ClassCastException.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = ViewIds.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = ViewIds.ll_no_version_list;
      LinearLayoutCompat llNoVersionList = ViewBindings.findChildViewById(rootView, id);
      if (llNoVersionList == null) {
        break missingId;
      }

      id = ViewIds.rv_version_list;
      RecyclerView rvVersionList = ViewBindings.findChildViewById(rootView, id);
      if (rvVersionList == null) {
        break missingId;
      }

      id = ViewIds.tv_no_version;
      TextView tvNoVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVersion == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and dialogContainer are passed as the same object, so the root field and
      // dialogContainer refer to one view.
      return new DialogWallBoxVersionListBinding((ConstraintLayout) rootView, blurBack,
          contentDialog, dialogContainer, imageClose, llNoVersionList, rvVersionList, tvNoVersion,
          tvTitle);
    }
    // getResourceName resolves the int id into its full resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
