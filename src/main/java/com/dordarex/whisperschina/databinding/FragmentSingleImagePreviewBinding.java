/*
 * Binds the view tree of LayoutIds.fragment_single_image_preview, exposing a TextView, an
 * AppCompatImageView, a PhotoView and the FrameLayout root. bind looks up three children by id;
 * the content field is not looked up but taken from the root, so the holder keeps the root twice,
 * once privately and once as content. Any child that fails to turn up is reported by name through
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.luck.picture.lib.photoview.PhotoView;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSingleImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final PhotoView photoView;

  private FragmentSingleImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnComplete, @NonNull AppCompatImageView buttonClose,
      @NonNull FrameLayout content, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.buttonClose = buttonClose;
    this.content = content;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_single_image_preview, parent, false);
    // parent must be non-null here; the root is added after inflation, which was done without
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_complete, button_close, photoView; if more than one is absent, the first in
    // that order sets id and is the one reported.
    missingId: {
      id = ViewIds.btn_complete;
      TextView btnComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = ViewIds.button_close;
      AppCompatImageView buttonClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // The root view itself serves as the content container.
      FrameLayout content = (FrameLayout) rootView;

      id = ViewIds.photoView;
      PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The first argument and content are the same FrameLayout, so getRoot and content return one
      // view; this line is reached only when all three lookups found their views.
      return new FragmentSingleImagePreviewBinding((FrameLayout) rootView, btnComplete, buttonClose,
          content, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
