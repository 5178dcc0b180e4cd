/*
 * Holds typed references to the views of the fragment_pin_code_setting layout, so callers reach
 * each view through a field instead of a lookup by id. Callers either use inflate, which inflates
 * the layout, optionally adds it to a parent and then passes it to bind, or call bind on a view
 * tree they already have. bind looks up seventeen child views by id in a fixed order and
 * constructs the binding only after every lookup has returned a non-null view. The first lookup
 * that returns null ends the search, and the failure is reported with that view's resource name.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.home.garage.pin.SetPinStepView;
import com.dordarex.whisperschina.widget.InputPinView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Instances come only from bind, because the constructor is private, so every public field of an
 * instance holds a view that bind found under the root.
 */
public final class FragmentPinCodeSettingBinding implements ViewBinding {
  /**
   * The layout's top-level view itself, the same object passed to bind; it is not one of the
   * looked-up children.
   */
  private final ConstraintLayout rootView;

  public final BlurryLinearLayoutView blurToolbar;

  public final AppCompatButton btnConfirm;

  public final AppCompatTextView btnResetPassword;

  public final ConstraintLayout clPinContainer;

  public final AppCompatEditText etPassword;

  public final InputPinView inputPinCode;

  public final AppCompatImageView ivUnlock;

  public final View lineError;

  public final LinearLayoutCompat llPwdContainer;

  public final LinearLayoutCompat llSmsCodeContainer;

  public final SetPinStepView pinStepView;

  public final AppCompatImageView pwdImageEye;

  public final TextView rsaNavTitle;

  public final Toolbar toolBar;

  public final TextView tvInputSubtitle;

  public final TextView tvPhoneTip;

  public final TextView tvUnlockSpectre;

  /**
   * Stores the references without checking them, because bind has already rejected any null before
   * calling this.
   */
  private FragmentPinCodeSettingBinding(ConstraintLayout rootView,
      BlurryLinearLayoutView blurToolbar, AppCompatButton btnConfirm,
      AppCompatTextView btnResetPassword, ConstraintLayout clPinContainer,
      AppCompatEditText etPassword, InputPinView inputPinCode, AppCompatImageView ivUnlock,
      View lineError, LinearLayoutCompat llPwdContainer, LinearLayoutCompat llSmsCodeContainer,
      SetPinStepView pinStepView, AppCompatImageView pwdImageEye, TextView rsaNavTitle,
      Toolbar toolBar, TextView tvInputSubtitle, TextView tvPhoneTip, TextView tvUnlockSpectre) {
    this.rootView = rootView;
    this.blurToolbar = blurToolbar;
    this.btnConfirm = btnConfirm;
    this.btnResetPassword = btnResetPassword;
    this.clPinContainer = clPinContainer;
    this.etPassword = etPassword;
    this.inputPinCode = inputPinCode;
    this.ivUnlock = ivUnlock;
    this.lineError = lineError;
    this.llPwdContainer = llPwdContainer;
    this.llSmsCodeContainer = llSmsCodeContainer;
    this.pinStepView = pinStepView;
    this.pwdImageEye = pwdImageEye;
    this.rsaNavTitle = rsaNavTitle;
    this.toolBar = toolBar;
    this.tvInputSubtitle = tvInputSubtitle;
    this.tvPhoneTip = tvPhoneTip;
    this.tvUnlockSpectre = tvUnlockSpectre;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPinCodeSettingBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and is not attached; the
    // caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static FragmentPinCodeSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
    // from the parent while still returning the layout root, not the parent, which bind and the
    // cast in bind rely on.
    View root = inflater.inflate(LayoutIds.fragment_pin_code_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPinCodeSettingBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed null check breaks out of this labeled block, skipping the constructor; the block
    // ends in a return, so the code after it runs only after such a break.
    missingId: {
      id = ViewIds.blur_toolbar;
      BlurryLinearLayoutView blurToolbar = ViewBindings.findChildViewById(rootView, id);
      if (blurToolbar == null) {
        break missingId;
      }

      // Example: if btn_confirm is absent, the blur_toolbar lookup succeeds, id is set to
      // btn_confirm, this lookup returns null, the break runs, and the message names btn_confirm;
      // no later view is looked up.
      id = ViewIds.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.btn_reset_password;
      AppCompatTextView btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = ViewIds.cl_pin_container;
      ConstraintLayout clPinContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPinContainer == null) {
        break missingId;
      }

      id = ViewIds.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = ViewIds.input_pin_code;
      InputPinView inputPinCode = ViewBindings.findChildViewById(rootView, id);
      if (inputPinCode == null) {
        break missingId;
      }

      id = ViewIds.iv_unlock;
      AppCompatImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = ViewIds.line_error;
      View lineError = ViewBindings.findChildViewById(rootView, id);
      if (lineError == null) {
        break missingId;
      }

      id = ViewIds.ll_pwd_container;
      LinearLayoutCompat llPwdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPwdContainer == null) {
        break missingId;
      }

      id = ViewIds.ll_sms_code_container;
      LinearLayoutCompat llSmsCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSmsCodeContainer == null) {
        break missingId;
      }

      id = ViewIds.pin_step_view;
      SetPinStepView pinStepView = ViewBindings.findChildViewById(rootView, id);
      if (pinStepView == null) {
        break missingId;
      }

      id = ViewIds.pwd_image_eye;
      AppCompatImageView pwdImageEye = ViewBindings.findChildViewById(rootView, id);
      if (pwdImageEye == null) {
        break missingId;
      }

      id = ViewIds.rsa_nav_title;
      TextView rsaNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (rsaNavTitle == null) {
        break missingId;
      }

      id = ViewIds.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = ViewIds.tv_input_subtitle;
      TextView tvInputSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_tip;
      TextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      id = ViewIds.tv_unlock_spectre;
      TextView tvUnlockSpectre = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockSpectre == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentPinCodeSettingBinding((ConstraintLayout) rootView, blurToolbar, btnConfirm,
          btnResetPassword, clPinContainer, etPassword, inputPinCode, ivUnlock, lineError,
          llPwdContainer, llSmsCodeContainer, pinStepView, pwdImageEye, rsaNavTitle, toolBar,
          tvInputSubtitle, tvPhoneTip, tvUnlockSpectre);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message identifies the view by name.
    BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Reached only if BindingFailures.fail returns normally, in which case the caller receives
    // null.
    return null;
  }
}
