/*
 * Binds the layout_content_search_sub_list_item tree: a ConstraintLayout root with an ImageView, a
 * SingleLineFlexboxLayout and three ContentSearchHighlightTextViews. inflate passes the root to
 * bind. bind checks the five ids in a fixed order and calls the private constructor only after all
 * are found. Any gap stops the lookups and is reported through BindingFailures.fail under the
 * missing view's resource name, so no binding is built with unresolved fields.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.baseview.SingleLineFlexboxLayout;
import com.dordarex.whisperschina.feature.homepage.view.contentsearch.ContentSearchHighlightTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file 'layout_content_search_sub_list_item.xml'.
 */
public final class LayoutContentSearchSubListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SingleLineFlexboxLayout labelsLayout;

  /**
   * The three ContentSearchHighlightTextView fields share one class and differ only by the id each
   * is looked up under. bind casts all three, so each of those ids must carry that class.
   */
  @NonNull
  public final ContentSearchHighlightTextView tvActivityInfo;

  @NonNull
  public final ContentSearchHighlightTextView tvDescription;

  @NonNull
  public final ContentSearchHighlightTextView tvTitle;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutContentSearchSubListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private LayoutContentSearchSubListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull SingleLineFlexboxLayout labelsLayout,
      @NonNull ContentSearchHighlightTextView tvActivityInfo,
      @NonNull ContentSearchHighlightTextView tvDescription,
      @NonNull ContentSearchHighlightTextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.labelsLayout = labelsLayout;
    this.tvActivityInfo = tvActivityInfo;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public static LayoutContentSearchSubListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Example: if icon and labelsLayout are found and tv_activity_info is absent, id is
    // tv_activity_info at the break, and tv_description and tv_title are skipped.
    missingId: {
      id = ViewIds5.icon;
      // The lookup searches the views below the root at any depth, but never the root itself.
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds5.labelsLayout;
      SingleLineFlexboxLayout labelsLayout = (SingleLineFlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelsLayout == null) {
        break missingId;
      }

      id = ViewIds5.tv_activity_info;
      ContentSearchHighlightTextView tvActivityInfo = (ContentSearchHighlightTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivityInfo == null) {
        break missingId;
      }

      id = ViewIds5.tv_description;
      ContentSearchHighlightTextView tvDescription = (ContentSearchHighlightTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds5.tv_title;
      ContentSearchHighlightTextView tvTitle = (ContentSearchHighlightTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutContentSearchSubListItemBinding((ConstraintLayout) rootView, icon,
          labelsLayout, tvActivityInfo, tvDescription, tvTitle);
    }
    // Turns the failing int id into its resource name for the message; the null below is returned
    // only if fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static LayoutContentSearchSubListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here. Attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_content_search_sub_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
