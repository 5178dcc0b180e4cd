/*
 * Wraps the inflated view_edit_interest layout in an object whose public final fields point at the
 * layout's six required child views, with its ConstraintLayout root kept behind getRoot. Both
 * inflate overloads end in bind, and a caller holding an already inflated root can call bind
 * directly. bind is the only caller of the private constructor, so every instance it returns has
 * all six views resolved. The object keeps no other state and does no view work of its own;
 * callers read the fields and drive the views themselves.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewEditInterestBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which is the single method the ViewBinding
   * interface asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatWithMe;

  @NonNull
  public final AppCompatEditText inputInterest;

  @NonNull
  public final TextView inputInterestLimitPrompt;

  @NonNull
  public final LinearLayout interestLimitPrompt;

  @NonNull
  public final FlexboxLayout selectedInterests;

  @NonNull
  public final FlexboxLayout systemInterests;

  /**
   * Private so that instances come only from bind, after every lookup has found its view.
   */
  private ViewEditInterestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatWithMe,
      @NonNull AppCompatEditText inputInterest, @NonNull TextView inputInterestLimitPrompt,
      @NonNull LinearLayout interestLimitPrompt, @NonNull FlexboxLayout selectedInterests,
      @NonNull FlexboxLayout systemInterests) {
    this.rootView = rootView;
    this.chatWithMe = chatWithMe;
    this.inputInterest = inputInterest;
    this.inputInterestLimitPrompt = inputInterestLimitPrompt;
    this.interestLimitPrompt = interestLimitPrompt;
    this.selectedInterests = selectedInterests;
    this.systemInterests = systemInterests;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no LayoutParams from a parent and
    // its layout_ attributes are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching LayoutParams. Attaching is
    // always false here and done by hand below, so the value bound is the layout's own root rather
    // than the parent that inflate would return when attaching. Precondition: parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.view_edit_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditInterestBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that after a failed lookup leaves the block it still holds
    // the id of the view that was not found.
    int id;
    // Each lookup leaves this labeled block on the first null, and no later view is searched.
    // Reaching the return at its end means all six views were found.
    missingId: {
      id = ViewIds.chatWithMe;
      TextView chatWithMe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatWithMe == null) {
        break missingId;
      }

      id = ViewIds.inputInterest;
      AppCompatEditText inputInterest = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputInterest == null) {
        break missingId;
      }

      id = ViewIds.inputInterestLimitPrompt;
      TextView inputInterestLimitPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputInterestLimitPrompt == null) {
        break missingId;
      }

      id = ViewIds.interestLimitPrompt;
      LinearLayout interestLimitPrompt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (interestLimitPrompt == null) {
        break missingId;
      }

      id = ViewIds.selectedInterests;
      FlexboxLayout selectedInterests = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedInterests == null) {
        break missingId;
      }

      id = ViewIds.systemInterests;
      FlexboxLayout systemInterests = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (systemInterests == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so passing a root of another type throws
      // ClassCastException. Each child cast above likewise throws if the layout gives that id to a
      // different view class.
      return new ViewEditInterestBinding((ConstraintLayout) rootView, chatWithMe, inputInterest,
          inputInterestLimitPrompt, interestLimitPrompt, selectedInterests, systemInterests);
    }
    // Turns the failing id into its resource name for the message. For example, if chatWithMe is
    // found but inputInterest is not, id still holds ViewIds.inputInterest, and the message names
    // it in the "package:id/name" form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
