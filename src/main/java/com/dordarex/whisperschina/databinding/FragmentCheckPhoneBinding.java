/*
 * Gives typed, non-null access to the widgets of the fragment_check_phone layout, including a
 * phone-number field, a check box, several buttons, a fingerprint row and a toolbar. A caller
 * either inflates the layout through an inflate overload or passes an existing root to bind, and
 * both paths end in bind. bind finds each required child by ID in field order and builds the
 * object with one constructor call. If any lookup finds nothing, no binding is built and the
 * resource name of the first missing ID goes to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.uikit.button.RRPrimaryButton;
import com.dordarex.whisperschina.uikit.button.RRTextButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCheckPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox acceptCheckBox;

  @NonNull
  public final RRTextButton btnHelp;

  @NonNull
  public final AppCompatButton buttonPwdLogin;

  @NonNull
  public final AppCompatButton buttonRegister;

  @NonNull
  public final RRPrimaryButton buttonSmsLogin;

  @NonNull
  public final TextView checkboxContent;

  /**
   * Typed as EditText, so a view with this ID that is of some other class fails at the assignment
   * in bind rather than later when it is used.
   */
  @NonNull
  public final EditText edittextPhoneNo;

  @NonNull
  public final AppCompatTextView errorTip;

  @NonNull
  public final AppCompatImageView imageQA;

  @NonNull
  public final ImageView ivFingerPrintLogo;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayoutCompat llFingerPrint;

  @NonNull
  public final RelativeLayout relativeWithInput;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textVersion;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFingerPrint;

  /**
   * Several parameters share a type: buttonPwdLogin and buttonRegister are both AppCompatButton,
   * and errorTip, textTitle and textVersion are all AppCompatTextView. Swapping two of them at the
   * call in bind would still compile and would bind fields to the wrong views.
   */
  private FragmentCheckPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox acceptCheckBox, @NonNull RRTextButton btnHelp,
      @NonNull AppCompatButton buttonPwdLogin, @NonNull AppCompatButton buttonRegister,
      @NonNull RRPrimaryButton buttonSmsLogin, @NonNull TextView checkboxContent,
      @NonNull EditText edittextPhoneNo, @NonNull AppCompatTextView errorTip,
      @NonNull AppCompatImageView imageQA, @NonNull ImageView ivFingerPrintLogo,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayoutCompat llFingerPrint,
      @NonNull RelativeLayout relativeWithInput, @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatTextView textVersion, @NonNull Toolbar toolbar,
      @NonNull TextView tvFingerPrint) {
    this.rootView = rootView;
    this.acceptCheckBox = acceptCheckBox;
    this.btnHelp = btnHelp;
    this.buttonPwdLogin = buttonPwdLogin;
    this.buttonRegister = buttonRegister;
    this.buttonSmsLogin = buttonSmsLogin;
    this.checkboxContent = checkboxContent;
    this.edittextPhoneNo = edittextPhoneNo;
    this.errorTip = errorTip;
    this.imageQA = imageQA;
    this.ivFingerPrintLogo = ivFingerPrintLogo;
    this.layoutBottom = layoutBottom;
    this.llFingerPrint = llFingerPrint;
    this.relativeWithInput = relativeWithInput;
    this.textTitle = textTitle;
    this.textVersion = textVersion;
    this.toolbar = toolbar;
    this.tvFingerPrint = tvFingerPrint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form inflates with no parent, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself for bind, and a
    // non-null parent only lends its layout params.
    View root = inflater.inflate(LayoutIds.fragment_check_phone, parent, false);
    // parent is dereferenced on this path, so attachToParent true must come with a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckPhoneBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere inside this labeled block jumps to the failure code below with id
    // still set to the lookup that failed, and the return inside the block skips that code
    // entirely.
    missingId: {
      id = ViewIds.acceptCheckBox;
      // findChildViewById is generic in its return type, so the declared local type acts as a
      // cast: a view of an unrelated class under this ID throws ClassCastException on this line
      // instead of being treated as missing.
      AppCompatCheckBox acceptCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (acceptCheckBox == null) {
        break missingId;
      }

      id = ViewIds.btn_help;
      RRTextButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = ViewIds.button_pwd_login;
      AppCompatButton buttonPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonPwdLogin == null) {
        break missingId;
      }

      id = ViewIds.button_register;
      AppCompatButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = ViewIds.button_sms_login;
      RRPrimaryButton buttonSmsLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSmsLogin == null) {
        break missingId;
      }

      id = ViewIds.checkboxContent;
      TextView checkboxContent = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContent == null) {
        break missingId;
      }

      id = ViewIds.edittext_phone_no;
      EditText edittextPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (edittextPhoneNo == null) {
        break missingId;
      }

      id = ViewIds.errorTip;
      AppCompatTextView errorTip = ViewBindings.findChildViewById(rootView, id);
      if (errorTip == null) {
        break missingId;
      }

      id = ViewIds.image_q_a;
      AppCompatImageView imageQA = ViewBindings.findChildViewById(rootView, id);
      if (imageQA == null) {
        break missingId;
      }

      id = ViewIds.iv_finger_print_logo;
      ImageView ivFingerPrintLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerPrintLogo == null) {
        break missingId;
      }

      id = ViewIds.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ViewIds.ll_finger_print;
      LinearLayoutCompat llFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (llFingerPrint == null) {
        break missingId;
      }

      id = ViewIds.relative_with_input;
      RelativeLayout relativeWithInput = ViewBindings.findChildViewById(rootView, id);
      if (relativeWithInput == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ViewIds.text_version;
      AppCompatTextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_finger_print;
      TextView tvFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerPrint == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, so adding or
      // removing a view means editing both places in step.
      return new FragmentCheckPhoneBinding((ConstraintLayout) rootView, acceptCheckBox, btnHelp,
          buttonPwdLogin, buttonRegister, buttonSmsLogin, checkboxContent, edittextPhoneNo,
          errorTip, imageQA, ivFingerPrintLogo, layoutBottom, llFingerPrint, relativeWithInput,
          textTitle, textVersion, toolbar, tvFingerPrint);
    }
    // This is reached only through a break. getResourceName turns the stored ID into the
    // package:type/entry form, so a missing help button, for example, is reported by its
    // id/btn_help entry.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
