/*
 * Binds the view tree of LayoutIds.fragment_support to a holder with its ConstraintLayout root and
 * eight children: a LinearLayout, an ImageView, a Toolbar and five TextViews. inflate creates the
 * tree and defers to bind, which looks up each child, stops at the first one missing and reports
 * its resource name through BindingFailures.fail; only a complete set reaches the private
 * constructor.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout rather than a button class, so bind's cast requires the layout to declare this
   * id as a LinearLayout or subclass.
   */
  @NonNull
  public final LinearLayout buttonHotline;

  @NonNull
  public final ImageView iconLogo;

  @NonNull
  public final TextView supportInfo;

  @NonNull
  public final TextView supportInfoList1;

  @NonNull
  public final TextView supportInfoList2;

  @NonNull
  public final TextView supportInfoList3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private FragmentSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonHotline, @NonNull ImageView iconLogo,
      @NonNull TextView supportInfo, @NonNull TextView supportInfoList1,
      @NonNull TextView supportInfoList2, @NonNull TextView supportInfoList3,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonHotline = buttonHotline;
    this.iconLogo = iconLogo;
    this.supportInfo = supportInfo;
    this.supportInfoList1 = supportInfoList1;
    this.supportInfoList2 = supportInfoList2;
    this.supportInfoList3 = supportInfoList3;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than parent, which bind needs;
    // parent still shapes the layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor call and lands on the failure path with id
    // naming the view whose lookup returned null.
    missingId: {
      id = ViewIds.button_hotline;
      LinearLayout buttonHotline = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonHotline == null) {
        break missingId;
      }

      id = ViewIds.icon_logo;
      ImageView iconLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = ViewIds.support_info;
      TextView supportInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportInfo == null) {
        break missingId;
      }

      // The three list TextViews are checked in order 1, 2, 3; if support_info_list2 and
      // support_info_list3 are both absent, only support_info_list2 is reported.
      id = ViewIds.support_info_list1;
      TextView supportInfoList1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportInfoList1 == null) {
        break missingId;
      }

      id = ViewIds.support_info_list2;
      TextView supportInfoList2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportInfoList2 == null) {
        break missingId;
      }

      id = ViewIds.support_info_list3;
      TextView supportInfoList3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportInfoList3 == null) {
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

      // The root cast happens only here, after all eight children were found, so a wrong root
      // class surfaces as ClassCastException rather than a missing-id report.
      return new FragmentSupportBinding((ConstraintLayout) rootView, buttonHotline, iconLogo,
          supportInfo, supportInfoList1, supportInfoList2, supportInfoList3, toolbar, tvTitle);
    }
    // Converts the failing integer id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
