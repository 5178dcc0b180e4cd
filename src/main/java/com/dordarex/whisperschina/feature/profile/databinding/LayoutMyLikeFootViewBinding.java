/*
 * Wraps a footer layout whose ConstraintLayout root is itself exposed as emptyLayout, together
 * with one ConstraintLayout child found by id. inflate builds the tree and calls bind. bind takes
 * the root directly for emptyLayout and searches only for the second view, so an instance exists
 * only when that child is found.
 */
package com.dordarex.whisperschina.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMyLikeFootViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout viewMore;

  private LayoutMyLikeFootViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull ConstraintLayout viewMore) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyLikeFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyLikeFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_my_like_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyLikeFootViewBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below the root, so the root is taken as emptyLayout by a
    // cast. rootView and emptyLayout therefore refer to the same object, and a change to one, such
    // as its visibility, applies to the other.
    ConstraintLayout emptyLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = ViewIds.viewMore;
      ConstraintLayout viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      return new LayoutMyLikeFootViewBinding((ConstraintLayout) rootView, emptyLayout, viewMore);
    }
    // Reached only when viewMore is absent, because that is the only id assigned, so the message
    // always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "
        .concat(missingId));
    return null;
  }
}
