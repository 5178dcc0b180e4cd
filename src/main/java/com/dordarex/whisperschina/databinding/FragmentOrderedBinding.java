/*
 * Binds the views of the fragment_ordered layout to typed fields. These include a ComposeView, a
 * media3 PlayerView, a NestedScrollView and a nested binding for an included layout. inflate
 * creates the layout from LayoutIds.fragment_ordered and passes the root to bind, and bind may
 * also be called on a root the caller already has. bind finds twenty-eight children one after
 * another in a fixed order and stops at the first that is absent. Then it turns that child's
 * numeric ID into a resource name and hands a message to BindingFailures.fail. Once built, the
 * object only keeps the references, and getRoot returns the root given to bind.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;

import com.dordarex.whisperschina.core.base.baseview.VehicleNameView;
import com.dordarex.whisperschina.widget.EdgeTransparentView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentOrderedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dealerBtn;

  @NonNull
  public final TextView dealerName;

  @NonNull
  public final TextView dealerPhone;

  @NonNull
  public final LinearLayout detailInfo;

  @NonNull
  public final ImageView digitalBrochureSideImage;

  @NonNull
  public final EdgeTransparentView digitalBrochureSideImageMask;

  @NonNull
  public final TextView disclaimer;

  /**
   * Typed as a plain View, so the divider may be any view class in the layout without a cast
   * failing.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDealerArrow;

  @NonNull
  public final ComposeView journeyView;

  @NonNull
  public final LayoutOrderedCommissionedBinding layoutCommissioned;

  @NonNull
  public final ConstraintLayout layoutConfirmSuccessVideo;

  @NonNull
  public final LinearLayout layoutDiscover;

  @NonNull
  public final LinearLayout layoutOrdered;

  @NonNull
  public final LinearLayout layoutOrderedWelcome;

  @NonNull
  public final TextView orderBrochureTitle;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderIdTitle;

  @NonNull
  public final ConstraintLayout scrollContain;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView sideImage;

  @NonNull
  public final ConstraintLayout sideImageContainer;

  @NonNull
  public final ConstraintLayout statusBar;

  @NonNull
  public final TextView statusBarText;

  @NonNull
  public final TextView tvDiscoverMore;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final LinearLayout userManualBtn;

  @NonNull
  public final VehicleNameView vehicleName;

  @NonNull
  public final PlayerView videoView;

  /**
   * Private, so the only way to get an instance is through bind, which passes every argument only
   * after it has been found non-null.
   */
  private FragmentOrderedBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dealerBtn,
      @NonNull TextView dealerName, @NonNull TextView dealerPhone,
      @NonNull LinearLayout detailInfo, @NonNull ImageView digitalBrochureSideImage,
      @NonNull EdgeTransparentView digitalBrochureSideImageMask, @NonNull TextView disclaimer,
      @NonNull View divider, @NonNull ImageView ivDealerArrow, @NonNull ComposeView journeyView,
      @NonNull LayoutOrderedCommissionedBinding layoutCommissioned,
      @NonNull ConstraintLayout layoutConfirmSuccessVideo, @NonNull LinearLayout layoutDiscover,
      @NonNull LinearLayout layoutOrdered, @NonNull LinearLayout layoutOrderedWelcome,
      @NonNull TextView orderBrochureTitle, @NonNull TextView orderId,
      @NonNull TextView orderIdTitle, @NonNull ConstraintLayout scrollContain,
      @NonNull NestedScrollView scrollView, @NonNull ImageView sideImage,
      @NonNull ConstraintLayout sideImageContainer, @NonNull ConstraintLayout statusBar,
      @NonNull TextView statusBarText, @NonNull TextView tvDiscoverMore,
      @NonNull TextView tvVideoTitle, @NonNull LinearLayout userManualBtn,
      @NonNull VehicleNameView vehicleName, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.dealerBtn = dealerBtn;
    this.dealerName = dealerName;
    this.dealerPhone = dealerPhone;
    this.detailInfo = detailInfo;
    this.digitalBrochureSideImage = digitalBrochureSideImage;
    this.digitalBrochureSideImageMask = digitalBrochureSideImageMask;
    this.disclaimer = disclaimer;
    this.divider = divider;
    this.ivDealerArrow = ivDealerArrow;
    this.journeyView = journeyView;
    this.layoutCommissioned = layoutCommissioned;
    this.layoutConfirmSuccessVideo = layoutConfirmSuccessVideo;
    this.layoutDiscover = layoutDiscover;
    this.layoutOrdered = layoutOrdered;
    this.layoutOrderedWelcome = layoutOrderedWelcome;
    this.orderBrochureTitle = orderBrochureTitle;
    this.orderId = orderId;
    this.orderIdTitle = orderIdTitle;
    this.scrollContain = scrollContain;
    this.scrollView = scrollView;
    this.sideImage = sideImage;
    this.sideImageContainer = sideImageContainer;
    this.statusBar = statusBar;
    this.statusBarText = statusBarText;
    this.tvDiscoverMore = tvDiscoverMore;
    this.tvVideoTitle = tvVideoTitle;
    this.userManualBtn = userManualBtn;
    this.vehicleName = vehicleName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderedBinding inflate(@NonNull LayoutInflater inflater) {
    // Using a null parent and false means no parent layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent forced to false, and the attach happens separately
    // below. That way parent can supply layout params without the inflater adding the view. With
    // attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_ordered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView and casts the result to the field type. A view that has
   * the right ID but a different class throws ClassCastException instead of being reported as
   * missing. The constructor call also requires rootView itself to be a ConstraintLayout.
   */
  public static FragmentOrderedBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named below.
    int id;
    // Every break jumps past the constructor call to the failure code with id still holding the ID
    // that was being searched. For example, if dealerBtn and dealerName are found but dealerPhone
    // is not, id is ViewIds.dealerPhone and none of the later twenty-five lookups run.
    missingId: {
      id = ViewIds.dealerBtn;
      LinearLayout dealerBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dealerBtn == null) {
        break missingId;
      }

      id = ViewIds.dealerName;
      TextView dealerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealerName == null) {
        break missingId;
      }

      id = ViewIds.dealerPhone;
      TextView dealerPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealerPhone == null) {
        break missingId;
      }

      id = ViewIds.detailInfo;
      LinearLayout detailInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailInfo == null) {
        break missingId;
      }

      id = ViewIds.digitalBrochureSideImage;
      ImageView digitalBrochureSideImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (digitalBrochureSideImage == null) {
        break missingId;
      }

      id = ViewIds.digitalBrochureSideImageMask;
      EdgeTransparentView digitalBrochureSideImageMask = (EdgeTransparentView) ViewBindings.findChildViewById(rootView, id);
      if (digitalBrochureSideImageMask == null) {
        break missingId;
      }

      id = ViewIds.disclaimer;
      TextView disclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // No cast here, because the field is a plain View; only absence can send this lookup to the
      // failure path.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_dealer_arrow;
      ImageView ivDealerArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDealerArrow == null) {
        break missingId;
      }

      id = ViewIds.journey_view;
      // The view must be a ComposeView, or this cast throws ClassCastException.
      ComposeView journeyView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (journeyView == null) {
        break missingId;
      }

      id = ViewIds.layout_commissioned;
      // Looked up as a plain View first, so a missing include is reported by its own ID before any
      // nested binding is attempted.
      View layoutCommissioned = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommissioned == null) {
        break missingId;
      }
      // Binds the children of the included layout through its own binding class. Anything that
      // class does for its own missing children happens here, before the remaining lookups in this
      // method.
      LayoutOrderedCommissionedBinding binding_layoutCommissioned = LayoutOrderedCommissionedBinding.bind(layoutCommissioned);

      // The lookups continue after the nested bind, so id now moves on to
      // layout_confirm_success_video.
      id = ViewIds.layout_confirm_success_video;
      ConstraintLayout layoutConfirmSuccessVideo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmSuccessVideo == null) {
        break missingId;
      }

      id = ViewIds.layout_discover;
      LinearLayout layoutDiscover = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscover == null) {
        break missingId;
      }

      id = ViewIds.layout_ordered;
      LinearLayout layoutOrdered = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOrdered == null) {
        break missingId;
      }

      id = ViewIds.layout_ordered_welcome;
      LinearLayout layoutOrderedWelcome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderedWelcome == null) {
        break missingId;
      }

      id = ViewIds.order_brochure_title;
      TextView orderBrochureTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderBrochureTitle == null) {
        break missingId;
      }

      id = ViewIds.orderId;
      TextView orderId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = ViewIds.orderIdTitle;
      TextView orderIdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderIdTitle == null) {
        break missingId;
      }

      id = ViewIds.scroll_contain;
      ConstraintLayout scrollContain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollContain == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      // The view must be an androidx NestedScrollView, not a plain ScrollView, or the cast fails.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.sideImage;
      ImageView sideImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sideImage == null) {
        break missingId;
      }

      id = ViewIds.sideImageContainer;
      ConstraintLayout sideImageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sideImageContainer == null) {
        break missingId;
      }

      id = ViewIds.statusBar;
      ConstraintLayout statusBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.statusBarText;
      TextView statusBarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusBarText == null) {
        break missingId;
      }

      id = ViewIds.tv_discover_more;
      TextView tvDiscoverMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverMore == null) {
        break missingId;
      }

      id = ViewIds.tv_video_title;
      TextView tvVideoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = ViewIds.userManualBtn;
      LinearLayout userManualBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userManualBtn == null) {
        break missingId;
      }

      id = ViewIds.vehicleName;
      // VehicleNameView is a project view class, so the view under vehicleName must be that exact
      // class or a subclass.
      VehicleNameView vehicleName = (VehicleNameView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      id = ViewIds.videoView;
      // The last lookup. Once it succeeds, every argument the constructor needs is non-null.
      PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several arguments share a
      // type, such as the TextViews and LinearLayouts, so a swap would still compile but bind the
      // wrong views.
      return new FragmentOrderedBinding((ConstraintLayout) rootView, dealerBtn, dealerName,
          dealerPhone, detailInfo, digitalBrochureSideImage, digitalBrochureSideImageMask,
          disclaimer, divider, ivDealerArrow, journeyView, binding_layoutCommissioned,
          layoutConfirmSuccessVideo, layoutDiscover, layoutOrdered, layoutOrderedWelcome,
          orderBrochureTitle, orderId, orderIdTitle, scrollContain, scrollView, sideImage,
          sideImageContainer, statusBar, statusBarText, tvDiscoverMore, tvVideoTitle,
          userManualBtn, vehicleName, videoView);
    }
    // getResourceName gives the package:type/entry form of the id left by the failed lookup, so
    // the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns, in which case bind gives null to its caller.
    return null;
  }
}
