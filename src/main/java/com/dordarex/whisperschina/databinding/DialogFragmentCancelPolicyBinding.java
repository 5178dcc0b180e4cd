/*
 * Binds the cancel-policy dialog layout under a FrameLayout root: a blurred backdrop, a close
 * image, a loading spinner, an OK button and two text views. The inflate overloads create the root
 * and hand it to bind. bind looks up the six children in a fixed order and constructs the binding
 * only when every lookup and cast succeeds. The fields are final and public, so callers read the
 * views directly once bind returns.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.widget.LoadingSpinner;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class DialogFragmentCancelPolicyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurBack;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final LoadingSpinner mainDialogLoading;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView tvPolicyTitle;

  @NonNull
  public final TextView tvServiceContent;

  private DialogFragmentCancelPolicyBinding(@NonNull FrameLayout rootView,
      @NonNull BlurryLinearLayoutView blurBack, @NonNull AppCompatImageView imageClose,
      @NonNull LoadingSpinner mainDialogLoading, @NonNull Button okBtn,
      @NonNull TextView tvPolicyTitle, @NonNull TextView tvServiceContent) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.imageClose = imageClose;
    this.mainDialogLoading = mainDialogLoading;
    this.okBtn = okBtn;
    this.tvPolicyTitle = tvPolicyTitle;
    this.tvServiceContent = tvServiceContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCancelPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCancelPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to generate layout params, because attachToRoot is
    // false here. The addView call that follows attaches the root when asked, and a null parent
    // combined with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.dialog_fragment_cancel_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCancelPolicyBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported. For example, with image_close and
      // tv_service_content both absent, the message names image_close, because the block is left
      // at that check.
      id = ViewIds.blur_back;
      BlurryLinearLayoutView blurBack = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ViewIds.image_close;
      AppCompatImageView imageClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = ViewIds.main_dialog_loading;
      // A view with this id that is not a LoadingSpinner fails the cast with a ClassCastException
      // instead of being reported as missing.
      LoadingSpinner mainDialogLoading = (LoadingSpinner) ViewBindings.findChildViewById(rootView, id);
      if (mainDialogLoading == null) {
        break missingId;
      }

      id = ViewIds.okBtn;
      Button okBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = ViewIds.tv_policy_title;
      TextView tvPolicyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_service_content;
      TextView tvServiceContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceContent == null) {
        break missingId;
      }

      // The FrameLayout cast of the root comes last, so a root of another type throws a
      // ClassCastException only after all six children were found.
      return new DialogFragmentCancelPolicyBinding((FrameLayout) rootView, blurBack, imageClose,
          mainDialogLoading, okBtn, tvPolicyTitle, tvServiceContent);
    }
    // id is the id of the failed lookup, converted by getResourceName into a readable name for the
    // message. Should BindingFailures.fail return, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
