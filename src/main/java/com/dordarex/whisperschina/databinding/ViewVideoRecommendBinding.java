/*
 * Binds the view_video_recommend layout and keeps typed references to eleven children: two Groups,
 * image views, a LinearLayout, a RecyclerView, an RRSecondaryButton and two TextViews. inflate
 * inflates the layout, optionally attaches it to parent, and passes the root to bind. bind looks
 * up each ID in a fixed order and creates the object only if all are found, so every public field
 * is non-null once an instance exists. On the first missing ID it reports that resource name
 * through BindingFailures and builds nothing.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.uikit.button.RRSecondaryButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewVideoRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, as is groupTitle, draws nothing; its visibility is applied to every
   * view it references in the layout.
   */
  @NonNull
  public final Group groupThumb;

  @NonNull
  public final Group groupTitle;

  @NonNull
  public final ImageView ivThumbDown;

  @NonNull
  public final ImageView ivThumbUp;

  /**
   * Typed as a FrameLayout despite its name; the lookup below casts to FrameLayout, so the view
   * with this ID must be one.
   */
  @NonNull
  public final FrameLayout ivVideoBack;

  @NonNull
  public final ImageView ivVideoSave;

  @NonNull
  public final LinearLayout llThumbIv;

  /**
   * bind sets no adapter or layout manager on this RecyclerView; the caller must supply both
   * before any items are shown.
   */
  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RRSecondaryButton tvReplay;

  @NonNull
  public final TextView tvThumbTips;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ViewVideoRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupThumb, @NonNull Group groupTitle, @NonNull ImageView ivThumbDown,
      @NonNull ImageView ivThumbUp, @NonNull FrameLayout ivVideoBack, @NonNull ImageView ivVideoSave,
      @NonNull LinearLayout llThumbIv, @NonNull RecyclerView rvRecommend,
      @NonNull RRSecondaryButton tvReplay, @NonNull TextView tvThumbTips,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.groupThumb = groupThumb;
    this.groupTitle = groupTitle;
    this.ivThumbDown = ivThumbDown;
    this.ivThumbUp = ivThumbUp;
    this.ivVideoBack = ivVideoBack;
    this.ivVideoSave = ivVideoSave;
    this.llThumbIv = llThumbIv;
    this.rvRecommend = rvRecommend;
    this.tvReplay = tvReplay;
    this.tvThumbTips = tvThumbTips;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams of the parent's type
    // for the root.
    View root = inflater.inflate(LayoutIds.view_video_recommend, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ViewVideoRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    // After a break, id holds the ID being looked up when it failed: if groupThumb and groupTitle
    // are found but iv_thumb_down is not, the message names iv_thumb_down and later IDs are not
    // checked.
    missingId: {
      id = ViewIds.groupThumb;
      Group groupThumb = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupThumb == null) {
        break missingId;
      }

      id = ViewIds.groupTitle;
      Group groupTitle = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_thumb_down;
      ImageView ivThumbDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbDown == null) {
        break missingId;
      }

      id = ViewIds.iv_thumb_up;
      ImageView ivThumbUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbUp == null) {
        break missingId;
      }

      id = ViewIds.iv_video_back;
      FrameLayout ivVideoBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBack == null) {
        break missingId;
      }

      id = ViewIds.iv_video_save;
      ImageView ivVideoSave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSave == null) {
        break missingId;
      }

      id = ViewIds.ll_thumb_iv;
      LinearLayout llThumbIv = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llThumbIv == null) {
        break missingId;
      }

      id = ViewIds.rv_recommend;
      RecyclerView rvRecommend = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = ViewIds.tv_replay;
      // The cast throws ClassCastException if the view with this ID is not an RRSecondaryButton;
      // only an absent view goes through the missing-ID path.
      RRSecondaryButton tvReplay = (RRSecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = ViewIds.tv_thumb_tips;
      TextView tvThumbTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThumbTips == null) {
        break missingId;
      }

      id = ViewIds.tv_video_title;
      TextView tvVideoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root must be a
      // ConstraintLayout for the cast.
      return new ViewVideoRecommendBinding((ConstraintLayout) rootView, groupThumb, groupTitle,
          ivThumbDown, ivThumbUp, ivVideoBack, ivVideoSave, llThumbIv, rvRecommend, tvReplay,
          tvThumbTips, tvVideoTitle);
    }
    // The resource name, not the raw number, goes into the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally, so bind's result must be null-checked in that case.
    return null;
  }
}
