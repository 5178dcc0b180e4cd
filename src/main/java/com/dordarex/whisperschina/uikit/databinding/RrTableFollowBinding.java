/*
 * Ties rr_table_follow to typed fields for its title, desc and followButton text views. inflate
 * creates the tree and bind resolves the children by id, failing with the resource name of the
 * first missing one. The root has to be a LinearLayout because bind casts it.
 */
package com.dordarex.whisperschina.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handle to rr_table_follow: a LinearLayout root holding the table row with a title, a description and a follow button.
 */
public final class RrTableFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * Declared as TextView, so the layout's followButton must be a TextView or a subclass such as
   * Button, or the cast in bind fails.
   */
  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView title;

  private RrTableFollowBinding(@NonNull LinearLayout rootView, @NonNull TextView desc, @NonNull TextView followButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.followButton = followButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RrTableFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrTableFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the returned root equal to the inflated
    // view in both cases, which bind requires. The parent still lends its layout params.
    View root = inflater.inflate(LayoutIds.rr_table_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrTableFollowBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run desc, followButton, title; the first null breaks out with id still set to
    // that view.
    missingId: {
      id = ViewIds.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds.followButton;
      TextView followButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RrTableFollowBinding((LinearLayout) rootView, desc, followButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
