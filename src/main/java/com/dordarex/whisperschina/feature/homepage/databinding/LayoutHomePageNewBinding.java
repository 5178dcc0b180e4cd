/*
 * Binds the layout_home_page_new tree: a ConstraintLayout root and twelve required children. Among
 * them are a ViewPager2, two TabLayouts, a Toolbar, a MarketingCampaignEntranceView and a
 * HomePagePopUpView. Both inflate overloads end in bind, which looks the twelve ids up one by one
 * in a fixed order and reaches the private constructor only when every one resolves. The first
 * missing id stops the lookups and is reported by resource name through BindingFailures.fail, so
 * no binding is built with any child unresolved. References are final and belong to the one
 * inflated tree.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dordarex.whisperschina.feature.homepage.view.HomePagePopUpView;
import com.dordarex.whisperschina.feature.homepage.view.MarketingCampaignEntranceView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file 'layout_home_page_new.xml'.
 */
public final class LayoutHomePageNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout root
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarketingCampaignEntranceView entryMarketingCampaign;

  @NonNull
  public final ViewPager2 homepageViewPager;

  @NonNull
  public final ImageView icContentSearch;

  @NonNull
  public final ImageView imageWhispersTip;

  @NonNull
  public final LinearLayout layoutMainTabs;

  /**
   * lineTabs and mainTabs are both TabLayouts taken from separate ids, with lineTabs looked up
   * before mainTabs.
   */
  @NonNull
  public final TabLayout lineTabs;

  @NonNull
  public final TabLayout mainTabs;

  /**
   * Plain View, so its lookup in bind has no cast.
   */
  @NonNull
  public final View notifyPointRed;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final Toolbar toolbarHomepage;

  @NonNull
  public final HomePagePopUpView viewPopup;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given parent-derived layout params.
   */
  public static LayoutHomePageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Takes all thirteen views in the same order bind resolves them. It is private, so bind is the
   * only way to build an instance.
   */
  private LayoutHomePageNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarketingCampaignEntranceView entryMarketingCampaign,
      @NonNull ViewPager2 homepageViewPager, @NonNull ImageView icContentSearch,
      @NonNull ImageView imageWhispersTip, @NonNull LinearLayout layoutMainTabs,
      @NonNull TabLayout lineTabs, @NonNull TabLayout mainTabs, @NonNull View notifyPointRed,
      @NonNull LinearLayout rightLayout, @NonNull RelativeLayout rlNotification,
      @NonNull Toolbar toolbarHomepage, @NonNull HomePagePopUpView viewPopup) {
    this.rootView = rootView;
    this.entryMarketingCampaign = entryMarketingCampaign;
    this.homepageViewPager = homepageViewPager;
    this.icContentSearch = icContentSearch;
    this.imageWhispersTip = imageWhispersTip;
    this.layoutMainTabs = layoutMainTabs;
    this.lineTabs = lineTabs;
    this.mainTabs = mainTabs;
    this.notifyPointRed = notifyPointRed;
    this.rightLayout = rightLayout;
    this.rlNotification = rlNotification;
    this.toolbarHomepage = toolbarHomepage;
    this.viewPopup = viewPopup;
  }

  public static LayoutHomePageNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // findChildViewById searches below the root at any depth, so these views need not be direct
    // children; the root itself is never matched.
    missingId: {
      id = ViewIds5.entry_marketing_campaign;
      // Each cast assumes the layout declares that class under the id; another class there fails
      // with a ClassCastException before the null check.
      MarketingCampaignEntranceView entryMarketingCampaign = (MarketingCampaignEntranceView) ViewBindings.findChildViewById(rootView, id);
      if (entryMarketingCampaign == null) {
        break missingId;
      }

      id = ViewIds5.homepageViewPager;
      ViewPager2 homepageViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (homepageViewPager == null) {
        break missingId;
      }

      id = ViewIds5.ic_content_search;
      ImageView icContentSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icContentSearch == null) {
        break missingId;
      }

      id = ViewIds5.image_whispers_tip;
      ImageView imageWhispersTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageWhispersTip == null) {
        break missingId;
      }

      id = ViewIds5.layout_main_tabs;
      LinearLayout layoutMainTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMainTabs == null) {
        break missingId;
      }

      // Example: if the first five lookups succeed and lineTabs is absent, id holds lineTabs at
      // the break. The message names it, and the six later ids are never looked up.
      id = ViewIds5.lineTabs;
      TabLayout lineTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineTabs == null) {
        break missingId;
      }

      id = ViewIds5.mainTabs;
      TabLayout mainTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainTabs == null) {
        break missingId;
      }

      id = ViewIds5.notify_point_red;
      View notifyPointRed = ViewBindings.findChildViewById(rootView, id);
      if (notifyPointRed == null) {
        break missingId;
      }

      id = ViewIds5.rightLayout;
      LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = ViewIds5.rl_notification;
      RelativeLayout rlNotification = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = ViewIds5.toolbarHomepage;
      Toolbar toolbarHomepage = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarHomepage == null) {
        break missingId;
      }

      id = ViewIds5.viewPopup;
      HomePagePopUpView viewPopup = (HomePagePopUpView) ViewBindings.findChildViewById(rootView, id);
      if (viewPopup == null) {
        break missingId;
      }

      return new LayoutHomePageNewBinding((ConstraintLayout) rootView, entryMarketingCampaign,
          homepageViewPager, icContentSearch, imageWhispersTip, layoutMainTabs, lineTabs, mainTabs,
          notifyPointRed, rightLayout, rlNotification, toolbarHomepage, viewPopup);
    }
    // getResourceName expands the failing id into package:type/name for the message; the null
    // return is reached only if fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static LayoutHomePageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root parent-derived layout params. addView
    // then attaches only on request and needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.layout_home_page_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
