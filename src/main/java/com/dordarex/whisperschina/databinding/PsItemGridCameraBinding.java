/*
 * Binds a grid camera cell whose root is a SquareRelativeLayout from the picture library, exposing
 * its ImageView and its MediumBoldTextView. inflate builds the cell and bind looks up both
 * children, reporting the first missing ID by resource name.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.SquareRelativeLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class PsItemGridCameraBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final MediumBoldTextView tvCamera;

  private PsItemGridCameraBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView ivCamera, @NonNull MediumBoldTextView tvCamera) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.tvCamera = tvCamera;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsItemGridCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsItemGridCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params for the root, and attaching happens only in the step below.
    View root = inflater.inflate(LayoutIds.ps_item_grid_camera, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsItemGridCameraBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivCamera then tvCamera, and a null result breaks out of this block to the
    // failure report.
    missingId: {
      id = ViewIds.ivCamera;
      ImageView ivCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = ViewIds.tvCamera;
      MediumBoldTextView tvCamera = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      // rootView must be a SquareRelativeLayout, or this cast throws ClassCastException.
      return new PsItemGridCameraBinding((SquareRelativeLayout) rootView, ivCamera, tvCamera);
    }
    // If ivCamera is found but tvCamera is not, id equals ViewIds.tvCamera here.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
