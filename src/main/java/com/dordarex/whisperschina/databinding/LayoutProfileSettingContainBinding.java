/*
 * Binds the profile settings container: a LinearLayoutCompat root holding eight RelativeLayout
 * rows, for events, feedback, guide, help, my-like, orders, rsa and setting. inflate creates
 * layout_profile_setting_contain and passes its root to bind, and bind can also be applied to a
 * root inflated elsewhere. bind finds each row by id in that alphabetical order and constructs an
 * instance only when all eight exist, so code can attach listeners to any row without null checks.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutProfileSettingContainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout rlProfileEvents;

  @NonNull
  public final RelativeLayout rlProfileFeedback;

  @NonNull
  public final RelativeLayout rlProfileGuide;

  @NonNull
  public final RelativeLayout rlProfileHelp;

  @NonNull
  public final RelativeLayout rlProfileMyLike;

  @NonNull
  public final RelativeLayout rlProfileOrders;

  @NonNull
  public final RelativeLayout rlProfileRsa;

  @NonNull
  public final RelativeLayout rlProfileSetting;

  /**
   * Private constructor; bind is its only caller and passes rows already found.
   */
  private LayoutProfileSettingContainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout rlProfileEvents, @NonNull RelativeLayout rlProfileFeedback,
      @NonNull RelativeLayout rlProfileGuide, @NonNull RelativeLayout rlProfileHelp,
      @NonNull RelativeLayout rlProfileMyLike, @NonNull RelativeLayout rlProfileOrders,
      @NonNull RelativeLayout rlProfileRsa, @NonNull RelativeLayout rlProfileSetting) {
    this.rootView = rootView;
    this.rlProfileEvents = rlProfileEvents;
    this.rlProfileFeedback = rlProfileFeedback;
    this.rlProfileGuide = rlProfileGuide;
    this.rlProfileHelp = rlProfileHelp;
    this.rlProfileMyLike = rlProfileMyLike;
    this.rlProfileOrders = rlProfileOrders;
    this.rlProfileRsa = rlProfileRsa;
    this.rlProfileSetting = rlProfileSetting;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  public static LayoutProfileSettingContainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutProfileSettingContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while attach stays false, so inflate returns this
    // layout's root; attaching happens through addView afterwards, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_profile_setting_contain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutProfileSettingContainBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break out of this block leaves id on the earliest missing
    // row. For example, if rl_profile_help and rl_profile_rsa are both absent, help is checked
    // fourth and rsa seventh, so the message names rl_profile_help and the later rows are not
    // checked.
    missingId: {
      id = ViewIds.rl_profile_events;
      // Each row is cast to RelativeLayout; a view of another class under one of these ids throws
      // ClassCastException instead of reaching the missing-view path.
      RelativeLayout rlProfileEvents = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProfileEvents == null) {
        break missingId;
      }

      id = ViewIds.rl_profile_feedback;
      RelativeLayout rlProfileFeedback = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProfileFeedback == null) {
        break missingId;
      }

      id = ViewIds.rl_profile_guide;
      RelativeLayout rlProfileGuide = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProfileGuide == null) {
        break missingId;
      }

      id = ViewIds.rl_profile_help;
      RelativeLayout rlProfileHelp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProfileHelp == null) {
        break missingId;
      }

      id = ViewIds.rl_profile_my_like;
      RelativeLayout rlProfileMyLike = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProfileMyLike == null) {
        break missingId;
      }

      id = ViewIds.rl_profile_orders;
      RelativeLayout rlProfileOrders = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProfileOrders == null) {
        break missingId;
      }

      id = ViewIds.rl_profile_rsa;
      RelativeLayout rlProfileRsa = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProfileRsa == null) {
        break missingId;
      }

      id = ViewIds.rl_profile_setting;
      RelativeLayout rlProfileSetting = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProfileSetting == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayoutCompat.
      return new LayoutProfileSettingContainBinding((LinearLayoutCompat) rootView, rlProfileEvents,
          rlProfileFeedback, rlProfileGuide, rlProfileHelp, rlProfileMyLike, rlProfileOrders,
          rlProfileRsa, rlProfileSetting);
    }
    // Reached only by breaking out of the labeled block; getResourceName turns the numeric id into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
