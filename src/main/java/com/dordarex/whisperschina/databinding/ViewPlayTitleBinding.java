/*
 * Binds the view_play_title layout, a LinearLayout root holding a FrameLayout, an image view and a
 * text view, and returns them as final fields. inflate creates the root and hands it to bind. bind
 * checks the three children in order and constructs the instance only after all are found.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPlayTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the layout must use that class or a subclass for this id.
   */
  @NonNull
  public final FrameLayout ivVideoBack;

  @NonNull
  public final ImageView ivVideoSave;

  @NonNull
  public final TextView tvVideoTitle;

  private ViewPlayTitleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ivVideoBack,
      @NonNull ImageView ivVideoSave, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivVideoBack = ivVideoBack;
    this.ivVideoSave = ivVideoSave;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no parent LayoutParams are made for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is the layout's own, then attaches it if asked. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(LayoutIds.view_play_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first, so when several views are missing the error names iv_video_back.
      id = ViewIds.iv_video_back;
      FrameLayout ivVideoBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBack == null) {
        break missingId;
      }

      id = ViewIds.iv_video_save;
      ImageView ivVideoSave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSave == null) {
        break missingId;
      }

      id = ViewIds.tv_video_title;
      TextView tvVideoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new ViewPlayTitleBinding((LinearLayout) rootView, ivVideoBack, ivVideoSave,
          tvVideoTitle);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
