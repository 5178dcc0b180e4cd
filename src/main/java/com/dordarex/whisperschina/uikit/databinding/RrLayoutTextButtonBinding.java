/*
 * Binds the view tree of LayoutIds.rr_layout_text_button to a ConstraintLayout root holding two
 * required ImageViews and a TextView. The inflate overloads funnel into the three-argument form,
 * which inflates, optionally attaches to a parent, and passes the root to bind. bind resolves
 * icon, loadingIcon and text in that order by their ViewIds constants and builds the binding only
 * when all three are found, otherwise reporting the first one missing.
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

public final class RrLayoutTextButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView text;

  private RrLayoutTextButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView loadingIcon, @NonNull TextView text) {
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
  public static RrLayoutTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrLayoutTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; a given parent only shapes layout params, and
    // addView does the attaching.
    View root = inflater.inflate(LayoutIds.rr_layout_text_button, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrLayoutTextButtonBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early, with id holding that view's ID.
    int id;
    // The search stops at the first gap: if loadingIcon and text are both missing, id holds
    // ViewIds.loadingIcon and text is never checked.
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

      // The root must be a ConstraintLayout; other types throw ClassCastException on this cast.
      return new RrLayoutTextButtonBinding((ConstraintLayout) rootView, icon, loadingIcon, text);
    }
    // id names the view that failed, and its resource name goes into the message; return null
    // follows only if fail returns.
    BindingFailures.fail("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
