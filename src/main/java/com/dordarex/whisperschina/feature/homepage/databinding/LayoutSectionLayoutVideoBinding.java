/*
 * Binds the video homepage section: a VideoBackgroundView, an explore button, two text views, a
 * card RecyclerView, two spacers, a background view and a mask image. Callers use inflate for a
 * new tree or bind for one they already hold, and both routes end in the same nine-step lookup.
 * The first child that cannot be found stops the lookup and sends control to a shared failure path
 * instead of the constructor. Otherwise the private constructor stores the root and all nine views
 * once, and the class exposes no way to change them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.feature.homepage.view.video.VideoBackgroundView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class LayoutSectionLayoutVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoBackgroundView backgroundVideo;

  @NonNull
  public final Button exploreMore;

  @NonNull
  public final TextView homepageVideoContentType;

  @NonNull
  public final TextView homepageVideoDescription;

  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ImageView viewMask;

  private LayoutSectionLayoutVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoBackgroundView backgroundVideo, @NonNull Button exploreMore,
      @NonNull TextView homepageVideoContentType, @NonNull TextView homepageVideoDescription,
      @NonNull RecyclerView rvCard, @NonNull Space space, @NonNull Space spaceBottom,
      @NonNull View viewBg, @NonNull ImageView viewMask) {
    this.rootView = rootView;
    this.backgroundVideo = backgroundVideo;
    this.exploreMore = exploreMore;
    this.homepageVideoContentType = homepageVideoContentType;
    this.homepageVideoDescription = homepageVideoDescription;
    this.rvCard = rvCard;
    this.space = space;
    this.spaceBottom = spaceBottom;
    this.viewBg = viewBg;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionLayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false); }

  @NonNull
  public static LayoutSectionLayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives layout params; attaching is left to the
    // caller's flag. A true flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(LayoutIds.layout_section_layout_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionLayoutVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. Whatever value it holds when a break fires identifies
    // the missing view for the message below.
    missingId: {
      id = ViewIds5.backgroundVideo;
      // Each typed assignment casts the generic result of findChildViewById. A view of the wrong
      // class under this id throws ClassCastException rather than reaching the missing-view path.
      VideoBackgroundView backgroundVideo = ViewBindings.findChildViewById(rootView, id);
      if (backgroundVideo == null) {
        break missingId;
      }

      id = ViewIds5.exploreMore;
      Button exploreMore = ViewBindings.findChildViewById(rootView, id);
      if (exploreMore == null) {
        break missingId;
      }

      id = ViewIds5.homepageVideoContentType;
      TextView homepageVideoContentType = ViewBindings.findChildViewById(rootView, id);
      if (homepageVideoContentType == null) {
        break missingId;
      }

      id = ViewIds5.homepageVideoDescription;
      TextView homepageVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (homepageVideoDescription == null) {
        break missingId;
      }

      id = ViewIds5.rvCard;
      RecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      id = ViewIds5.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds5.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = ViewIds5.view_bg;
      // viewBg is typed as plain View, so any view class under this id is accepted without a cast
      // failure.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = ViewIds5.viewMask;
      ImageView viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The root is cast, not looked up, so its type is never checked by the null tests above.
      // Anything other than a ConstraintLayout root throws ClassCastException here.
      return new LayoutSectionLayoutVideoBinding((ConstraintLayout) rootView, backgroundVideo,
          exploreMore, homepageVideoContentType, homepageVideoDescription, rvCard, space,
          spaceBottom, viewBg, viewMask);
    }
    // For example, if rvCard is absent but every earlier lookup succeeded, id still equals
    // ViewIds5.rvCard and its resource name goes into the message. getResourceName throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null; }
}
