/*
 * Binds the content_scroll_to_top layout: a divider, an arrow image and a back-to-top label under
 * a ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks up the
 * three children in that order and stops at the first one not found. Only when all three exist
 * does it build the holder, whose fields then stay fixed for its lifetime.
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

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentScrollToTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icBackToTopArrow;

  @NonNull
  public final TextView tvBackToTop;

  private ContentScrollToTopBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView icBackToTopArrow, @NonNull TextView tvBackToTop) {
    this.rootView = rootView;
    this.divider = divider;
    this.icBackToTopArrow = icBackToTopArrow;
    this.tvBackToTop = tvBackToTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentScrollToTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentScrollToTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching happens below, and only on request.
    View root = inflater.inflate(LayoutIds.content_scroll_to_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentScrollToTopBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so a break reports exactly the view just
      // searched for.
      id = ViewIds.ic_back_to_top_arrow;
      ImageView icBackToTopArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBackToTopArrow == null) {
        break missingId;
      }

      id = ViewIds.tv_back_to_top;
      TextView tvBackToTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBackToTop == null) {
        break missingId;
      }

      return new ContentScrollToTopBinding((ConstraintLayout) rootView, divider, icBackToTopArrow,
          tvBackToTop);
    }
    // If the divider is present but the arrow is absent, id still holds ic_back_to_top_arrow here,
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
