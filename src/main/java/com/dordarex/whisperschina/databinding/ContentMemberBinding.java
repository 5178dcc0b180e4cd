/*
 * Binds the content_member layout, exposing a title text view and a RecyclerView named members
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind, which looks
 * up memberTitle and then members and constructs the instance only when both are found. A missing
 * child stops binding and its id is reported through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class ContentMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView memberTitle;

  @NonNull
  public final RecyclerView members;

  private ContentMemberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView memberTitle,
      @NonNull RecyclerView members) {
    this.rootView = rootView;
    this.memberTitle = memberTitle;
    this.members = members;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; parent, if supplied, provides
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.content_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMemberBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // memberTitle is checked before members, so if both are absent the message names
      // memberTitle.
      id = ViewIds.memberTitle;
      TextView memberTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberTitle == null) {
        break missingId;
      }

      id = ViewIds.members;
      RecyclerView members = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      // Both children were found by this point; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ContentMemberBinding((ConstraintLayout) rootView, memberTitle, members);
    }
    // id holds the id of the first missing child, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
