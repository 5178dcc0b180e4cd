/*
 * Binds the item_wall_box_card layout, whose root is a SwipeToActionLayout from the
 * swipetoactionlayout library. Under it sit a card icon and a card ID text. inflate builds the
 * tree from LayoutIds.item_wall_box_card, and bind resolves the two children by ID, icon first,
 * before wrapping them with the root.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import github.com.st235.swipetoactionlayout.SwipeToActionLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemWallBoxCardBinding implements ViewBinding {
  @NonNull
  private final SwipeToActionLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardId;

  private ItemWallBoxCardBinding(@NonNull SwipeToActionLayout rootView,
      @NonNull ImageView cardIcon, @NonNull TextView cardId) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardId = cardId;
  }

  @Override
  @NonNull
  public SwipeToActionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallBoxCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallBoxCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params, so bind receives the SwipeToActionLayout root rather
    // than the parent. Attaching is done manually and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_wall_box_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallBoxCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.cardIcon;
      // findChildViewById searches beneath the root. A view under this ID that is not an ImageView
      // fails the cast.
      ImageView cardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = ViewIds.cardId;
      TextView cardId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardId == null) {
        break missingId;
      }

      // The root must be a SwipeToActionLayout, or the cast throws a ClassCastException.
      return new ItemWallBoxCardBinding((SwipeToActionLayout) rootView, cardIcon, cardId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
