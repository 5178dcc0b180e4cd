/*
 * Binds a code-entry layout whose LinearLayoutCompat root is also exposed as llPwdContainer,
 * together with two buttons, an edit text, a divider view and a text view. The inflate overloads
 * create the root unattached, add it to the parent when asked, and delegate to bind. bind resolves
 * five views by id in a fixed order and casts the root for the container field. The first lookup
 * that fails sends the missing id's resource name to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutSetPinSmsVerficationBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatButton btnConfirm;

  public final AppCompatButton buttonSendCode;

  public final AppCompatEditText etCode;

  /**
   * Typed as a plain View, so any view class carrying this id is accepted without a cast.
   */
  public final View lineDivider;

  /**
   * Refers to the root itself, so it is always the same object as rootView.
   */
  public final LinearLayoutCompat llPwdContainer;

  public final TextView tvPhoneTip;

  private LayoutSetPinSmsVerficationBinding(LinearLayoutCompat rootView,
      AppCompatButton btnConfirm, AppCompatButton buttonSendCode,
      AppCompatEditText etCode, View lineDivider,
      LinearLayoutCompat llPwdContainer, TextView tvPhoneTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.buttonSendCode = buttonSendCode;
    this.etCode = etCode;
    this.lineDivider = lineDivider;
    this.llPwdContainer = llPwdContainer;
    this.tvPhoneTip = tvPhoneTip;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static LayoutSetPinSmsVerficationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSetPinSmsVerficationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so that the inflated root, not the parent, is returned and passed to
    // bind. The parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.layout_set_pin_sms_verfication, parent, false);
    // If attachToParent is true while parent is null, this throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat inflated from this layout. A different root class throws
   * ClassCastException at the container cast.
   */
  public static LayoutSetPinSmsVerficationBinding bind(View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the absent view.
    int id;
    missingId: {
      id = ViewIds.btn_confirm;
      AppCompatButton btnConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.button_send_code;
      AppCompatButton buttonSendCode = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSendCode == null) {
        break missingId;
      }

      id = ViewIds.et_code;
      AppCompatEditText etCode = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // No cast follows this lookup, so the only failure possible for the divider is a null
      // result.
      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // The container is the root, which findChildViewById never returns, so it is cast directly.
      // id still holds ViewIds.line_divider here, but no break can follow this step.
      LinearLayoutCompat llPwdContainer = (LinearLayoutCompat) rootView;

      // The phone tip is checked last, so it is reported only when every earlier view was found.
      id = ViewIds.tv_phone_tip;
      TextView tvPhoneTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      return new LayoutSetPinSmsVerficationBinding((LinearLayoutCompat) rootView, btnConfirm,
          buttonSendCode, etCode, lineDivider, llPwdContainer, tvPhoneTip);
    }
    // Example: if etCode is absent, the block exits with id equal to ViewIds.et_code, and its full
    // resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Returns null only if BindingFailures.fail returns normally.
    return null;
  }
}
