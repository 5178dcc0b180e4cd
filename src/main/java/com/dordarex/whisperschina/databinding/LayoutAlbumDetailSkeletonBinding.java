/*
 * Binds the layout_album_detail_skeleton layout, a LinearLayout root with four required ImageViews
 * named for the corners, to typed fields. inflate creates the tree and passes its root to bind.
 * bind looks up bottom-left, bottom-right, top-left and top-right in that order, and builds the
 * binding only if all four are found.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutAlbumDetailSkeletonBinding implements ViewBinding {
  /**
   * The View given to bind, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView ivBottomLeft;

  public final ImageView ivBottomRight;

  public final ImageView ivTopLeft;

  public final ImageView ivTopRight;

  private LayoutAlbumDetailSkeletonBinding(LinearLayout rootView,
      ImageView ivBottomLeft, ImageView ivBottomRight,
      ImageView ivTopLeft, ImageView ivTopRight) {
    this.rootView = rootView;
    this.ivBottomLeft = ivBottomLeft;
    this.ivBottomRight = ivBottomRight;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutAlbumDetailSkeletonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Stops at the first corner image that is missing. For example, with both bottom images found
   * but iv_top_left absent, the message names iv_top_left and iv_top_right is not searched.
   */
  public static LayoutAlbumDetailSkeletonBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.iv_bottom_left;
      ImageView ivBottomLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLeft == null) {
        break missingId;
      }

      id = ViewIds.iv_bottom_right;
      ImageView ivBottomRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRight == null) {
        break missingId;
      }

      id = ViewIds.iv_top_left;
      ImageView ivTopLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeft == null) {
        break missingId;
      }

      id = ViewIds.iv_top_right;
      ImageView ivTopRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      return new LayoutAlbumDetailSkeletonBinding((LinearLayout) rootView, ivBottomLeft,
          ivBottomRight, ivTopLeft, ivTopRight);
    }
    // Resources.getResourceName gives the package-qualified name of the missing id; if fail
    // returns, null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * parent supplies layout params while attaching is left to addView, which needs a non-null
   * parent when attachToParent is true.
   */
  public static LayoutAlbumDetailSkeletonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_album_detail_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
