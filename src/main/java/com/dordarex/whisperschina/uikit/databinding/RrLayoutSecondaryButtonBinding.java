/*
 * Binds the view tree of LayoutIds.rr_layout_secondary_button to a ConstraintLayout root holding
 * two required ImageViews and a TextView. Both inflate overloads route through the three-argument
 * one, which inflates the layout, attaches it on request, and calls bind. bind resolves icon,
 * loadingIcon and text in that order by their ViewIds constants and constructs the binding only
 * once all three are found, so a returned binding has every field set.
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

public final class RrLayoutSecondaryButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView text;

  private RrLayoutSecondaryButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView loadingIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.loadingIcon = loadingIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RrLayoutSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrLayoutSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root; parent, if non-null, only provides
    // layout params, and attaching happens through addView.
    View root = inflater.inflate(LayoutIds.rr_layout_secondary_button, parent, false);
    // Passing true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrLayoutSecondaryButtonBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early, with id holding that view's ID.
    int id;
    // The first absent view stops the search: with icon and text both missing, id remains
    // ViewIds.icon and text is never looked up.
    missingId: {
      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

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

      // The cast expects a ConstraintLayout root and throws ClassCastException for any other type.
      return new RrLayoutSecondaryButtonBinding((ConstraintLayout) rootView, icon, loadingIcon,
          text);
    }
    // id holds the view that failed, and its resource name is put in the message; return null is
    // reached only if fail returns.
    BindingFailures.fail("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
