/*
 * Wraps one inflated list-row layout, rooted in a ConstraintLayout, as final fields for two
 * ImageViews and three TextViews found by id. inflate builds the tree from
 * LayoutIds.item_collect_list and hands it to bind, which checks the children one after another.
 * The private constructor runs only once every child is found. bind can also be called directly on
 * a row view that already exists, for example one recycled by a list adapter.
 */
package com.dordarex.whisperschina.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCollectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonStart;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconPlayer;

  private ItemCollectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonStart, @NonNull TextView categoryTitle,
      @NonNull TextView contentTitle, @NonNull ImageView icon, @NonNull ImageView iconPlayer) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.categoryTitle = categoryTitle;
    this.contentTitle = contentTitle;
    this.icon = icon;
    this.iconPlayer = iconPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching, when requested, is a
    // separate addView call, so it needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectListBinding bind(@NonNull View rootView) {
    int id;
    // Each of the five lookups overwrites id before searching, so a break leaves id naming the
    // first child that was not found. If contentTitle is missing, for instance, the message names
    // contentTitle and the icon lookups are skipped.
    missingId: {
      id = ViewIds.button_start;
      TextView buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = ViewIds.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = ViewIds.contentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.iconPlayer;
      ImageView iconPlayer = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found. A root of
      // another type therefore throws ClassCastException here instead of producing a missing-id
      // message.
      return new ItemCollectListBinding((ConstraintLayout) rootView, buttonStart, categoryTitle,
          contentTitle, icon, iconPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "
        .concat(missingId));
    return null;
  }
}
