/*
 * Wraps the account settings layout: a LinearLayoutCompat root holding a Toolbar, a title TextView
 * and three RelativeLayout rows. The three-argument inflate creates the tree and optionally
 * attaches it. bind then resolves the five children in declaration order and builds the binding
 * only when every one is present.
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

public final class FragmentAccountSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The cast in bind requires the element at rl_setting_delete_account to be a RelativeLayout or a
   * subclass.
   */
  @NonNull
  public final RelativeLayout rlSettingDeleteAccount;

  @NonNull
  public final RelativeLayout rlSettingModifyPassword;

  @NonNull
  public final RelativeLayout rlSettingSwitchPhone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private FragmentAccountSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout rlSettingDeleteAccount,
      @NonNull RelativeLayout rlSettingModifyPassword,
      @NonNull RelativeLayout rlSettingSwitchPhone, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlSettingDeleteAccount = rlSettingDeleteAccount;
    this.rlSettingModifyPassword = rlSettingModifyPassword;
    this.rlSettingSwitchPhone = rlSettingSwitchPhone;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added with
    // addView afterwards, so the binding's root is the layout itself and not parent.
    View root = inflater.inflate(LayoutIds.fragment_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.rl_setting_delete_account;
      RelativeLayout rlSettingDeleteAccount = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSettingDeleteAccount == null) {
        break missingId;
      }

      id = ViewIds.rl_setting_modify_password;
      RelativeLayout rlSettingModifyPassword = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSettingModifyPassword == null) {
        break missingId;
      }

      id = ViewIds.rl_setting_switch_phone;
      RelativeLayout rlSettingSwitchPhone = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSettingSwitchPhone == null) {
        break missingId;
      }

      // Other layouts in this package bind ViewIds.toolbar too; findChildViewById searches only
      // rootView's descendants, so the toolbar found belongs to this layout.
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

      // The root is cast to LinearLayoutCompat, so passing any other root type to bind throws
      // ClassCastException before a binding exists.
      return new FragmentAccountSettingsBinding((LinearLayoutCompat) rootView,
          rlSettingDeleteAccount, rlSettingModifyPassword, rlSettingSwitchPhone, toolbar, tvTitle);
    }
    // Example: a layout lacking rl_setting_switch_phone passes the first two lookups, breaks on
    // the third and names rl_setting_switch_phone; toolbar and tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
