/*
 * Wraps the password-rule layout's LinearLayout root and ten children: six ImageViews and four
 * TextViews. The characters, digits, lowercase and uppercase entries each pair an iv_ image with a
 * tv_ text, and two further icons are named rules_a_icon and rules_b_icon. inflate builds
 * layout_password_rule and passes the root to bind; bind, also callable on its own, finds each
 * child by id and returns an instance only when all ten exist. Holders of a binding can therefore
 * set icons and text on any of these views without null checks.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPasswordRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCharacters;

  @NonNull
  public final ImageView ivDigits;

  @NonNull
  public final ImageView ivLowercaseAlphabet;

  @NonNull
  public final ImageView ivUppercaseAlphabet;

  @NonNull
  public final ImageView rulesAIcon;

  @NonNull
  public final ImageView rulesBIcon;

  @NonNull
  public final TextView tvCharacters;

  @NonNull
  public final TextView tvDigits;

  @NonNull
  public final TextView tvLowercaseAlphabet;

  @NonNull
  public final TextView tvUppercaseAlphabet;

  /**
   * Private; the only caller is bind, which supplies views it has already found.
   */
  private LayoutPasswordRuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCharacters,
      @NonNull ImageView ivDigits, @NonNull ImageView ivLowercaseAlphabet,
      @NonNull ImageView ivUppercaseAlphabet, @NonNull ImageView rulesAIcon,
      @NonNull ImageView rulesBIcon, @NonNull TextView tvCharacters, @NonNull TextView tvDigits,
      @NonNull TextView tvLowercaseAlphabet, @NonNull TextView tvUppercaseAlphabet) {
    this.rootView = rootView;
    this.ivCharacters = ivCharacters;
    this.ivDigits = ivDigits;
    this.ivLowercaseAlphabet = ivLowercaseAlphabet;
    this.ivUppercaseAlphabet = ivUppercaseAlphabet;
    this.rulesAIcon = rulesAIcon;
    this.rulesBIcon = rulesBIcon;
    this.tvCharacters = tvCharacters;
    this.tvDigits = tvDigits;
    this.tvLowercaseAlphabet = tvLowercaseAlphabet;
    this.tvUppercaseAlphabet = tvUppercaseAlphabet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so it has no container layout params and is not
   * attached.
   */
  public static LayoutPasswordRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPasswordRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with attach set returns the parent, not this layout's
    // root; the optional addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_password_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPasswordRuleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run through all six ImageViews before any TextView. Since id is set just before
    // each lookup, a break leaves it on the first missing view. For example, if rules_b_icon and
    // tv_digits are both absent, rules_b_icon is checked first, so the message names it and
    // tv_digits is never looked up.
    missingId: {
      id = ViewIds.iv_characters;
      // Each result is cast to ImageView or TextView; a view of another class under one of these
      // ids throws ClassCastException instead of taking the missing-view path.
      ImageView ivCharacters = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCharacters == null) {
        break missingId;
      }

      id = ViewIds.iv_digits;
      ImageView ivDigits = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDigits == null) {
        break missingId;
      }

      id = ViewIds.iv_lowercase_alphabet;
      ImageView ivLowercaseAlphabet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLowercaseAlphabet == null) {
        break missingId;
      }

      id = ViewIds.iv_uppercase_alphabet;
      ImageView ivUppercaseAlphabet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUppercaseAlphabet == null) {
        break missingId;
      }

      id = ViewIds.rules_a_icon;
      ImageView rulesAIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rulesAIcon == null) {
        break missingId;
      }

      id = ViewIds.rules_b_icon;
      ImageView rulesBIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rulesBIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_characters;
      TextView tvCharacters = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharacters == null) {
        break missingId;
      }

      id = ViewIds.tv_digits;
      TextView tvDigits = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDigits == null) {
        break missingId;
      }

      id = ViewIds.tv_lowercase_alphabet;
      TextView tvLowercaseAlphabet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLowercaseAlphabet == null) {
        break missingId;
      }

      id = ViewIds.tv_uppercase_alphabet;
      TextView tvUppercaseAlphabet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUppercaseAlphabet == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new LayoutPasswordRuleBinding((LinearLayout) rootView, ivCharacters, ivDigits,
          ivLowercaseAlphabet, ivUppercaseAlphabet, rulesAIcon, rulesBIcon, tvCharacters, tvDigits,
          tvLowercaseAlphabet, tvUppercaseAlphabet);
    }
    // Only a break reaches this code; getResourceName converts the id that failed into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
