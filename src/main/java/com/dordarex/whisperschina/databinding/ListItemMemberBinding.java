/*
 * Gives typed access to the one named child of an inflated layout. inflate builds
 * LayoutIds.list_item_member and passes its root to bind. bind looks up the CircleImageView under
 * ViewIds.memberAvatar and stores it with the ConstraintLayout root. If that view is not found,
 * its resource name is passed to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.CircleImageView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemMemberBinding implements ViewBinding {
  /**
   * Filled from the view given to bind, after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView memberAvatar;

  private ListItemMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView memberAvatar) {
    this.rootView = rootView;
    this.memberAvatar = memberAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached so that inflate returns the layout root; a true attachToParent
    // then calls addView and so needs a non-null parent.
    View root = inflater.inflate(LayoutIds.list_item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMemberBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the failure report after this block.
    int id;
    missingId: {
      id = ViewIds.memberAvatar;
      // The cast expects a CircleImageView under this id; another view class throws
      // ClassCastException.
      CircleImageView memberAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (memberAvatar == null) {
        break missingId;
      }

      return new ListItemMemberBinding((ConstraintLayout) rootView, memberAvatar);
    }
    // With one lookup, id always equals ViewIds.memberAvatar when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
