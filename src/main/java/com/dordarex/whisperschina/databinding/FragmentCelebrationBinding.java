/*
 * Wraps the fragment_celebration layout, whose root is a ConstraintLayout, in an object with one
 * final field per required child view. inflate creates the tree and delegates to bind. bind
 * resolves five ids in a fixed order and constructs the object only when all five are present.
 * Otherwise it hands the resource name of the first missing id to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentCelebrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnExperience;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final VideoView videoView;

  /**
   * The constructor is private. bind calls it only after every lookup has returned non-null.
   */
  private FragmentCelebrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnExperience, @NonNull ImageButton buttonClose,
      @NonNull ConstraintLayout layoutBottom, @NonNull ImageView previewImageView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnExperience = btnExperience;
    this.buttonClose = buttonClose;
    this.layoutBottom = layoutBottom;
    this.previewImageView = previewImageView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCelebrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCelebrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent. That root is what bind receives; attaching happens through addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(LayoutIds.fragment_celebration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCelebrationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.btn_experience;
      AppCompatButton btnExperience = ViewBindings.findChildViewById(rootView, id);
      if (btnExperience == null) {
        break missingId;
      }

      id = ViewIds.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // layout_bottom is a ConstraintLayout nested inside the root ConstraintLayout, and it is a
      // separate view from rootView.
      id = ViewIds.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ViewIds.preview_imageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = ViewIds.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentCelebrationBinding((ConstraintLayout) rootView, btnExperience,
          buttonClose, layoutBottom, previewImageView, videoView);
    }
    // For example, if btn_experience, button_close and layout_bottom resolve but preview_imageView
    // does not, id is ViewIds.preview_imageView. videoView is then never looked up, and the
    // message names only preview_imageView.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
