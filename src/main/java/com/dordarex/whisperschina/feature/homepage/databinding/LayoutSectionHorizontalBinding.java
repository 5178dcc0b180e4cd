/*
 * Gives typed access to a horizontal homepage section: title and detail text, an explore button, a
 * HomepageHorizontalRecyclerView and a spacer. The flow runs inflate, then bind, then the private
 * constructor, and bind can also be called alone on an existing root. bind checks all five
 * children in a fixed order and stops at the first one it cannot find. The returned instance
 * therefore exists only when every field is non-null.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.feature.homepage.view.HomepageHorizontalRecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class LayoutSectionHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exploreMore;

  @NonNull
  public final TextView horizontalDetail;

  @NonNull
  public final HomepageHorizontalRecyclerView horizontalRv;

  @NonNull
  public final TextView horizontalTitle;

  @NonNull
  public final Space space;

  private LayoutSectionHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button exploreMore, @NonNull TextView horizontalDetail,
      @NonNull HomepageHorizontalRecyclerView horizontalRv, @NonNull TextView horizontalTitle,
      @NonNull Space space) {
    this.rootView = rootView;
    this.exploreMore = exploreMore;
    this.horizontalDetail = horizontalDetail;
    this.horizontalRv = horizontalRv;
    this.horizontalTitle = horizontalTitle;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout params from, so the root's own
    // layout_ attributes are dropped and the root is left detached. The caller must attach it.
    return inflate(inflater, null, false); }

  @NonNull
  public static LayoutSectionHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_section_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, which skips the
    // constructor. Success leaves only through the return inside the block.
    missingId: {
      id = ViewIds5.explore_more;
      // findChildViewById is generic, so the assignment casts the found view. A child with this id
      // but an incompatible class throws ClassCastException instead of being reported as missing.
      Button exploreMore = ViewBindings.findChildViewById(rootView, id);
      if (exploreMore == null) {
        break missingId;
      }

      id = ViewIds5.horizontal_detail;
      TextView horizontalDetail = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDetail == null) {
        break missingId;
      }

      id = ViewIds5.horizontal_rv;
      HomepageHorizontalRecyclerView horizontalRv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRv == null) {
        break missingId;
      }

      id = ViewIds5.horizontal_title;
      TextView horizontalTitle = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTitle == null) {
        break missingId;
      }

      id = ViewIds5.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // By this point all five lookups succeeded, so the @NonNull fields hold. The unchecked cast
      // requires the layout's root to be a ConstraintLayout.
      return new LayoutSectionHorizontalBinding((ConstraintLayout) rootView, exploreMore,
          horizontalDetail, horizontalRv, horizontalTitle, space);
    }
    // The message names whichever id the failed check left in id. If explore_more and space are
    // both missing, only explore_more is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null; }
}
