/*
 * Binds the login auth code dialog layout to typed fields: blur background, code button, close
 * image, code input, content container, loading spinner and title, all under a ConstraintLayout
 * root. inflate builds the tree from LayoutIds.dialog_item_login_auth_code and passes it to bind.
 * bind resolves the seven children by ID, reports the first missing one, and otherwise builds the
 * immutable binding. dialogContainer and getRoot() return the same root view.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.widget.InputCodeView;
import com.dordarex.whisperschina.widget.LoadingSpinner;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class DialogItemLoginAuthCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurBack;

  @NonNull
  public final AppCompatButton buttonCode;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final InputCodeView inputCodeView;

  @NonNull
  public final LinearLayoutCompat llContentContainer;

  @NonNull
  public final LoadingSpinner mainDialogLoading;

  @NonNull
  public final TextView tvTitle;

  private DialogItemLoginAuthCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blurBack, @NonNull AppCompatButton buttonCode,
      @NonNull ConstraintLayout dialogContainer, @NonNull AppCompatImageView imageClose,
      @NonNull InputCodeView inputCodeView, @NonNull LinearLayoutCompat llContentContainer,
      @NonNull LoadingSpinner mainDialogLoading, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.buttonCode = buttonCode;
    this.dialogContainer = dialogContainer;
    this.imageClose = imageClose;
    this.inputCodeView = inputCodeView;
    this.llContentContainer = llContentContainer;
    this.mainDialogLoading = mainDialogLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemLoginAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. The root is added to parent separately
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DialogItemLoginAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_item_login_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in declaration order, each setting id before searching. The first null
   * leaves the labelled block with id pointing at that view. For example, with main_dialog_loading
   * missing, the reported name is main_dialog_loading and tv_title is never checked. A view found
   * under the right ID but with a different class makes its cast throw ClassCastException.
   */
  @NonNull
  public static DialogItemLoginAuthCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.blur_back;
      BlurryLinearLayoutView blurBack = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ViewIds.button_code;
      AppCompatButton buttonCode = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCode == null) {
        break missingId;
      }

      // Uses the root itself as the dialog container, so this step cannot fail the lookup, but a
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = ViewIds.image_close;
      AppCompatImageView imageClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = ViewIds.input_code_view;
      InputCodeView inputCodeView = (InputCodeView) ViewBindings.findChildViewById(rootView, id);
      if (inputCodeView == null) {
        break missingId;
      }

      id = ViewIds.ll_content_container;
      LinearLayoutCompat llContentContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = ViewIds.main_dialog_loading;
      LoadingSpinner mainDialogLoading = (LoadingSpinner) ViewBindings.findChildViewById(rootView, id);
      if (mainDialogLoading == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child reference is non-null here. The root is passed both as rootView and as
      // dialogContainer.
      return new DialogItemLoginAuthCodeBinding((ConstraintLayout) rootView, blurBack, buttonCode,
          dialogContainer, imageClose, inputCodeView, llContentContainer, mainDialogLoading,
          tvTitle);
    }
    // Converts the failing numeric ID into its resource name, in package:id/entry form, for the
    // message passed to BindingFailures.fail.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
