/*
 * Binds the view tree of LayoutIds.fragment_settings, whose root must be a LinearLayoutCompat, to
 * a holder exposing ten child views: one LinearLayoutCompat, seven RelativeLayout rows, a Toolbar
 * and a TextView. Callers go through inflate, which builds the tree and delegates to bind, or call
 * bind directly on a tree inflated elsewhere. bind resolves the children in a fixed order and
 * constructs the holder only when all are found; otherwise it hands the first missing id's name to
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayoutCompat because bind casts the root to that class;
   * callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layoutPersonalItems;

  @NonNull
  public final RelativeLayout rlPersonalInfoCollectionFrequency;

  @NonNull
  public final RelativeLayout rlSettingAboutApp;

  @NonNull
  public final RelativeLayout rlSettingAccountSetting;

  @NonNull
  public final RelativeLayout rlSettingDebugEntry;

  @NonNull
  public final RelativeLayout rlSettingMyData;

  @NonNull
  public final RelativeLayout rlSettingMyPrivacy;

  @NonNull
  public final RelativeLayout rlSettingNotification;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private FragmentSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutPersonalItems,
      @NonNull RelativeLayout rlPersonalInfoCollectionFrequency,
      @NonNull RelativeLayout rlSettingAboutApp,
      @NonNull RelativeLayout rlSettingAccountSetting, @NonNull RelativeLayout rlSettingDebugEntry,
      @NonNull RelativeLayout rlSettingMyData, @NonNull RelativeLayout rlSettingMyPrivacy,
      @NonNull RelativeLayout rlSettingNotification, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutPersonalItems = layoutPersonalItems;
    this.rlPersonalInfoCollectionFrequency = rlPersonalInfoCollectionFrequency;
    this.rlSettingAboutApp = rlSettingAboutApp;
    this.rlSettingAccountSetting = rlSettingAccountSetting;
    this.rlSettingDebugEntry = rlSettingDebugEntry;
    this.rlSettingMyData = rlSettingMyData;
    this.rlSettingMyPrivacy = rlSettingMyPrivacy;
    this.rlSettingNotification = rlSettingNotification;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is created with no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params suit it; attachToRoot stays false so inflate
    // returns the new root, not the parent, and the root is added by hand below when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup: a break skips the return at
    // the end and leaves id set to the view that could not be found.
    missingId: {
      id = ViewIds.layout_personal_items;
      // findChildViewById looks only among the descendants of rootView and returns null on no
      // match; a view found under the id but of another class makes the cast throw
      // ClassCastException rather than taking the missing-id path.
      LinearLayoutCompat layoutPersonalItems = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalItems == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the snake-case ids around it, so a rename in the
      // layout must keep the same spelling here.
      id = ViewIds.rlPersonalInfoCollectionFrequency;
      RelativeLayout rlPersonalInfoCollectionFrequency = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalInfoCollectionFrequency == null) {
        break missingId;
      }

      id = ViewIds.rl_setting_about_app;
      RelativeLayout rlSettingAboutApp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSettingAboutApp == null) {
        break missingId;
      }

      id = ViewIds.rl_setting_account_setting;
      RelativeLayout rlSettingAccountSetting = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSettingAccountSetting == null) {
        break missingId;
      }

      id = ViewIds.rl_setting_debug_entry;
      RelativeLayout rlSettingDebugEntry = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSettingDebugEntry == null) {
        break missingId;
      }

      id = ViewIds.rl_setting_my_data;
      RelativeLayout rlSettingMyData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSettingMyData == null) {
        break missingId;
      }

      id = ViewIds.rl_setting_my_privacy;
      RelativeLayout rlSettingMyPrivacy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSettingMyPrivacy == null) {
        break missingId;
      }

      id = ViewIds.rl_setting_notification;
      RelativeLayout rlSettingNotification = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSettingNotification == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is cast here too, so a root that is
      // not a LinearLayoutCompat fails even after every child was found.
      return new FragmentSettingsBinding((LinearLayoutCompat) rootView, layoutPersonalItems,
          rlPersonalInfoCollectionFrequency, rlSettingAboutApp, rlSettingAccountSetting,
          rlSettingDebugEntry, rlSettingMyData, rlSettingMyPrivacy, rlSettingNotification, toolbar,
          tvTitle);
    }
    // Turns the integer id back into its resource name, for example one ending in
    // id/rl_setting_my_data when that row is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
