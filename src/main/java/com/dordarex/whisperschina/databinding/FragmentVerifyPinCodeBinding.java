/*
 * Binds the fragment_verify_pin_code tree to six typed fields: an InputPinView, an
 * AppCompatImageView, a Toolbar and three TextViews. The inflate overloads build the tree and pass
 * its root to bind. bind finds each child in constructor order and calls the private constructor
 * only once all six are present. The first child not found stops the lookups, and its resource
 * name goes to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.InputPinView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Every field is final and assigned once, so the binding stays tied to the tree bind received.
 */
public final class FragmentVerifyPinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputPinView inputPinCode;

  @NonNull
  public final AppCompatImageView ivUnlock;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvInputSubtitle;

  @NonNull
  public final TextView tvUnlockSpectre;

  private FragmentVerifyPinCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputPinView inputPinCode, @NonNull AppCompatImageView ivUnlock,
      @NonNull Toolbar toolBar, @NonNull TextView tvForgetPwd, @NonNull TextView tvInputSubtitle,
      @NonNull TextView tvUnlockSpectre) {
    this.rootView = rootView;
    this.inputPinCode = inputPinCode;
    this.ivUnlock = ivUnlock;
    this.toolBar = toolBar;
    this.tvForgetPwd = tvForgetPwd;
    this.tvInputSubtitle = tvInputSubtitle;
    this.tvUnlockSpectre = tvUnlockSpectre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static FragmentVerifyPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; addView below attaches the
    // root when asked.
    View root = inflater.inflate(LayoutIds.fragment_verify_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPinCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If input_pin_code and iv_unlock are found but tool_bar is not, id stays at ViewIds.tool_bar
    // and the three text views are never searched.
    missingId: {
      id = ViewIds.input_pin_code;
      InputPinView inputPinCode = (InputPinView) ViewBindings.findChildViewById(rootView, id);
      if (inputPinCode == null) {
        break missingId;
      }

      id = ViewIds.iv_unlock;
      AppCompatImageView ivUnlock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      // This toolbar is looked up with ViewIds.tool_bar, not the ViewIds.toolbar used by the
      // vehicle bindings, so the layout's id must match this constant.
      id = ViewIds.tool_bar;
      Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = ViewIds.tv_forget_pwd;
      TextView tvForgetPwd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = ViewIds.tv_input_subtitle;
      TextView tvInputSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_unlock_spectre;
      TextView tvUnlockSpectre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockSpectre == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the inflated root is not a ConstraintLayout.
      return new FragmentVerifyPinCodeBinding((ConstraintLayout) rootView, inputPinCode, ivUnlock,
          toolBar, tvForgetPwd, tvInputSubtitle, tvUnlockSpectre);
    }
    // getResourceName turns the id left by the break into a package:type/entry name. The null
    // return below is reached only if fail returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
