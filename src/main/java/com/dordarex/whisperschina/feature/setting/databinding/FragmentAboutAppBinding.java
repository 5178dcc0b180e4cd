/*
 * Gives the about-app screen typed access to its LinearLayoutCompat root and eleven named
 * children: the app icon, name and version, the icp entry icon, number and container, a
 * personal-items container, three RelativeLayout rows and the toolbar. Either inflate overload
 * ends in bind, which can also wrap an already inflated view. bind checks each child in
 * declaration order and builds the holder only if all eleven are present. At the first absent
 * child it stops and reports that id by resource name. The holder only stores references; it sets
 * no text and attaches no listeners.
 */
package com.dordarex.whisperschina.feature.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.imageview.ShapeableImageView;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewResourceIds;

public final class FragmentAboutAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView icpEntryIcon;

  @NonNull
  public final TextView icpNum;

  @NonNull
  public final LinearLayoutCompat layoutIcp;

  @NonNull
  public final LinearLayoutCompat layoutPersonalItems;

  @NonNull
  public final RelativeLayout rlSettingLicense;

  @NonNull
  public final RelativeLayout rlSettingOperatorQalification;

  @NonNull
  public final RelativeLayout rlSettingTermCondition;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAboutAppBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView appIcon, @NonNull TextView appName, @NonNull TextView appVersion,
      @NonNull ImageView icpEntryIcon, @NonNull TextView icpNum,
      @NonNull LinearLayoutCompat layoutIcp, @NonNull LinearLayoutCompat layoutPersonalItems,
      @NonNull RelativeLayout rlSettingLicense,
      @NonNull RelativeLayout rlSettingOperatorQalification,
      @NonNull RelativeLayout rlSettingTermCondition, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appVersion = appVersion;
    this.icpEntryIcon = icpEntryIcon;
    this.icpNum = icpNum;
    this.layoutIcp = layoutIcp;
    this.layoutPersonalItems = layoutPersonalItems;
    this.rlSettingLicense = rlSettingLicense;
    this.rlSettingOperatorQalification = rlSettingOperatorQalification;
    this.rlSettingTermCondition = rlSettingTermCondition;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only parent's layout params are used here. The actual attach is the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can name it.
    int id;
    // The lookup order decides which failure is reported. If app_version and toolbar are both
    // absent, the block exits at app_version with id set to ViewResourceIds.app_version, and
    // toolbar is never checked.
    missingId: {
      id = ViewResourceIds.app_icon;
      // Each cast assumes the id sits on a view of that class in the layout. A view of another
      // class under the same id throws ClassCastException rather than taking the missing-view
      // path.
      ShapeableImageView appIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = ViewResourceIds.app_name;
      TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = ViewResourceIds.app_version;
      TextView appVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = ViewResourceIds.icp_entry_icon;
      ImageView icpEntryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icpEntryIcon == null) {
        break missingId;
      }

      id = ViewResourceIds.icp_num;
      TextView icpNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (icpNum == null) {
        break missingId;
      }

      id = ViewResourceIds.layout_icp;
      LinearLayoutCompat layoutIcp = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutIcp == null) {
        break missingId;
      }

      id = ViewResourceIds.layout_personal_items;
      LinearLayoutCompat layoutPersonalItems =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalItems == null) {
        break missingId;
      }

      id = ViewResourceIds.rl_setting_license;
      RelativeLayout rlSettingLicense = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSettingLicense == null) {
        break missingId;
      }

      id = ViewResourceIds.rl_setting_operator_qalification;
      RelativeLayout rlSettingOperatorQalification =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSettingOperatorQalification == null) {
        break missingId;
      }

      id = ViewResourceIds.rl_setting_term_condition;
      RelativeLayout rlSettingTermCondition = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSettingTermCondition == null) {
        break missingId;
      }

      id = ViewResourceIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eleven lookups succeeded to get here. The root must still be a LinearLayoutCompat for
      // this cast to pass.
      return new FragmentAboutAppBinding((LinearLayoutCompat) rootView, appIcon, appName,
          appVersion, icpEntryIcon, icpNum, layoutIcp, layoutPersonalItems, rlSettingLicense,
          rlSettingOperatorQalification, rlSettingTermCondition, toolbar);
    }
    // id names the lookup that failed, and getResourceName turns it into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
