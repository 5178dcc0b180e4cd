/*
 * Binds the content_default_list layout, whose one required child is the RecyclerView exposed as
 * defaultList. inflate creates the view tree and hands its root to bind, which looks that child up
 * and wraps it together with the ConstraintLayout root. If the child is absent, no instance is
 * built and the failure is passed to BindingFailures.fail.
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

public final class ContentDefaultListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView defaultList;

  private ContentDefaultListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView defaultList) {
    this.rootView = rootView;
    this.defaultList = defaultList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDefaultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDefaultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root instead of parent; parent, when
    // given, only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.content_default_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDefaultListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.defaultList;
      RecyclerView defaultList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (defaultList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ContentDefaultListBinding((ConstraintLayout) rootView, defaultList);
    }
    // Here id can only be ViewIds.defaultList, the single lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
