/*
 * Binds the dialog_uploading_picture layout to a holder for a LoadingSpinner and a loading
 * TextView, with a FrameLayout root. Inflation through either overload ends in bind. bind finds
 * ls_loading and then tv_loading, and constructs the holder only when both exist. Otherwise it
 * reports the missing id through BindingFailures.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordarex.whisperschina.widget.LoadingSpinner;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogUploadingPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The spinner's type is the app's own LoadingSpinner, so the layout must declare that exact
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final LoadingSpinner lsLoading;

  @NonNull
  public final TextView tvLoading;

  private DialogUploadingPictureBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingSpinner lsLoading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.lsLoading = lsLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadingPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadingPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent when one is given but does not attach the
    // root, so the returned view is always the FrameLayout root.
    View root = inflater.inflate(LayoutIds.dialog_uploading_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadingPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ls_loading is absent, tv_loading is not searched, and ls_loading is the id that gets
      // reported.
      id = ViewIds.ls_loading;
      LoadingSpinner lsLoading = (LoadingSpinner) ViewBindings.findChildViewById(rootView, id);
      if (lsLoading == null) {
        break missingId;
      }

      id = ViewIds.tv_loading;
      TextView tvLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new DialogUploadingPictureBinding((FrameLayout) rootView, lsLoading, tvLoading);
    }
    BindingFailures.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    return null;
  }
}
