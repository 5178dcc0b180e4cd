/*
 * Binds the fragment_video_fullscreen tree, rooted at a ConstraintLayout, to a FrameLayout and a
 * VideoContainerView. The inflate overloads create the tree and call bind, which builds the
 * binding only if both children are found. Otherwise it reports the first missing id through
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.video.VideoContainerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentVideoFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final VideoContainerView videoContainer;

  private FragmentVideoFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ivBack, @NonNull VideoContainerView videoContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only the root's layout params; addView attaches the root when attachToParent
   * is true.
   */
  @NonNull
  public static FragmentVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_video_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // ivBack is looked up first, so if both children are missing the message names ivBack and
    // videoContainer is never searched.
    missingId: {
      id = ViewIds.ivBack;
      // ivBack is cast to FrameLayout; a view of another class under this id throws
      // ClassCastException instead of taking the missing-view path.
      FrameLayout ivBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.videoContainer;
      VideoContainerView videoContainer = (VideoContainerView) ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root cast throws if the layout's root is not a ConstraintLayout.
      return new FragmentVideoFullscreenBinding((ConstraintLayout) rootView, ivBack, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns normally.
    return null;
  }
}
