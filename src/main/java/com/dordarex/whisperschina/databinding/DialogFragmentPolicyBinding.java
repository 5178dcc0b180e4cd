/*
 * Binds the policy dialog layout whose FrameLayout root carries a checkbox, an error view, exit
 * and OK buttons, a close image, a logo, a loading spinner, a centring view, a RecyclerView list
 * and two text views. Both inflate overloads end in bind. bind performs eleven child lookups in
 * the order of the fields and builds the binding only when all of them return a view. The first
 * lookup that returns null stops the sequence, and its resource name goes into the failure
 * message.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.core.base.baseview.ErrorCommonView;
import com.dordarex.whisperschina.widget.LoadingSpinner;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class DialogFragmentPolicyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox acceptCheckBox;

  @NonNull
  public final ErrorCommonView errorView;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LoadingSpinner mainDialogLoading;

  @NonNull
  public final Button okBtn;

  /**
   * Declared as a plain View, so bind assigns whatever view carries relation_center without a
   * cast, and any view class satisfies it.
   */
  @NonNull
  public final View relationCenter;

  @NonNull
  public final RecyclerView rlPolicyList;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvServiceContent;

  private DialogFragmentPolicyBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox acceptCheckBox, @NonNull ErrorCommonView errorView,
      @NonNull Button exitBtn, @NonNull AppCompatImageView imageClose, @NonNull ImageView logo,
      @NonNull LoadingSpinner mainDialogLoading, @NonNull Button okBtn,
      @NonNull View relationCenter, @NonNull RecyclerView rlPolicyList, @NonNull TextView tvPolicy,
      @NonNull TextView tvServiceContent) {
    this.rootView = rootView;
    this.acceptCheckBox = acceptCheckBox;
    this.errorView = errorView;
    this.exitBtn = exitBtn;
    this.imageClose = imageClose;
    this.logo = logo;
    this.mainDialogLoading = mainDialogLoading;
    this.okBtn = okBtn;
    this.relationCenter = relationCenter;
    this.rlPolicyList = rlPolicyList;
    this.tvPolicy = tvPolicy;
    this.tvServiceContent = tvServiceContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params, and the root is added
    // explicitly below when attachToParent is true. In that case parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.dialog_fragment_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPolicyBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Each lookup below casts its result to the field's type, so a view that has the right id
      // but the wrong class throws a ClassCastException instead of reaching the missing-id path.
      id = ViewIds.acceptCheckBox;
      CheckBox acceptCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (acceptCheckBox == null) {
        break missingId;
      }

      id = ViewIds.errorView;
      ErrorCommonView errorView = (ErrorCommonView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.exitBtn;
      Button exitBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = ViewIds.image_close;
      AppCompatImageView imageClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = ViewIds.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.main_dialog_loading;
      LoadingSpinner mainDialogLoading = (LoadingSpinner) ViewBindings.findChildViewById(rootView, id);
      if (mainDialogLoading == null) {
        break missingId;
      }

      id = ViewIds.okBtn;
      Button okBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = ViewIds.relation_center;
      // This lookup has no cast because the field is a plain View, so only absence can make it
      // fail.
      View relationCenter = ViewBindings.findChildViewById(rootView, id);
      if (relationCenter == null) {
        break missingId;
      }

      id = ViewIds.rl_policy_list;
      RecyclerView rlPolicyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlPolicyList == null) {
        break missingId;
      }

      id = ViewIds.tv_policy;
      TextView tvPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = ViewIds.tv_service_content;
      TextView tvServiceContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceContent == null) {
        break missingId;
      }

      // Every reference is non-null at this point, because each lookup above left the block on
      // null. The root is cast to FrameLayout here, after all eleven lookups.
      return new DialogFragmentPolicyBinding((FrameLayout) rootView, acceptCheckBox, errorView,
          exitBtn, imageClose, logo, mainDialogLoading, okBtn, relationCenter, rlPolicyList,
          tvPolicy, tvServiceContent);
    }
    // For example, if every child is present except tv_policy, id is ViewIds.tv_policy and the
    // message names it. If BindingFailures.fail returns, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
