/*
 * Binds the item_removable_album_image_return_to_top layout. It holds a delete button text, a view
 * named divier and a space view under a FrameLayout root. inflate builds the tree from
 * LayoutIds.item_removable_album_image_return_to_top and passes the root to bind. bind requires
 * all three children and stops at the first one missing.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemRemovableAlbumImageReturnToTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deleteBtn;

  /**
   * Held as a plain View, so any view class may carry this ID without failing a cast.
   */
  @NonNull
  public final View divier;

  @NonNull
  public final View space;

  private ItemRemovableAlbumImageReturnToTopBinding(@NonNull FrameLayout rootView,
      @NonNull TextView deleteBtn, @NonNull View divier, @NonNull View space) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.divier = divier;
    this.space = space;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemovableAlbumImageReturnToTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemovableAlbumImageReturnToTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(LayoutIds.item_removable_album_image_return_to_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemovableAlbumImageReturnToTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.deleteBtn;
      // Only this lookup is cast to a narrower type; divier and space are kept as View.
      TextView deleteBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = ViewIds.divier;
      View divier = ViewBindings.findChildViewById(rootView, id);
      if (divier == null) {
        break missingId;
      }

      id = ViewIds.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new ItemRemovableAlbumImageReturnToTopBinding((FrameLayout) rootView, deleteBtn,
          divier, space);
    }
    // Lookup order is deleteBtn, divier, space. If deleteBtn is present but divier is not, id is
    // ViewIds.divier here, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
