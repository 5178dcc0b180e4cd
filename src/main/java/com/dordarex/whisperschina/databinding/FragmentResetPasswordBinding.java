/*
 * Binds the fragment_reset_password layout, a ConstraintLayout root with seventeen public view
 * fields. inflate creates the tree and hands the root to bind. bind looks up sixteen of those
 * views by id in a fixed order, and returns a binding only when every lookup succeeds; otherwise
 * it passes the name of the first missing id to BindingFailures.fail. The frameLayout field is not
 * looked up: it is the root itself, so frameLayout and getRoot refer to the same object.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.DividerWithErrorLayout;
import com.dordarex.whisperschina.widget.PasswordRuleLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final AppCompatButton buttonSendCode;

  @NonNull
  public final DividerWithErrorLayout codeDivider;

  @NonNull
  public final DividerWithErrorLayout confirmPasswordDivider;

  /**
   * Found by id among the root's descendants, so although it has the root's type it is always a
   * different view from rootView and frameLayout.
   */
  @NonNull
  public final ConstraintLayout confirmPwdLayout;

  @NonNull
  public final AppCompatEditText editTextConfirmPassword;

  @NonNull
  public final AppCompatEditText editTextPassword;

  /**
   * Holds the same object as rootView. bind assigns it by casting the root instead of searching
   * for an id.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final PasswordRuleLayout layoutPasswordRule;

  @NonNull
  public final DividerWithErrorLayout passwordDivider;

  @NonNull
  public final AppCompatImageView pwdConfirmImageEye;

  @NonNull
  public final AppCompatImageView pwdImageEye;

  @NonNull
  public final AppCompatEditText resetPwdEditTextCode;

  @NonNull
  public final ScrollView resetPwdScroll;

  @NonNull
  public final Toolbar resetToolbar;

  @NonNull
  public final AppCompatTextView textCodeGuide;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Takes eighteen arguments in bind's lookup order; bind passes the root both as the first
   * argument and as the frameLayout argument.
   */
  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull AppCompatButton buttonSendCode,
      @NonNull DividerWithErrorLayout codeDivider,
      @NonNull DividerWithErrorLayout confirmPasswordDivider,
      @NonNull ConstraintLayout confirmPwdLayout,
      @NonNull AppCompatEditText editTextConfirmPassword,
      @NonNull AppCompatEditText editTextPassword, @NonNull ConstraintLayout frameLayout,
      @NonNull PasswordRuleLayout layoutPasswordRule,
      @NonNull DividerWithErrorLayout passwordDivider,
      @NonNull AppCompatImageView pwdConfirmImageEye, @NonNull AppCompatImageView pwdImageEye,
      @NonNull AppCompatEditText resetPwdEditTextCode, @NonNull ScrollView resetPwdScroll,
      @NonNull Toolbar resetToolbar, @NonNull AppCompatTextView textCodeGuide,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonSendCode = buttonSendCode;
    this.codeDivider = codeDivider;
    this.confirmPasswordDivider = confirmPasswordDivider;
    this.confirmPwdLayout = confirmPwdLayout;
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextPassword = editTextPassword;
    this.frameLayout = frameLayout;
    this.layoutPasswordRule = layoutPasswordRule;
    this.passwordDivider = passwordDivider;
    this.pwdConfirmImageEye = pwdConfirmImageEye;
    this.pwdImageEye = pwdImageEye;
    this.resetPwdEditTextCode = resetPwdEditTextCode;
    this.resetPwdScroll = resetPwdScroll;
    this.resetToolbar = resetToolbar;
    this.textCodeGuide = textCodeGuide;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that the frameLayout field holds.
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off during inflation so that bind receives the layout root; passing parent
    // still gives the root its layout params.
    View root = inflater.inflate(LayoutIds.fragment_reset_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.button_confirm;
      // First of sixteen lookups. If it is missing, none of the later ids are checked.
      AppCompatButton buttonConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = ViewIds.button_send_code;
      AppCompatButton buttonSendCode =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSendCode == null) {
        break missingId;
      }

      id = ViewIds.code_divider;
      DividerWithErrorLayout codeDivider =
          (DividerWithErrorLayout) ViewBindings.findChildViewById(rootView, id);
      if (codeDivider == null) {
        break missingId;
      }

      id = ViewIds.confirm_password_divider;
      DividerWithErrorLayout confirmPasswordDivider =
          (DividerWithErrorLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordDivider == null) {
        break missingId;
      }

      id = ViewIds.confirm_pwd_layout;
      ConstraintLayout confirmPwdLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdLayout == null) {
        break missingId;
      }

      id = ViewIds.editText_confirm_password;
      AppCompatEditText editTextConfirmPassword =
          (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmPassword == null) {
        break missingId;
      }

      id = ViewIds.editText_password;
      AppCompatEditText editTextPassword =
          (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first seven views have been found and before the
      // remaining nine are checked.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = ViewIds.layout_password_rule;
      PasswordRuleLayout layoutPasswordRule =
          (PasswordRuleLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordRule == null) {
        break missingId;
      }

      id = ViewIds.password_divider;
      DividerWithErrorLayout passwordDivider =
          (DividerWithErrorLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordDivider == null) {
        break missingId;
      }

      id = ViewIds.pwd_confirm_image_eye;
      AppCompatImageView pwdConfirmImageEye =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pwdConfirmImageEye == null) {
        break missingId;
      }

      id = ViewIds.pwd_image_eye;
      AppCompatImageView pwdImageEye =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pwdImageEye == null) {
        break missingId;
      }

      id = ViewIds.reset_pwd_editText_code;
      AppCompatEditText resetPwdEditTextCode =
          (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (resetPwdEditTextCode == null) {
        break missingId;
      }

      id = ViewIds.reset_pwd_scroll;
      // The view under reset_pwd_scroll must be an android.widget.ScrollView or a subclass, or
      // this cast throws.
      ScrollView resetPwdScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (resetPwdScroll == null) {
        break missingId;
      }

      id = ViewIds.resetToolbar;
      Toolbar resetToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (resetToolbar == null) {
        break missingId;
      }

      id = ViewIds.text_code_guide;
      AppCompatTextView textCodeGuide =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textCodeGuide == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // frameLayout is passed twice, once as the root that getRoot returns and once as the
      // frameLayout field, so both always point at one view.
      return new FragmentResetPasswordBinding(frameLayout, buttonConfirm,
          buttonSendCode, codeDivider, confirmPasswordDivider, confirmPwdLayout,
          editTextConfirmPassword, editTextPassword, frameLayout, layoutPasswordRule,
          passwordDivider, pwdConfirmImageEye, pwdImageEye, resetPwdEditTextCode, resetPwdScroll,
          resetToolbar, textCodeGuide, textTitle);
    }
    // Example: if the first seven views exist but layout_password_rule does not, id equals
    // ViewIds.layout_password_rule at the break. The earlier cast of the root does not change id,
    // so the message still names that view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
