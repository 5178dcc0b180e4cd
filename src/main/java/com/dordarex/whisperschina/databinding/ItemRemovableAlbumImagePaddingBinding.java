/*
 * Wraps the item_removable_album_image_padding layout. Its binding holds only the FrameLayout root
 * and no child views, so bind makes no ID lookups and checks only that a root was given.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ItemRemovableAlbumImagePaddingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemRemovableAlbumImagePaddingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemovableAlbumImagePaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemovableAlbumImagePaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToRoot is false so that bind gets the layout root. The
    // parent, if any, is added to by hand.
    View root = inflater.inflate(LayoutIds.item_removable_album_image_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemovableAlbumImagePaddingBinding bind(@NonNull View rootView) {
    // A null root is reported to BindingFailures.fail with the text "rootView", and null follows.
    if (rootView == null) {
      BindingFailures.fail("rootView");
      return null;
    }

    // A root that is not a FrameLayout fails this cast with a ClassCastException.
    return new ItemRemovableAlbumImagePaddingBinding((FrameLayout) rootView);
  }
}
