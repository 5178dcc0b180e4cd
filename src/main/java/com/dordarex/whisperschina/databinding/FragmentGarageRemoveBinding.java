/*
 * Binds the garage-removal fragment layout to typed view references. inflate loads the layout and
 * hands its root to bind, which looks up ten required child views by ID and builds the holder only
 * when every lookup succeeds. The root must be a LinearLayoutCompat, and getRoot returns it so the
 * caller can display it. Lookups run in a fixed order, so the first absent ID ends the search and
 * is reported by its resource name through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentGarageRemoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button buttonUpdateRecord;

  @NonNull
  public final EditText editTextRemoveReason;

  @NonNull
  public final ConstraintLayout otherReasonGroup;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioReasonOther;

  @NonNull
  public final RadioButton radioResellDealer;

  @NonNull
  public final RadioButton radioResellOther;

  @NonNull
  public final TextView rsaNavTitle;

  @NonNull
  public final TextView textviewOtherReasonLength;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already found every argument in the
   * layout.
   */
  private FragmentGarageRemoveBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button buttonUpdateRecord, @NonNull EditText editTextRemoveReason,
      @NonNull ConstraintLayout otherReasonGroup, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioReasonOther, @NonNull RadioButton radioResellDealer,
      @NonNull RadioButton radioResellOther, @NonNull TextView rsaNavTitle,
      @NonNull TextView textviewOtherReasonLength, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonUpdateRecord = buttonUpdateRecord;
    this.editTextRemoveReason = editTextRemoveReason;
    this.otherReasonGroup = otherReasonGroup;
    this.radioGroup = radioGroup;
    this.radioReasonOther = radioReasonOther;
    this.radioResellDealer = radioResellDealer;
    this.radioResellOther = radioResellOther;
    this.rsaNavTitle = rsaNavTitle;
    this.textviewOtherReasonLength = textviewOtherReasonLength;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static FragmentGarageRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static FragmentGarageRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; the parent
    // still supplies layout params, and attaching happens by hand below. Passing attachToParent
    // true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(LayoutIds.fragment_garage_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGarageRemoveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of this labeled
    // block with id still naming the absent view. For example, if radio_group is missing, id holds
    // ViewIds.radio_group, and the four earlier lookups have already passed.
    missingId: {
      id = ViewIds.button_update_record;
      // findChildViewById searches the root's descendants. A view that has this ID but a different
      // type throws ClassCastException at the cast instead of reaching the missing-ID path.
      Button buttonUpdateRecord = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateRecord == null) {
        break missingId;
      }

      id = ViewIds.editText_remove_reason;
      EditText editTextRemoveReason = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextRemoveReason == null) {
        break missingId;
      }

      id = ViewIds.other_reason_group;
      ConstraintLayout otherReasonGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherReasonGroup == null) {
        break missingId;
      }

      id = ViewIds.radio_group;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ViewIds.radio_reason_other;
      RadioButton radioReasonOther = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioReasonOther == null) {
        break missingId;
      }

      id = ViewIds.radio_resell_dealer;
      RadioButton radioResellDealer = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioResellDealer == null) {
        break missingId;
      }

      id = ViewIds.radio_resell_other;
      RadioButton radioResellOther = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioResellOther == null) {
        break missingId;
      }

      id = ViewIds.rsa_nav_title;
      TextView rsaNavTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rsaNavTitle == null) {
        break missingId;
      }

      id = ViewIds.textview_other_reason_length;
      TextView textviewOtherReasonLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewOtherReasonLength == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new FragmentGarageRemoveBinding((LinearLayoutCompat) rootView, buttonUpdateRecord,
          editTextRemoveReason, otherReasonGroup, radioGroup, radioReasonOther, radioResellDealer,
          radioResellOther, rsaNavTitle, textviewOtherReasonLength, toolbar);
    }
    // Turns the numeric ID into its resource name so the failure message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns, in which case the caller receives null.
    return null;
  }
}
