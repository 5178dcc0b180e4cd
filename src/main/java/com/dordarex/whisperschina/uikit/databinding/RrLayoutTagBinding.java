/*
 * Binds the view tree of LayoutIds.rr_layout_tag to a ConstraintLayout root with one required
 * TextView. Both inflate overloads lead to the three-argument form, which inflates, optionally
 * attaches, and calls bind. bind finds the TextView by ViewIds.tag and builds the binding, or
 * reports that id through BindingFailures.fail.
 */
package com.dordarex.whisperschina.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RrLayoutTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tag;

  private RrLayoutTagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RrLayoutTagBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrLayoutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; parent only feeds its layout params, and
    // addView attaches it.
    View root = inflater.inflate(LayoutIds.rr_layout_tag, parent, false);
    // Requesting attachment without a parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrLayoutTagBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early, with id holding that view's ID.
    int id;
    // With one lookup, a failure always concerns ViewIds.tag.
    missingId: {
      id = ViewIds.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, otherwise ClassCastException is thrown.
      return new RrLayoutTagBinding((ConstraintLayout) rootView, tag);
    }
    // The message names the resource for ViewIds.tag; the null return is reached only if fail
    // returns.
    BindingFailures.fail("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
