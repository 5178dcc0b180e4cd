/*
 * Binds the view_input_phone_code layout: a RelativeLayout root holding an edit text, a text
 * container, an error text and six text views tvOne to tvSix. The inflate overloads hand the new
 * root to bind. bind resolves all nine children in a fixed order and builds the instance only when
 * every one was found. The six tv views are separate fields, not an array, so code that walks them
 * in digit order has to list them itself.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewInputPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText editTextInput;

  @NonNull
  public final LinearLayoutCompat layoutTextContainer;

  @NonNull
  public final AppCompatTextView textErrorWarn;

  @NonNull
  public final AppCompatTextView tvFive;

  @NonNull
  public final AppCompatTextView tvFour;

  @NonNull
  public final AppCompatTextView tvOne;

  @NonNull
  public final AppCompatTextView tvSix;

  @NonNull
  public final AppCompatTextView tvThree;

  @NonNull
  public final AppCompatTextView tvTwo;

  /**
   * Parameters for the six text views come in alphabetical order (five, four, one, six, three,
   * two), not numeric order, matching the order in bind; a new digit field must be placed by that
   * same rule at both the call and here.
   */
  private ViewInputPhoneCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText editTextInput,
      @NonNull LinearLayoutCompat layoutTextContainer, @NonNull AppCompatTextView textErrorWarn,
      @NonNull AppCompatTextView tvFive, @NonNull AppCompatTextView tvFour,
      @NonNull AppCompatTextView tvOne, @NonNull AppCompatTextView tvSix,
      @NonNull AppCompatTextView tvThree, @NonNull AppCompatTextView tvTwo) {
    this.rootView = rootView;
    this.editTextInput = editTextInput;
    this.layoutTextContainer = layoutTextContainer;
    this.textErrorWarn = textErrorWarn;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvSix = tvSix;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent LayoutParams are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself is bound, then attaches it by hand if asked.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(LayoutIds.view_input_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputPhoneCodeBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup, so that after a break it names the view that was
    // missing.
    int id;
    // Leaves on the first view not found, so only the first missing id is reported even if several
    // are absent.
    missingId: {
      id = ViewIds.editText_input;
      AppCompatEditText editTextInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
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

      // The digit views are searched alphabetically, so with both tv_four and tv_two missing the
      // error names tv_four, because tv_four is checked before tv_two.
      id = ViewIds.tv_five;
      AppCompatTextView tvFive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = ViewIds.tv_four;
      AppCompatTextView tvFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = ViewIds.tv_one;
      AppCompatTextView tvOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = ViewIds.tv_six;
      AppCompatTextView tvSix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = ViewIds.tv_three;
      AppCompatTextView tvThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = ViewIds.tv_two;
      AppCompatTextView tvTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is
      // another type.
      return new ViewInputPhoneCodeBinding((RelativeLayout) rootView, editTextInput,
          layoutTextContainer, textErrorWarn, tvFive, tvFour, tvOne, tvSix, tvThree, tvTwo);
    }
    // getResourceName gives the "package:id/name" form of the id left from the failed lookup,
    // which is appended to the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
