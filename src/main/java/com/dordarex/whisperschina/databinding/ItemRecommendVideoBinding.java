/*
 * Wraps the item_recommend_video layout. inflate turns LayoutIds.item_recommend_video into a view
 * tree, and bind pulls out the cover image, the title text and the total-duration text by ID,
 * keeping them next to the ConstraintLayout root. bind also accepts a root inflated by other code.
 * A binding is built only when all three child views are found.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemRecommendVideoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. A layout whose top element is a different
   * type fails that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecommendCover;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvTotalDuration;

  private ItemRecommendVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecommendCover, @NonNull TextView tvRecommendTitle,
      @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.ivRecommendCover = ivRecommendCover;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the returned root has no layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because, with true, the inflater would return the parent instead
    // of the layout root, and bind would search the wrong tree. Attaching happens in the step
    // below instead.
    View root = inflater.inflate(LayoutIds.item_recommend_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order: cover, then title, then duration. The first null ends
      // the search, so only one missing ID is reported even when several views are absent.
      id = ViewIds.iv_recommend_cover;
      ImageView ivRecommendCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendCover == null) {
        break missingId;
      }

      id = ViewIds.tv_recommend_title;
      TextView tvRecommendTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_total_duration;
      TextView tvTotalDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      return new ItemRecommendVideoBinding((ConstraintLayout) rootView, ivRecommendCover,
          tvRecommendTitle, tvTotalDuration);
    }
    // This point is reached only through a break. The resource name goes into the message passed
    // to BindingFailures.fail, and null follows.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
