/*
 * Wraps an inflated fragment_switch_phone layout whose root is a RelativeLayout and exposes 22 of
 * its descendant views as public final fields. Callers either use inflate, which inflates the
 * layout resource and hands the result to bind, or call bind directly on a view that is already
 * inflated. bind looks up every required ID in a fixed order and calls the private constructor
 * only when all lookups succeed, so each field of a constructed instance holds a view. When a
 * lookup fails, the first missing ID's resource name is passed to BindingFailures.fail instead.
 * getRoot returns the same view object that bind received.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.widget.InputCodeLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this concrete class.
 */
public final class FragmentSwitchPhoneBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * RelativeLayout; it is the exact view that bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurToolbar;

  @NonNull
  public final AppCompatButton buttonCurSms;

  @NonNull
  public final AppCompatButton buttonPhoneNext;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatTextView errorTip;

  @NonNull
  public final EditText etPhoneNo;

  @NonNull
  public final AppCompatImageView imageQA;

  /**
   * inputNewPhoneCode and inputSmsCode share a type but are matched to different IDs in bind, so
   * the compiler will not catch the two being swapped.
   */
  @NonNull
  public final InputCodeLayout inputNewPhoneCode;

  @NonNull
  public final InputCodeLayout inputSmsCode;

  /**
   * line1 and line2 are typed as plain View, so bind applies no cast to them and accepts any view
   * class found under those IDs.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RelativeLayout relativeWithInput;

  @NonNull
  public final RelativeLayout rlInputPhone;

  @NonNull
  public final RelativeLayout rlStepContainer;

  @NonNull
  public final TextView rsaNavTitle;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvConnectUs;

  @NonNull
  public final TextView tvInputSubtitle;

  @NonNull
  public final TextView tvOneStep;

  @NonNull
  public final TextView tvThreeStep;

  @NonNull
  public final TextView tvTwoStep;

  @NonNull
  public final TextView tvVerifyTitle;

  /**
   * Private so that instances come only from bind, which reaches this call only after every lookup
   * returned a view; the constructor itself only stores references and checks nothing.
   */
  private FragmentSwitchPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull BlurryLinearLayoutView blurToolbar, @NonNull AppCompatButton buttonCurSms,
      @NonNull AppCompatButton buttonPhoneNext, @NonNull ConstraintLayout clContainer,
      @NonNull AppCompatTextView errorTip, @NonNull EditText etPhoneNo,
      @NonNull AppCompatImageView imageQA, @NonNull InputCodeLayout inputNewPhoneCode,
      @NonNull InputCodeLayout inputSmsCode, @NonNull View line1, @NonNull View line2,
      @NonNull RelativeLayout relativeWithInput, @NonNull RelativeLayout rlInputPhone,
      @NonNull RelativeLayout rlStepContainer, @NonNull TextView rsaNavTitle,
      @NonNull Toolbar toolBar, @NonNull TextView tvConnectUs, @NonNull TextView tvInputSubtitle,
      @NonNull TextView tvOneStep, @NonNull TextView tvThreeStep, @NonNull TextView tvTwoStep,
      @NonNull TextView tvVerifyTitle) {
    this.rootView = rootView;
    this.blurToolbar = blurToolbar;
    this.buttonCurSms = buttonCurSms;
    this.buttonPhoneNext = buttonPhoneNext;
    this.clContainer = clContainer;
    this.errorTip = errorTip;
    this.etPhoneNo = etPhoneNo;
    this.imageQA = imageQA;
    this.inputNewPhoneCode = inputNewPhoneCode;
    this.inputSmsCode = inputSmsCode;
    this.line1 = line1;
    this.line2 = line2;
    this.relativeWithInput = relativeWithInput;
    this.rlInputPhone = rlInputPhone;
    this.rlStepContainer = rlStepContainer;
    this.rsaNavTitle = rsaNavTitle;
    this.toolBar = toolBar;
    this.tvConnectUs = tvConnectUs;
    this.tvInputSubtitle = tvInputSubtitle;
    this.tvOneStep = tvOneStep;
    this.tvThreeStep = tvThreeStep;
    this.tvTwoStep = tvTwoStep;
    this.tvVerifyTitle = tvVerifyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is left detached and receives no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentSwitchPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // parent, while a non-null parent still supplies the root's layout parameters; attaching
    // happens afterwards so bind always receives the inflated root.
    View root = inflater.inflate(LayoutIds.fragment_switch_phone, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchPhoneBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // returned null, which the error path below reports.
    int id;
    // The labeled block serves as an early exit: any null lookup breaks to the error path and
    // skips every later lookup, so at most one missing ID is reported per call even if several are
    // absent.
    missingId: {
      // Each step assigns id before looking it up; if a view under that ID has a different class
      // than the cast expects, the cast throws ClassCastException rather than taking the
      // missing-ID path.
      id = ViewIds.blur_toolbar;
      BlurryLinearLayoutView blurToolbar = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurToolbar == null) {
        break missingId;
      }

      id = ViewIds.button_cur_sms;
      AppCompatButton buttonCurSms = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCurSms == null) {
        break missingId;
      }

      id = ViewIds.button_phone_next;
      AppCompatButton buttonPhoneNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoneNext == null) {
        break missingId;
      }

      id = ViewIds.cl_container;
      ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = ViewIds.errorTip;
      AppCompatTextView errorTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTip == null) {
        break missingId;
      }

      id = ViewIds.etPhoneNo;
      EditText etPhoneNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = ViewIds.image_q_a;
      AppCompatImageView imageQA = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageQA == null) {
        break missingId;
      }

      id = ViewIds.input_new_phone_code;
      InputCodeLayout inputNewPhoneCode = (InputCodeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputNewPhoneCode == null) {
        break missingId;
      }

      id = ViewIds.input_sms_code;
      InputCodeLayout inputSmsCode = (InputCodeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputSmsCode == null) {
        break missingId;
      }

      id = ViewIds.line1;
      // With no cast here, null is the only way this lookup can fail.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = ViewIds.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = ViewIds.relative_with_input;
      RelativeLayout relativeWithInput = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeWithInput == null) {
        break missingId;
      }

      id = ViewIds.rl_input_phone;
      RelativeLayout rlInputPhone = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlInputPhone == null) {
        break missingId;
      }

      id = ViewIds.rl_step_container;
      RelativeLayout rlStepContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlStepContainer == null) {
        break missingId;
      }

      id = ViewIds.rsa_nav_title;
      TextView rsaNavTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rsaNavTitle == null) {
        break missingId;
      }

      id = ViewIds.tool_bar;
      Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = ViewIds.tv_connect_us;
      TextView tvConnectUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConnectUs == null) {
        break missingId;
      }

      id = ViewIds.tv_input_subtitle;
      TextView tvInputSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_one_step;
      TextView tvOneStep = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOneStep == null) {
        break missingId;
      }

      id = ViewIds.tv_three_step;
      TextView tvThreeStep = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThreeStep == null) {
        break missingId;
      }

      id = ViewIds.tv_two_step;
      TextView tvTwoStep = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTwoStep == null) {
        break missingId;
      }

      id = ViewIds.tv_verify_title;
      TextView tvVerifyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind requires the given view itself to be a
      // RelativeLayout; none of the child lookups checks the root's own type.
      return new FragmentSwitchPhoneBinding((RelativeLayout) rootView, blurToolbar, buttonCurSms,
          buttonPhoneNext, clContainer, errorTip, etPhoneNo, imageQA, inputNewPhoneCode,
          inputSmsCode, line1, line2, relativeWithInput, rlInputPhone, rlStepContainer, rsaNavTitle,
          toolBar, tvConnectUs, tvInputSubtitle, tvOneStep, tvThreeStep, tvTwoStep, tvVerifyTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message. This local String may reuse the label's name because Java keeps labels
    // in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
