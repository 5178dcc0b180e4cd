/*
 * Binds the liked-items profile section: a ConstraintLayout root with a circle container, an
 * empty-state block, a RecyclerView list, the list's container, a HorizontalOverScrollLayout and a
 * star TextView. inflate creates layout_profile_my_like and passes the root to bind, which can
 * also be called on an existing root. The empty-state view is not kept as a raw View; bind wraps
 * it in its own LayoutMyLikeEmptyBinding. An instance exists only after every lookup has
 * succeeded.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.widget.HorizontalOverScrollLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutProfileMyLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout circleRight;

  /**
   * Holds a nested binding rather than a view, so the empty block's own children are reached
   * through it, and its root through its getRoot.
   */
  @NonNull
  public final LayoutMyLikeEmptyBinding likeEmpty;

  @NonNull
  public final RecyclerView likeList;

  @NonNull
  public final ConstraintLayout likeListContain;

  @NonNull
  public final HorizontalOverScrollLayout likeScrollview;

  @NonNull
  public final TextView myStar;

  /**
   * Private; bind builds the nested binding before calling this.
   */
  private LayoutProfileMyLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout circleRight, @NonNull LayoutMyLikeEmptyBinding likeEmpty,
      @NonNull RecyclerView likeList, @NonNull ConstraintLayout likeListContain,
      @NonNull HorizontalOverScrollLayout likeScrollview, @NonNull TextView myStar) {
    this.rootView = rootView;
    this.circleRight = circleRight;
    this.likeEmpty = likeEmpty;
    this.likeList = likeList;
    this.likeListContain = likeListContain;
    this.likeScrollview = likeScrollview;
    this.myStar = myStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated detached, with no parent layout params.
   */
  public static LayoutProfileMyLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutProfileMyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView so bind receives this layout's root rather than the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_profile_my_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutProfileMyLikeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that breaking out leaves it naming the first absent view, in
    // the order circle_right, like_empty, like_list, like_list_contain, like_scrollview, my_star.
    missingId: {
      id = ViewIds.circle_right;
      ConstraintLayout circleRight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (circleRight == null) {
        break missingId;
      }

      id = ViewIds.like_empty;
      // Fetched as a plain View without a cast, because this id marks the included layout's root
      // and the nested bind below decides what it contains.
      View likeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (likeEmpty == null) {
        break missingId;
      }
      // The nested bind runs before like_list is checked, so any failure inside the empty-state
      // block occurs ahead of the remaining lookups here.
      LayoutMyLikeEmptyBinding binding_likeEmpty = LayoutMyLikeEmptyBinding.bind(likeEmpty);

      id = ViewIds.like_list;
      RecyclerView likeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (likeList == null) {
        break missingId;
      }

      id = ViewIds.like_list_contain;
      ConstraintLayout likeListContain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (likeListContain == null) {
        break missingId;
      }

      id = ViewIds.like_scrollview;
      // Cast to the custom scroll layout; a different view class under this id throws
      // ClassCastException.
      HorizontalOverScrollLayout likeScrollview = (HorizontalOverScrollLayout) ViewBindings.findChildViewById(rootView, id);
      if (likeScrollview == null) {
        break missingId;
      }

      id = ViewIds.my_star;
      TextView myStar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myStar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutProfileMyLikeBinding((ConstraintLayout) rootView, circleRight,
          binding_likeEmpty, likeList, likeListContain, likeScrollview, myStar);
    }
    // Only reached via break; the failed id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
