/*
 * Binds the small view_interest layout, a ConstraintLayout holding an image view and a text view,
 * and returns them as final fields once both are found. inflate creates the root and passes it to
 * bind, and bind builds the instance only after both lookups succeed.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView removeBtn;

  @NonNull
  public final TextView text;

  private ViewInterestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView removeBtn,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.removeBtn = removeBtn;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating so that bind gets the layout's own root. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(LayoutIds.view_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInterestBinding bind(@NonNull View rootView) {
    int id;
    // removeBtn is searched first, so if both views are missing the failure names removeBtn.
    missingId: {
      id = ViewIds.removeBtn;
      ImageView removeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewInterestBinding((ConstraintLayout) rootView, removeBtn, text);
    }
    // id still holds the lookup that failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
