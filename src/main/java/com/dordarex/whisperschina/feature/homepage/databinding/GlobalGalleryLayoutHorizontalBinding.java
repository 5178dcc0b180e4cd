/*
 * Wraps the global_gallery_layout_horizontal layout in a binding object. Its ConstraintLayout root
 * holds one HomepageHorizontalRecyclerView. The inflate overloads produce the root view and pass
 * it to bind. bind builds the object only when the hor_RecyclerView child exists under that root.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.feature.homepage.view.HomepageHorizontalRecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GlobalGalleryLayoutHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomepageHorizontalRecyclerView horRecyclerView;

  private GlobalGalleryLayoutHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomepageHorizontalRecyclerView horRecyclerView) {
    this.rootView = rootView;
    this.horRecyclerView = horRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalGalleryLayoutHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalGalleryLayoutHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, and the manual addView performs the
    // attach when it is asked for.
    View root = inflater.inflate(LayoutIds.global_gallery_layout_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalGalleryLayoutHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup in the block, any failure names hor_RecyclerView.
    missingId: {
      id = ViewIds5.hor_RecyclerView;
      // Only descendants of rootView are searched, so an ID placed on the root itself would not
      // satisfy this lookup.
      HomepageHorizontalRecyclerView horRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new GlobalGalleryLayoutHorizontalBinding((ConstraintLayout) rootView, horRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if BindingFailures.fail returns, and then the caller gets null.
    return null;
  }
}
