/*
 * Binds the view_input_pin_code layout: a RelativeLayout root holding an edit text, four image
 * views ivOne to ivFour, a container and an error text. inflate creates the root and hands it to
 * bind. bind looks up each child in a fixed order and builds the instance only when all seven are
 * found, so no field of a returned binding is left unset. The four image views are separate
 * fields, so any code stepping through them by digit has to name each one.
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
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewInputPinCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText editTextInput;

  @NonNull
  public final AppCompatImageView ivFour;

  @NonNull
  public final AppCompatImageView ivOne;

  @NonNull
  public final AppCompatImageView ivThree;

  @NonNull
  public final AppCompatImageView ivTwo;

  @NonNull
  public final LinearLayoutCompat layoutTextContainer;

  @NonNull
  public final AppCompatTextView textErrorWarn;

  /**
   * Image view parameters follow alphabetical order (four, one, three, two), the same order bind
   * searches them in, so the digit order does not hold here.
   */
  private ViewInputPinCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText editTextInput, @NonNull AppCompatImageView ivFour,
      @NonNull AppCompatImageView ivOne, @NonNull AppCompatImageView ivThree,
      @NonNull AppCompatImageView ivTwo, @NonNull LinearLayoutCompat layoutTextContainer,
      @NonNull AppCompatTextView textErrorWarn) {
    this.rootView = rootView;
    this.editTextInput = editTextInput;
    this.ivFour = ivFour;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.layoutTextContainer = layoutTextContainer;
    this.textErrorWarn = textErrorWarn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without any parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout's root as the returned view, so bind receives
    // it rather than the parent. Precondition: parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(LayoutIds.view_input_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputPinCodeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // The first missing view ends the search, and any views after it in this order go unchecked.
    missingId: {
      id = ViewIds.editText_input;
      AppCompatEditText editTextInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      // With both iv_one and iv_three missing, the failure names iv_one, since the image views are
      // searched four, one, three, two.
      id = ViewIds.iv_four;
      AppCompatImageView ivFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFour == null) {
        break missingId;
      }

      id = ViewIds.iv_one;
      AppCompatImageView ivOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = ViewIds.iv_three;
      AppCompatImageView ivThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = ViewIds.iv_two;
      AppCompatImageView ivTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = ViewIds.layout_text_container;
      LinearLayoutCompat layoutTextContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutTextContainer == null) {
        break missingId;
      }

      id = ViewIds.text_error_warn;
      AppCompatTextView textErrorWarn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textErrorWarn == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if bind is given a root of
      // another type.
      return new ViewInputPinCodeBinding((RelativeLayout) rootView, editTextInput, ivFour, ivOne,
          ivThree, ivTwo, layoutTextContainer, textErrorWarn);
    }
    // Resolves the leftover id to its "package:id/name" resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
