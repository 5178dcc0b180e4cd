/*
 * Binds the content_number_list layout, whose one required child is the RecyclerView exposed as
 * numberList. inflate creates the tree and hands its root to bind, which finds that child and
 * wraps it with the ConstraintLayout root; if it is absent, no instance is built and the failure
 * goes to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class ContentNumberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView numberList;

  private ContentNumberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView numberList) {
    this.rootView = rootView;
    this.numberList = numberList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNumberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNumberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.content_number_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNumberListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.numberList;
      RecyclerView numberList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (numberList == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new ContentNumberListBinding((ConstraintLayout) rootView, numberList);
    }
    // Only numberList can have failed, so id is always ViewIds.numberList here.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
