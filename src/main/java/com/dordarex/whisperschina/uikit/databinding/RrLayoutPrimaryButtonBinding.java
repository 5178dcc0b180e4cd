/*
 * Binds the view tree of LayoutIds.rr_layout_primary_button to a ConstraintLayout root with a
 * required ImageView and TextView. Either inflate overload leads to the three-argument one, which
 * inflates the layout, optionally attaches it, and passes it to bind. bind resolves loadingIcon
 * and then text by their ViewIds constants, building the binding only when both are present and
 * otherwise reporting the first one not found.
 */
package com.dordarex.whisperschina.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RrLayoutPrimaryButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView text;

  private RrLayoutPrimaryButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loadingIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RrLayoutPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-derived layout params; the caller adds it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrLayoutPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root; a given parent only supplies layout params,
    // and the addView below does any attaching.
    View root = inflater.inflate(LayoutIds.rr_layout_primary_button, parent, false);
    // Attaching with a null parent throws NullPointerException at addView, so a parent must
    // accompany true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrLayoutPrimaryButtonBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early, with id holding that view's ID.
    int id;
    // Order matters for the report: when loadingIcon is absent the search stops there, and text is
    // never checked.
    missingId: {
      id = ViewIds.loadingIcon;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new RrLayoutPrimaryButtonBinding((ConstraintLayout) rootView, loadingIcon, text);
    }
    // The resolved resource name of the first missing id goes into the message; the null return is
    // reached only if fail returns.
    BindingFailures.fail("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
