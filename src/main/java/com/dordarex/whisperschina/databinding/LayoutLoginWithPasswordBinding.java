/*
 * Binds the password-login layout: a ConstraintLayout root with six required children of five
 * types, namely two AppCompatImageViews, a RelativeLayout, a plain View, an AppCompatTextView and
 * an AppCompatEditText. Both inflate overloads reach bind, which finds each child by ID and passes
 * them to the private constructor. No listeners or state are set here; the binding only holds the
 * references.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutLoginWithPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageQA;

  @NonNull
  public final RelativeLayout inputLayout;

  /**
   * Typed as a plain View, so bind accepts any view class that carries this ID.
   */
  @NonNull
  public final View lineError;

  @NonNull
  public final AppCompatTextView pwdButtonResetPassword;

  @NonNull
  public final AppCompatEditText pwdEditTextPassword;

  @NonNull
  public final AppCompatImageView pwdImageEye;

  private LayoutLoginWithPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageQA, @NonNull RelativeLayout inputLayout,
      @NonNull View lineError, @NonNull AppCompatTextView pwdButtonResetPassword,
      @NonNull AppCompatEditText pwdEditTextPassword, @NonNull AppCompatImageView pwdImageEye) {
    this.rootView = rootView;
    this.imageQA = imageQA;
    this.inputLayout = inputLayout;
    this.lineError = lineError;
    this.pwdButtonResetPassword = pwdButtonResetPassword;
    this.pwdEditTextPassword = pwdEditTextPassword;
    this.pwdImageEye = pwdImageEye;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only, because the inflater is always told not to attach.
   * addView attaches the root when asked, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LayoutLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_login_with_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginWithPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The order is image_q_a, inputLayout, line_error, the reset button, the edit text, then the
    // eye image. If several are missing, the message names the earliest of them in this order.
    missingId: {
      id = ViewIds.image_q_a;
      AppCompatImageView imageQA = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageQA == null) {
        break missingId;
      }

      id = ViewIds.inputLayout;
      RelativeLayout inputLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.line_error;
      // No cast for this view, matching its plain View field type.
      View lineError = ViewBindings.findChildViewById(rootView, id);
      if (lineError == null) {
        break missingId;
      }

      id = ViewIds.pwd_button_reset_password;
      AppCompatTextView pwdButtonResetPassword = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pwdButtonResetPassword == null) {
        break missingId;
      }

      id = ViewIds.pwd_editText_password;
      // The cast requires an AppCompatEditText or a subclass; a plain EditText with this ID throws
      // ClassCastException rather than being reported as missing.
      AppCompatEditText pwdEditTextPassword = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (pwdEditTextPassword == null) {
        break missingId;
      }

      id = ViewIds.pwd_image_eye;
      AppCompatImageView pwdImageEye = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pwdImageEye == null) {
        break missingId;
      }

      // The argument order must match the constructor: imageQA and pwdImageEye share a type, so
      // swapping them would compile and silently cross the fields.
      return new LayoutLoginWithPasswordBinding((ConstraintLayout) rootView, imageQA, inputLayout,
          lineError, pwdButtonResetPassword, pwdEditTextPassword, pwdImageEye);
    }
    // id still holds the ID whose lookup broke out of the block; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
