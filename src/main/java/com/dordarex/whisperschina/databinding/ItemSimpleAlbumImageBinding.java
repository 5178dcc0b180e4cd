/*
 * Binds the item_simple_album_image layout: an album image and a view-all text under a
 * ConstraintLayout root. inflate builds the tree from LayoutIds.item_simple_album_image and hands
 * the root to bind. bind finds both views by ID, checking the image first, and builds the holder
 * only when both exist.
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

public final class ItemSimpleAlbumImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumImage;

  @NonNull
  public final TextView viewAllBtn;

  private ItemSimpleAlbumImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumImage, @NonNull TextView viewAllBtn) {
    this.rootView = rootView;
    this.albumImage = albumImage;
    this.viewAllBtn = viewAllBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleAlbumImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleAlbumImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. With attachToRoot true it would
    // return the parent, so attaching is done below instead. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(LayoutIds.item_simple_album_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleAlbumImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.albumImage;
      // findChildViewById searches beneath rootView. A view under this ID that is not an ImageView
      // fails the cast.
      ImageView albumImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (albumImage == null) {
        break missingId;
      }

      id = ViewIds.viewAllBtn;
      TextView viewAllBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewAllBtn == null) {
        break missingId;
      }

      return new ItemSimpleAlbumImageBinding((ConstraintLayout) rootView, albumImage, viewAllBtn);
    }
    // Converts whichever ID ended the search, the album image or the view-all text, into its
    // resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
