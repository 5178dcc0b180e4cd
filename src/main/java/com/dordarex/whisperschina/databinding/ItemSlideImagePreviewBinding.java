/*
 * Binds the item_slide_image_preview layout, whose FrameLayout root holds a draggable photo view
 * plus a loading group: a LoadingSpinner, a LinearLayoutCompat and a description text. inflate
 * builds the tree from LayoutIds.item_slide_image_preview, and bind resolves each of the four
 * children by ID. It uses the project's own CustomDragPhotoView and LoadingSpinner classes, so the
 * layout must use those exact classes for the casts to hold. All four children are required, and
 * they are checked in the order spinner, image, loading layout, description.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dordarex.whisperschina.home.homepage.detail.preview.CustomDragPhotoView;
import com.dordarex.whisperschina.widget.LoadingSpinner;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemSlideImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the view with ID home_activity_loading in this layout, not from a separate screen.
   */
  @NonNull
  public final LoadingSpinner homeActivityLoading;

  @NonNull
  public final CustomDragPhotoView imageView;

  @NonNull
  public final LinearLayoutCompat loadingLayout;

  @NonNull
  public final TextView tvLoadDesc;

  private ItemSlideImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingSpinner homeActivityLoading, @NonNull CustomDragPhotoView imageView,
      @NonNull LinearLayoutCompat loadingLayout, @NonNull TextView tvLoadDesc) {
    this.rootView = rootView;
    this.homeActivityLoading = homeActivityLoading;
    this.imageView = imageView;
    this.loadingLayout = loadingLayout;
    this.tvLoadDesc = tvLoadDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root handed to bind is this layout's FrameLayout and not the
    // parent. The parent still supplies layout params, and addView below attaches the root when
    // asked. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(LayoutIds.item_slide_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.home_activity_loading;
      // The lookup searches descendants of rootView. A view under this ID of a class other than
      // LoadingSpinner throws a ClassCastException instead of being reported as missing.
      LoadingSpinner homeActivityLoading = (LoadingSpinner) ViewBindings.findChildViewById(rootView, id);
      if (homeActivityLoading == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      // The cast needs the layout to declare this ID with the CustomDragPhotoView class or a
      // subclass of it.
      CustomDragPhotoView imageView = (CustomDragPhotoView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.loading_layout;
      LinearLayoutCompat loadingLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_load_desc;
      TextView tvLoadDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadDesc == null) {
        break missingId;
      }

      return new ItemSlideImagePreviewBinding((FrameLayout) rootView, homeActivityLoading, imageView,
              loadingLayout, tvLoadDesc);
    }
    // id names the first of the four lookups that came back null. If the spinner and the image are
    // present but loading_layout is not, it names loading_layout, whatever the state of
    // tv_load_desc.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
