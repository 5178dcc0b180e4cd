/*
 * Holds typed references to ten views of the biometric setting layout, whose root is a
 * FrameLayout. inflate builds the tree from LayoutIds.fragment_biometric_setting, optionally adds
 * it to a parent, and passes its root to bind. bind looks up the password field, the buttons, the
 * toolbar and the other views in a fixed order. The first null lookup sends that view's resource
 * name to BindingFailures.fail; otherwise the views go to the private constructor and the finished
 * binding is returned.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentBiometricSettingBinding implements ViewBinding {
  /**
   * Root of the tree, typed as a FrameLayout and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * This field is an AppCompatTextView rather than a button type, so the view under
   * btn_reset_password must be a text view for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView btnResetPassword;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivPhoneDevice;

  /**
   * Typed as a plain View, so any view class under line_error is accepted, and bind needs no cast
   * for it.
   */
  @NonNull
  public final View lineError;

  @NonNull
  public final AppCompatImageView pwdImageEye;

  @NonNull
  public final RelativeLayout rlInputContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTouchIdIntro;

  /**
   * Private, so bind is the only caller. bind passes only views it has checked for null, so every
   * field is non-null.
   */
  private FragmentBiometricSettingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatTextView btnResetPassword,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatImageView ivPhoneDevice,
      @NonNull View lineError, @NonNull AppCompatImageView pwdImageEye,
      @NonNull RelativeLayout rlInputContainer, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull TextView tvTouchIdIntro) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnResetPassword = btnResetPassword;
    this.etPassword = etPassword;
    this.ivPhoneDevice = ivPhoneDevice;
    this.lineError = lineError;
    this.pwdImageEye = pwdImageEye;
    this.rlInputContainer = rlInputContainer;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvTouchIdIntro = tvTouchIdIntro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiometricSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiometricSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by the branch below.
    View root = inflater.inflate(LayoutIds.fragment_biometric_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiometricSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id still set to the missing view. For example, if
    // et_password is absent, id equals ViewIds.et_password, and the seven lookups after it are
    // skipped.
    missingId: {
      id = ViewIds.btn_confirm;
      // If the view under btn_confirm is not an AppCompatButton, this cast throws
      // ClassCastException rather than producing the missing-view message.
      AppCompatButton btnConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.btn_reset_password;
      AppCompatTextView btnResetPassword = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = ViewIds.et_password;
      AppCompatEditText etPassword = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = ViewIds.iv_phone_device;
      AppCompatImageView ivPhoneDevice = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneDevice == null) {
        break missingId;
      }

      id = ViewIds.line_error;
      View lineError = ViewBindings.findChildViewById(rootView, id);
      if (lineError == null) {
        break missingId;
      }

      id = ViewIds.pwd_image_eye;
      AppCompatImageView pwdImageEye = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pwdImageEye == null) {
        break missingId;
      }

      id = ViewIds.rl_input_container;
      RelativeLayout rlInputContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlInputContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_touch_id_intro;
      TextView tvTouchIdIntro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTouchIdIntro == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws after all ten children have been
      // found.
      return new FragmentBiometricSettingBinding((FrameLayout) rootView, btnConfirm,
          btnResetPassword, etPassword, ivPhoneDevice, lineError, pwdImageEye, rlInputContainer,
          toolbar, tvTitle, tvTouchIdIntro);
    }
    // getResourceName gives the full name of the missing id, ending in a part such as
    // :id/et_password, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only when BindingFailures.fail returns, in which case the caller gets null.
    return null;
  }
}
