/*
 * Gives typed access to the eleven child views of the LayoutIds.fragment_delivery_information
 * layout, whose root is a RelativeLayout. The views are a ScrollView, two LinearLayouts, a
 * toolbar, a BlurryLinearLayoutView, a title text, a confirm button and four project-specific view
 * classes. inflate produces the root and hands it to bind, which finds each view by id in a fixed
 * order and stops at the first one missing. Only after every lookup succeeds does the private
 * constructor store the views in public final fields.
 */
package com.dordarex.whisperschina.feature.luckydraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.feature.luckydraw.main.view.DeliveryRemarkView;
import com.dordarex.whisperschina.feature.luckydraw.main.view.DeliveryUserInfoView;
import com.dordarex.whisperschina.feature.luckydraw.main.view.LuckyDrawPrizeHeaderView;
import com.dordarex.whisperschina.feature.luckydraw.main.view.LuckyDrawPrizeInfoView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants;
import androidx.viewbinding.ViewBinding;

public final class FragmentDeliveryInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An androidx.appcompat AppCompatButton, not a project button class as in the edit bindings.
   */
  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * The four custom views below are found like any other view. bind does not construct or
   * configure them, as they already exist in the inflated tree.
   */
  @NonNull
  public final LuckyDrawPrizeHeaderView deliveryHeader;

  @NonNull
  public final LuckyDrawPrizeInfoView deliveryPrizeInfo;

  @NonNull
  public final DeliveryRemarkView deliveryRemark;

  @NonNull
  public final DeliveryUserInfoView deliveryUserInfo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDeliveryContainer;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The same BlurryLinearLayoutView class that the homepage toast binding exposes as blur.
   */
  @NonNull
  public final BlurryLinearLayoutView toolbarContainer;

  @NonNull
  public final TextView tvDeliveryTitle;

  /**
   * Private; bind is the only caller, and it passes views already checked non-null.
   */
  private FragmentDeliveryInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull LuckyDrawPrizeHeaderView deliveryHeader,
      @NonNull LuckyDrawPrizeInfoView deliveryPrizeInfo, @NonNull DeliveryRemarkView deliveryRemark,
      @NonNull DeliveryUserInfoView deliveryUserInfo, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDeliveryContainer, @NonNull ScrollView scrollview,
      @NonNull Toolbar toolbar, @NonNull BlurryLinearLayoutView toolbarContainer,
      @NonNull TextView tvDeliveryTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.deliveryHeader = deliveryHeader;
    this.deliveryPrizeInfo = deliveryPrizeInfo;
    this.deliveryRemark = deliveryRemark;
    this.deliveryUserInfo = deliveryUserInfo;
    this.llBottom = llBottom;
    this.llDeliveryContainer = llDeliveryContainer;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvDeliveryTitle = tvDeliveryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the new root parent-based layout params while
    // keeping it the return value, which bind requires.
    View root = inflater.inflate(LayoutIds.fragment_delivery_information, parent, false);
    // Attaching here needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryInformationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // Each step sets id before its lookup. If btn_confirm is found but delivery_header is not,
      // the block exits with id equal to ViewIdConstants.delivery_header.
      id = ViewIdConstants.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIdConstants.delivery_header;
      LuckyDrawPrizeHeaderView deliveryHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryHeader == null) {
        break missingId;
      }

      id = ViewIdConstants.delivery_prize_info;
      LuckyDrawPrizeInfoView deliveryPrizeInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrizeInfo == null) {
        break missingId;
      }

      id = ViewIdConstants.delivery_remark;
      DeliveryRemarkView deliveryRemark = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRemark == null) {
        break missingId;
      }

      id = ViewIdConstants.delivery_user_info;
      DeliveryUserInfoView deliveryUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryUserInfo == null) {
        break missingId;
      }

      id = ViewIdConstants.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIdConstants.ll_delivery_container;
      LinearLayout llDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryContainer == null) {
        break missingId;
      }

      // A mismatch between this type and the layout's view class throws ClassCastException at the
      // assignment, not a missing-view failure.
      id = ViewIdConstants.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = ViewIdConstants.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIdConstants.toolbar_container;
      BlurryLinearLayoutView toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_delivery_title;
      TextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the RelativeLayout cast fails with ClassCastException for
      // any other root type.
      return new FragmentDeliveryInformationBinding((RelativeLayout) rootView, btnConfirm,
          deliveryHeader, deliveryPrizeInfo, deliveryRemark, deliveryUserInfo, llBottom,
          llDeliveryContainer, scrollview, toolbar, toolbarContainer, tvDeliveryTitle);
    }
    // Runs only after a break, naming the first missing view by its resource name rather than its
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "+(missingId));
    return null;
  }
}
