/*
 * Binds the layout_bespoke_section_year_book tree: a ConstraintLayout root holding a Button, a
 * HomepageHorizontalRecyclerView and two TextViews, exposed as final public fields. inflate
 * delegates to bind, and bind is the only path to the private constructor, so every instance has
 * all four children resolved. Lookups run in a fixed order and stop at the first missing id, which
 * is reported by its resource name through BindingFailures.fail.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.feature.homepage.view.HomepageHorizontalRecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file 'layout_bespoke_section_year_book.xml'.
 */
public final class LayoutBespokeSectionYearBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exploreMore;

  /**
   * Resolved under the horizontal_rv id and cast to HomepageHorizontalRecyclerView, so a view of
   * another class under that id fails the cast in bind.
   */
  @NonNull
  public final HomepageHorizontalRecyclerView horizontalRv;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeadLine;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent, so nothing is attached.
   */
  public static LayoutBespokeSectionYearBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private LayoutBespokeSectionYearBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button exploreMore, @NonNull HomepageHorizontalRecyclerView horizontalRv,
      @NonNull TextView tvDescription, @NonNull TextView tvHeadLine) {
    this.rootView = rootView;
    this.exploreMore = exploreMore;
    this.horizontalRv = horizontalRv;
    this.tvDescription = tvDescription;
    this.tvHeadLine = tvHeadLine;
  }

  public static LayoutBespokeSectionYearBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Example: if the first three lookups succeed and tv_headLine is absent, id is still
    // tv_headLine when control leaves the block, so that name reaches the message.
    missingId: {
      id = ViewIds5.explore_more;
      Button exploreMore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (exploreMore == null) {
        break missingId;
      }

      id = ViewIds5.horizontal_rv;
      HomepageHorizontalRecyclerView horizontalRv = (HomepageHorizontalRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalRv == null) {
        break missingId;
      }

      id = ViewIds5.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds5.tv_headLine;
      TextView tvHeadLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadLine == null) {
        break missingId;
      }

      return new LayoutBespokeSectionYearBookBinding((ConstraintLayout) rootView, exploreMore,
          horizontalRv, tvDescription, tvHeadLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static LayoutBespokeSectionYearBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets it supply the root's layout params. addView
    // then attaches only on request and needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.layout_bespoke_section_year_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
