/*
 * Binds the item_removable_album_image layout, which holds an album image and a remove-status
 * image under a ConstraintLayout root. inflate creates the tree from
 * LayoutIds.item_removable_album_image, then bind finds both images by ID and builds the holder.
 * Both images must be present, and the album image is checked before the status image.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemRemovableAlbumImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumImage;

  @NonNull
  public final ImageView removeStatus;

  private ItemRemovableAlbumImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumImage, @NonNull ImageView removeStatus) {
    this.rootView = rootView;
    this.albumImage = albumImage;
    this.removeStatus = removeStatus;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemovableAlbumImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemovableAlbumImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is done by hand so that bind
    // receives the item's own root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.item_removable_album_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemovableAlbumImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.albumImage;
      // The lookup covers children and deeper descendants of rootView. A match that is not an
      // ImageView throws a ClassCastException at the cast.
      ImageView albumImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (albumImage == null) {
        break missingId;
      }

      id = ViewIds.removeStatus;
      ImageView removeStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (removeStatus == null) {
        break missingId;
      }

      return new ItemRemovableAlbumImageBinding((ConstraintLayout) rootView, albumImage,
          removeStatus);
    }
    // id names whichever of the two lookups came back null, and the album image takes precedence
    // when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
