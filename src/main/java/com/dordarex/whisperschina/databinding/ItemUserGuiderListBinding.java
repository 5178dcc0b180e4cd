/*
 * Binds the item_user_guider_list layout. Its ConstraintLayout root holds a bottom LinearLayout, a
 * collect image, a title text and a VideoContainerView. inflate builds the tree from
 * LayoutIds.item_user_guider_list and passes it to bind. bind finds the four children by ID, in
 * field order, and gives up at the first one missing. The video container is the project's own
 * VideoContainerView, so the layout must declare that class, or a subclass, under viewContainer.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.video.VideoContainerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemUserGuiderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A container within the root, found by ID like the other children. Views nested inside it can
   * also be reached through the same root.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final TextView title;

  @NonNull
  public final VideoContainerView viewContainer;

  private ItemUserGuiderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView collect, @NonNull TextView title,
      @NonNull VideoContainerView viewContainer) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.collect = collect;
    this.title = title;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserGuiderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserGuiderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params and returns the layout root. Attaching,
    // when asked for, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_user_guider_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserGuiderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.bottomLayout;
      // findChildViewById searches below rootView, so bottomLayout may be nested at any depth. A
      // view under this ID that is not a LinearLayout fails the cast.
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.collect;
      ImageView collect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.viewContainer;
      // The cast throws a ClassCastException if the view under this ID is not a
      // VideoContainerView.
      VideoContainerView viewContainer = (VideoContainerView) ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      return new ItemUserGuiderListBinding((ConstraintLayout) rootView, bottomLayout, collect, title,
          viewContainer);
    }
    // When bottomLayout and collect are found but title is not, id equals ViewIds.title here, and
    // that name goes into the message passed to BindingFailures.fail.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
