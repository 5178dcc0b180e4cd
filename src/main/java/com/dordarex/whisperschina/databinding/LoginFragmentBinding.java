/*
 * Gives typed access to the login screen layout: a ConstraintLayout root with a toolbar,
 * code-login and password-login buttons, InputCodeLayout and PasswordLoginLayout containers,
 * fingerprint views, a help button and several text views. inflate builds the view tree and hands
 * the root to bind, which looks up all seventeen children by ID and passes them to the private
 * constructor. Every field is final and non-null once construction succeeds. If any lookup fails,
 * construction is skipped and the first missing ID's resource name goes to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.uikit.button.RRTextButton;
import com.dordarex.whisperschina.widget.InputCodeLayout;
import com.dordarex.whisperschina.widget.PasswordLoginLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRTextButton btnHelp;

  @NonNull
  public final AppCompatButton buttonBigCodeLogin;

  @NonNull
  public final FrameLayout buttonBigLoginLayout;

  @NonNull
  public final AppCompatButton buttonBigPwdLogin;

  @NonNull
  public final AppCompatButton buttonPasswordLogin;

  @NonNull
  public final AppCompatButton buttonSmallCodeLogin;

  @NonNull
  public final InputCodeLayout inputCodeLayout;

  @NonNull
  public final ImageView ivFingerPrintLogo;

  @NonNull
  public final LinearLayoutCompat layoutLoginWithSelect;

  @NonNull
  public final LinearLayoutCompat llFingerPrint;

  /**
   * This field is typed as the androidx.appcompat Toolbar, so the layout must use that class for
   * loginToolbar, not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar loginToolbar;

  @NonNull
  public final PasswordLoginLayout pwdLayoutContainer;

  @NonNull
  public final AppCompatButton registerBtn;

  @NonNull
  public final AppCompatTextView selectTextClickTip;

  @NonNull
  public final AppCompatTextView textPhoneTip;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final TextView tvFingerPrint;

  /**
   * The parameters are positional. Swapping two of the same type, such as any of the five
   * AppCompatButtons, would still compile but would wire the wrong views to the fields.
   */
  private LoginFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RRTextButton btnHelp,
      @NonNull AppCompatButton buttonBigCodeLogin, @NonNull FrameLayout buttonBigLoginLayout,
      @NonNull AppCompatButton buttonBigPwdLogin, @NonNull AppCompatButton buttonPasswordLogin,
      @NonNull AppCompatButton buttonSmallCodeLogin, @NonNull InputCodeLayout inputCodeLayout,
      @NonNull ImageView ivFingerPrintLogo, @NonNull LinearLayoutCompat layoutLoginWithSelect,
      @NonNull LinearLayoutCompat llFingerPrint, @NonNull Toolbar loginToolbar,
      @NonNull PasswordLoginLayout pwdLayoutContainer, @NonNull AppCompatButton registerBtn,
      @NonNull AppCompatTextView selectTextClickTip, @NonNull AppCompatTextView textPhoneTip,
      @NonNull AppCompatTextView textTitle, @NonNull TextView tvFingerPrint) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.buttonBigCodeLogin = buttonBigCodeLogin;
    this.buttonBigLoginLayout = buttonBigLoginLayout;
    this.buttonBigPwdLogin = buttonBigPwdLogin;
    this.buttonPasswordLogin = buttonPasswordLogin;
    this.buttonSmallCodeLogin = buttonSmallCodeLogin;
    this.inputCodeLayout = inputCodeLayout;
    this.ivFingerPrintLogo = ivFingerPrintLogo;
    this.layoutLoginWithSelect = layoutLoginWithSelect;
    this.llFingerPrint = llFingerPrint;
    this.loginToolbar = loginToolbar;
    this.pwdLayoutContainer = pwdLayoutContainer;
    this.registerBtn = registerBtn;
    this.selectTextClickTip = selectTextClickTip;
    this.textPhoneTip = textPhoneTip;
    this.textTitle = textTitle;
    this.tvFingerPrint = tvFingerPrint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params. When it is true, the root
    // is added after inflation, so bind always gets the ConstraintLayout root rather than the
    // parent.
    View root = inflater.inflate(LayoutIds.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call with a single
    // break. id is overwritten before each lookup, so the failure path knows which one failed.
    missingId:
    {
      id = ViewIds.btn_help;
      // Assigning to RRTextButton casts the found view, so a view of a different class under
      // btn_help fails with a cast error rather than the missing-ID path.
      RRTextButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = ViewIds.button_big_code_login;
      AppCompatButton buttonBigCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonBigCodeLogin == null) {
        break missingId;
      }

      id = ViewIds.button_big_login_layout;
      FrameLayout buttonBigLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonBigLoginLayout == null) {
        break missingId;
      }

      id = ViewIds.button_big_pwd_login;
      AppCompatButton buttonBigPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonBigPwdLogin == null) {
        break missingId;
      }

      id = ViewIds.button_password_login;
      AppCompatButton buttonPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonPasswordLogin == null) {
        break missingId;
      }

      id = ViewIds.button_small_code_login;
      AppCompatButton buttonSmallCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSmallCodeLogin == null) {
        break missingId;
      }

      id = ViewIds.input_code_layout;
      // InputCodeLayout and PasswordLoginLayout are app widget classes; the layout must create
      // exactly those classes, or subclasses of them, for these casts to pass.
      InputCodeLayout inputCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputCodeLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_finger_print_logo;
      ImageView ivFingerPrintLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerPrintLogo == null) {
        break missingId;
      }

      id = ViewIds.layout_login_with_select;
      LinearLayoutCompat layoutLoginWithSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginWithSelect == null) {
        break missingId;
      }

      id = ViewIds.ll_finger_print;
      LinearLayoutCompat llFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (llFingerPrint == null) {
        break missingId;
      }

      id = ViewIds.loginToolbar;
      Toolbar loginToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loginToolbar == null) {
        break missingId;
      }

      id = ViewIds.pwd_layout_container;
      PasswordLoginLayout pwdLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayoutContainer == null) {
        break missingId;
      }

      id = ViewIds.registerBtn;
      AppCompatButton registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = ViewIds.select_text_click_tip;
      AppCompatTextView selectTextClickTip = ViewBindings.findChildViewById(rootView, id);
      if (selectTextClickTip == null) {
        break missingId;
      }

      id = ViewIds.text_phone_tip;
      AppCompatTextView textPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneTip == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // This lookup uses the plain TextView type, while the other text views use
      // AppCompatTextView. An AppCompatTextView still satisfies it, since it is a subclass.
      id = ViewIds.tv_finger_print;
      TextView tvFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerPrint == null) {
        break missingId;
      }

      return new LoginFragmentBinding((ConstraintLayout) rootView, btnHelp, buttonBigCodeLogin,
          buttonBigLoginLayout, buttonBigPwdLogin, buttonPasswordLogin, buttonSmallCodeLogin,
          inputCodeLayout, ivFingerPrintLogo, layoutLoginWithSelect, llFingerPrint, loginToolbar,
          pwdLayoutContainer, registerBtn, selectTextClickTip, textPhoneTip, textTitle,
          tvFingerPrint);
    }
    // Example: if the layout lacks pwd_layout_container, every lookup before it succeeds, id is
    // left at ViewIds.pwd_layout_container, and the message ends with that ID's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
