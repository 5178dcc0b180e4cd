/*
 * Binds the view tree of LayoutIds.rr_layout_primary_button2 to a ConstraintLayout root with a
 * required ImageView and TextView. The inflate overloads funnel into the three-argument form,
 * which inflates, optionally attaches to a parent, and passes the root to bind. bind finds
 * loadingIcon then text by their ViewIds constants and builds the binding only when both exist;
 * otherwise it reports the first missing one.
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

public final class RrLayoutPrimaryButton2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView text;

  private RrLayoutPrimaryButton2Binding(@NonNull ConstraintLayout rootView,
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
  public static RrLayoutPrimaryButton2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrLayoutPrimaryButton2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout's root; parent, when given, only
    // shapes its layout params, and attaching is done by the explicit addView.
    View root = inflater.inflate(LayoutIds.rr_layout_primary_button2, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrLayoutPrimaryButton2Binding bind(@NonNull View rootView) {
    // On a missing view the block is left early, with id holding that view's ID.
    int id;
    // If loadingIcon is missing the text lookup never runs, so only loadingIcon is named even when
    // both are absent.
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new RrLayoutPrimaryButton2Binding((ConstraintLayout) rootView, loadingIcon, text);
    }
    // The message carries the resource name resolved from id; return null follows only if fail
    // returns.
    BindingFailures.fail("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
