/*
 * Binds the content_number_list_item layout, exposing a number text view, a content text view, an
 * AppCompat image and two plain views, topLine and bottomLine, under a ConstraintLayout root.
 * inflate builds the tree and passes the root to bind, which looks up bottom_line, iv_border,
 * top_line, tv_content and tv_number in that order. The instance is built only when all five
 * exist; otherwise the first missing id is reported through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class ContentNumberListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under bottom_line is accepted; topLine works the same
   * way.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView ivBorder;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNumber;

  private ContentNumberListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull AppCompatImageView ivBorder, @NonNull View topLine,
      @NonNull TextView tvContent, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivBorder = ivBorder;
    this.topLine = topLine;
    this.tvContent = tvContent;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNumberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNumberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root that bind needs; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.content_number_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNumberListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // bottom_line is looked up first, so if several children are absent the message names it.
      id = ViewIds.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = ViewIds.iv_border;
      // The view under iv_border must be an AppCompatImageView, or the cast throws
      // ClassCastException.
      AppCompatImageView ivBorder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = ViewIds.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      // Only TextView is required here, while ContentDefaultListItemBinding requires
      // AppCompatTextView for an id of the same name.
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast still needs a ConstraintLayout.
      return new ContentNumberListItemBinding((ConstraintLayout) rootView, bottomLine, ivBorder,
          topLine, tvContent, tvNumber);
    }
    // id holds the first child that was not found, for example ViewIds.top_line if bottom_line and
    // iv_border were present.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
