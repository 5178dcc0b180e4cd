/*
 * Holds typed references to the views of the register_fragment layout, so callers reach the name
 * fields, password fields, gender radio buttons, toolbar and other widgets without their own
 * lookups. Both inflate overloads build the view tree from R.layout.register_fragment and pass its
 * root to bind. bind finds each of the 20 required children by ID and calls the private
 * constructor only when all of them are found. The ConstraintLayout root is kept as rootView and
 * returned by getRoot, and every reference is final once bind succeeds.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.DividerWithErrorLayout;
import com.dordarex.whisperschina.widget.PasswordRuleLayout;

import unnamed.BindingFailures;
import com.dordarex.whisperschina.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegisterFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton buttonConfirm;

  public final DividerWithErrorLayout confirmPasswordDivider;

  public final ConstraintLayout confirmPwdLayout;

  /**
   * dividerFirstName, dividerLastName and pwdDivider are bound as plain View, so only View methods
   * are available on them without a cast.
   */
  public final View dividerFirstName;

  public final View dividerLastName;

  public final AppCompatEditText editTextConfirmPassword;

  public final AppCompatEditText editTextFirstName;

  public final AppCompatEditText editTextLastName;

  public final AppCompatEditText editTextPassword;

  public final PasswordRuleLayout layoutPasswordRule;

  public final AppCompatImageView pwdConfirmImageEye;

  public final View pwdDivider;

  public final AppCompatImageView pwdImageEye;

  public final RadioButton radioFemale;

  /**
   * The group and its two buttons are bound separately, so radioFemale and radioMale are reachable
   * without going through radioGroup's children.
   */
  public final RadioGroup radioGroup;

  public final RadioButton radioMale;

  public final Toolbar registerToolbar;

  public final ScrollView resetPwdScroll;

  public final AppCompatTextView textGuide;

  public final AppCompatTextView textTitle;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument unchanged and
   * checks none for null; bind passes only children it has already found non-null.
   */
  private RegisterFragmentBinding(ConstraintLayout rootView,
      AppCompatButton buttonConfirm, DividerWithErrorLayout confirmPasswordDivider,
      ConstraintLayout confirmPwdLayout, View dividerFirstName,
      View dividerLastName, AppCompatEditText editTextConfirmPassword,
      AppCompatEditText editTextFirstName, AppCompatEditText editTextLastName,
      AppCompatEditText editTextPassword, PasswordRuleLayout layoutPasswordRule,
      AppCompatImageView pwdConfirmImageEye, View pwdDivider,
      AppCompatImageView pwdImageEye, RadioButton radioFemale,
      RadioGroup radioGroup, RadioButton radioMale,
      Toolbar registerToolbar, ScrollView resetPwdScroll,
      AppCompatTextView textGuide, AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.confirmPasswordDivider = confirmPasswordDivider;
    this.confirmPwdLayout = confirmPwdLayout;
    this.dividerFirstName = dividerFirstName;
    this.dividerLastName = dividerLastName;
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextPassword = editTextPassword;
    this.layoutPasswordRule = layoutPasswordRule;
    this.pwdConfirmImageEye = pwdConfirmImageEye;
    this.pwdDivider = pwdDivider;
    this.pwdImageEye = pwdImageEye;
    this.radioFemale = radioFemale;
    this.radioGroup = radioGroup;
    this.radioMale = radioMale;
    this.registerToolbar = registerToolbar;
    this.resetPwdScroll = resetPwdScroll;
    this.textGuide = textGuide;
    this.textTitle = textTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and its layout attributes get no
   * parameters from a container; the caller must add it somewhere itself.
   */
  public static RegisterFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegisterFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout parameters that fit parent
    // without attaching the root. Attaching is done by hand below, so bind receives the layout's
    // own root and not parent.
    View root = inflater.inflate(R.layout.register_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in field order and stops at the first one not found. The id variable is
   * declared outside the labelled block so that, after a break, it still holds the ID of the view
   * that was being looked up.
   */
  public static RegisterFragmentBinding bind(View rootView) {
    int id;
    // Every break leaves this block with id set to the missing view's ID; control cannot fall off
    // the end, because the block ends in a return.
    missingId: {
      id = R.id.button_confirm;
      // findChildViewById is generic, so the assignment casts its result; a view with this ID but
      // another class throws ClassCastException here instead of breaking out.
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.confirm_password_divider;
      DividerWithErrorLayout confirmPasswordDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordDivider == null) {
        break missingId;
      }

      id = R.id.confirm_pwd_layout;
      ConstraintLayout confirmPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdLayout == null) {
        break missingId;
      }

      id = R.id.divider_first_name;
      View dividerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirstName == null) {
        break missingId;
      }

      id = R.id.divider_last_name;
      View dividerLastName = ViewBindings.findChildViewById(rootView, id);
      if (dividerLastName == null) {
        break missingId;
      }

      id = R.id.editText_confirm_password;
      AppCompatEditText editTextConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmPassword == null) {
        break missingId;
      }

      id = R.id.editText_first_name;
      AppCompatEditText editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editText_last_name;
      AppCompatEditText editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.editText_password;
      AppCompatEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.layout_password_rule;
      PasswordRuleLayout layoutPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordRule == null) {
        break missingId;
      }

      id = R.id.pwd_confirm_image_eye;
      AppCompatImageView pwdConfirmImageEye = ViewBindings.findChildViewById(rootView, id);
      if (pwdConfirmImageEye == null) {
        break missingId;
      }

      id = R.id.pwd_divider;
      View pwdDivider = ViewBindings.findChildViewById(rootView, id);
      if (pwdDivider == null) {
        break missingId;
      }

      id = R.id.pwd_image_eye;
      AppCompatImageView pwdImageEye = ViewBindings.findChildViewById(rootView, id);
      if (pwdImageEye == null) {
        break missingId;
      }

      id = R.id.radio_female;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_male;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.registerToolbar;
      Toolbar registerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (registerToolbar == null) {
        break missingId;
      }

      id = R.id.reset_pwd_scroll;
      ScrollView resetPwdScroll = ViewBindings.findChildViewById(rootView, id);
      if (resetPwdScroll == null) {
        break missingId;
      }

      id = R.id.text_guide;
      AppCompatTextView textGuide = ViewBindings.findChildViewById(rootView, id);
      if (textGuide == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast only after all 20 lookups succeed, so a root that is not a
      // ConstraintLayout fails here and not earlier.
      return new RegisterFragmentBinding((ConstraintLayout) rootView, buttonConfirm,
          confirmPasswordDivider, confirmPwdLayout, dividerFirstName, dividerLastName,
          editTextConfirmPassword, editTextFirstName, editTextLastName, editTextPassword,
          layoutPasswordRule, pwdConfirmImageEye, pwdDivider, pwdImageEye, radioFemale, radioGroup,
          radioMale, registerToolbar, resetPwdScroll, textGuide, textTitle);
    }
    // Example: if button_confirm is found but confirm_password_divider is not, id still equals
    // R.id.confirm_password_divider. getResourceName turns it into that view's full resource name
    // for the message, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns instead of throwing, and the caller then receives
    // null.
    return null;
  }
}
