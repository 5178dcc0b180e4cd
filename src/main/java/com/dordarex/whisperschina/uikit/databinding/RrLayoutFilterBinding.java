/*
 * Binds a ConstraintLayout-rooted layout holding a Guideline, an ImageButton and a RecyclerView.
 * Inflating through either overload ends in bind. bind finds guide1, ic_filter and recycler_view
 * in that order and builds the holder only if all three are present. Otherwise it reports the
 * first missing id by resource name. The RecyclerView is handed out as found, with no adapter or
 * layout manager set here.
 */
package com.dordarex.whisperschina.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RrLayoutFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is a required child like the others, so a layout without guide1 fails bind even
   * though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ImageButton icFilter;

  @NonNull
  public final RecyclerView recyclerView;

  private RrLayoutFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guide1,
      @NonNull ImageButton icFilter, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.guide1 = guide1;
    this.icFilter = icFilter;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RrLayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrLayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given. The attach itself is the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.rr_layout_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrLayoutFilterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can name it.
    int id;
    // guide1 is checked first. If it and recycler_view are both absent, guide1 is the id reported.
    missingId: {
      id = ViewIds.guide1;
      Guideline guide1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = ViewIds.ic_filter;
      ImageButton icFilter = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All three children exist at this point; the root cast requires a ConstraintLayout.
      return new RrLayoutFilterBinding((ConstraintLayout) rootView, guide1, icFilter, recyclerView);
    }
    // The resource name of the failed id, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
