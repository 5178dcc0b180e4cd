/*
 * Binds the vertical homepage section, which has the most children in this package. These are
 * three Groups, a Guideline, two Spaces, three cover images with matching title texts and shade
 * views, a detail text, an explore button, a SingleLineFlexboxLayout tab list and a title. inflate
 * creates the tree from the layout resource and delegates to bind. bind resolves nineteen ids one
 * by one and constructs the binding only if none is missing. The instance keeps the root and all
 * nineteen views as final references, so callers reach them without further lookups while the tree
 * is alive.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.dordarex.whisperschina.core.base.baseview.SingleLineFlexboxLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class LayoutSectionVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupCover;

  @NonNull
  public final Group groupLeft;

  @NonNull
  public final Group groupRight;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final ImageView verticalCoverLeft;

  @NonNull
  public final ImageView verticalCoverMain;

  @NonNull
  public final ImageView verticalCoverRight;

  @NonNull
  public final View verticalCoverShade;

  @NonNull
  public final TextView verticalCoverTitle;

  @NonNull
  public final TextView verticalCoverTitleLeft;

  @NonNull
  public final TextView verticalCoverTitleRight;

  @NonNull
  public final TextView verticalDetail;

  @NonNull
  public final Button verticalExploreMore;

  @NonNull
  public final View verticalShadeLeft;

  @NonNull
  public final View verticalShadeRight;

  @NonNull
  public final SingleLineFlexboxLayout verticalTabList;

  @NonNull
  public final TextView verticalTitle;

  private LayoutSectionVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupCover, @NonNull Group groupLeft, @NonNull Group groupRight,
      @NonNull Guideline guideLine, @NonNull Space space, @NonNull Space space2,
      @NonNull ImageView verticalCoverLeft, @NonNull ImageView verticalCoverMain,
      @NonNull ImageView verticalCoverRight, @NonNull View verticalCoverShade,
      @NonNull TextView verticalCoverTitle, @NonNull TextView verticalCoverTitleLeft,
      @NonNull TextView verticalCoverTitleRight, @NonNull TextView verticalDetail,
      @NonNull Button verticalExploreMore, @NonNull View verticalShadeLeft,
      @NonNull View verticalShadeRight, @NonNull SingleLineFlexboxLayout verticalTabList,
      @NonNull TextView verticalTitle) {
    this.rootView = rootView;
    this.groupCover = groupCover;
    this.groupLeft = groupLeft;
    this.groupRight = groupRight;
    this.guideLine = guideLine;
    this.space = space;
    this.space2 = space2;
    this.verticalCoverLeft = verticalCoverLeft;
    this.verticalCoverMain = verticalCoverMain;
    this.verticalCoverRight = verticalCoverRight;
    this.verticalCoverShade = verticalCoverShade;
    this.verticalCoverTitle = verticalCoverTitle;
    this.verticalCoverTitleLeft = verticalCoverTitleLeft;
    this.verticalCoverTitleRight = verticalCoverTitleRight;
    this.verticalDetail = verticalDetail;
    this.verticalExploreMore = verticalExploreMore;
    this.verticalShadeLeft = verticalShadeLeft;
    this.verticalShadeRight = verticalShadeRight;
    this.verticalTabList = verticalTabList;
    this.verticalTitle = verticalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is returned unattached.
    // The caller must add it somewhere.
    return inflate(inflater, null, false); }

  @NonNull
  public static LayoutSectionVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater does not attach the view itself.
    // attachToParent then decides whether addView runs, and a true value needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_section_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionVerticalBinding bind(@NonNull View rootView) {
    int id;
    // A failed check at any of the nineteen steps breaks to the code after this block. Later
    // lookups are skipped and no partial binding is returned.
    missingId: {
      id = ViewIds5.group_cover;
      // Group is a ConstraintLayout helper but is found by id like any other child. The assignment
      // casts the generic result, so a non-Group view under this id throws ClassCastException.
      Group groupCover = ViewBindings.findChildViewById(rootView, id);
      if (groupCover == null) {
        break missingId;
      }

      id = ViewIds5.group_left;
      Group groupLeft = ViewBindings.findChildViewById(rootView, id);
      if (groupLeft == null) {
        break missingId;
      }

      id = ViewIds5.group_right;
      Group groupRight = ViewBindings.findChildViewById(rootView, id);
      if (groupRight == null) {
        break missingId;
      }

      id = ViewIds5.guide_line;
      // The Guideline is required as well. A layout without guide_line fails binding even though a
      // guideline draws nothing.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = ViewIds5.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds5.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = ViewIds5.vertical_cover_left;
      ImageView verticalCoverLeft = ViewBindings.findChildViewById(rootView, id);
      if (verticalCoverLeft == null) {
        break missingId;
      }

      id = ViewIds5.vertical_cover_main;
      ImageView verticalCoverMain = ViewBindings.findChildViewById(rootView, id);
      if (verticalCoverMain == null) {
        break missingId;
      }

      id = ViewIds5.vertical_cover_right;
      ImageView verticalCoverRight = ViewBindings.findChildViewById(rootView, id);
      if (verticalCoverRight == null) {
        break missingId;
      }

      id = ViewIds5.vertical_cover_shade;
      // The shade views are typed as plain View, so any view class with these ids passes the cast.
      View verticalCoverShade = ViewBindings.findChildViewById(rootView, id);
      if (verticalCoverShade == null) {
        break missingId;
      }

      id = ViewIds5.vertical_cover_title;
      TextView verticalCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (verticalCoverTitle == null) {
        break missingId;
      }

      id = ViewIds5.vertical_cover_title_left;
      TextView verticalCoverTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (verticalCoverTitleLeft == null) {
        break missingId;
      }

      id = ViewIds5.vertical_cover_title_right;
      TextView verticalCoverTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (verticalCoverTitleRight == null) {
        break missingId;
      }

      id = ViewIds5.vertical_detail;
      TextView verticalDetail = ViewBindings.findChildViewById(rootView, id);
      if (verticalDetail == null) {
        break missingId;
      }

      id = ViewIds5.vertical_explore_more;
      Button verticalExploreMore = ViewBindings.findChildViewById(rootView, id);
      if (verticalExploreMore == null) {
        break missingId;
      }

      id = ViewIds5.vertical_shade_left;
      View verticalShadeLeft = ViewBindings.findChildViewById(rootView, id);
      if (verticalShadeLeft == null) {
        break missingId;
      }

      id = ViewIds5.vertical_shade_right;
      View verticalShadeRight = ViewBindings.findChildViewById(rootView, id);
      if (verticalShadeRight == null) {
        break missingId;
      }

      id = ViewIds5.vertical_tab_list;
      // SingleLineFlexboxLayout is a custom view class, so the layout must declare exactly that
      // class, or a subclass, under vertical_tab_list. Otherwise the cast on this assignment
      // fails.
      SingleLineFlexboxLayout verticalTabList = ViewBindings.findChildViewById(rootView, id);
      if (verticalTabList == null) {
        break missingId;
      }

      id = ViewIds5.vertical_title;
      TextView verticalTitle = ViewBindings.findChildViewById(rootView, id);
      if (verticalTitle == null) {
        break missingId;
      }

      // The root is cast without a check of its own. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all nineteen lookups have passed.
      return new LayoutSectionVerticalBinding((ConstraintLayout) rootView, groupCover, groupLeft,
          groupRight, guideLine, space, space2, verticalCoverLeft, verticalCoverMain,
          verticalCoverRight, verticalCoverShade, verticalCoverTitle, verticalCoverTitleLeft,
          verticalCoverTitleRight, verticalDetail, verticalExploreMore, verticalShadeLeft,
          verticalShadeRight, verticalTabList, verticalTitle);
    }
    // The lookup order decides which id is reported. For example, if group_left and vertical_title
    // are both missing, the message names group_left, because it is checked third and the block
    // exits there.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null; }
}
