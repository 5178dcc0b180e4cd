/*
 * Binds the user draw detail layout, rooted in a RelativeLayout, to fourteen typed child
 * references. These include custom lucky-draw views for the prize header, prize info, status and
 * user info, plus a toolbar, a scroll view, a blur container and text fields. Both inflate
 * overloads funnel into bind, which checks ids one at a time and constructs the object only after
 * all fourteen are found. The constructor is private, so any instance obtained from this class has
 * every field set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.feature.luckydraw.main.view.LuckyDrawDetailStatusView;
import com.dordarex.whisperschina.feature.luckydraw.main.view.LuckyDrawDetailUserInfoView;
import com.dordarex.whisperschina.feature.luckydraw.main.view.LuckyDrawPrizeHeaderView;
import com.dordarex.whisperschina.feature.luckydraw.main.view.LuckyDrawPrizeInfoView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants;

public final class FragmentUserDrawDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LuckyDrawDetailUserInfoView detailUserInfo;

  /**
   * Typed as plain View, so bind does no cast for it and accepts whatever view the layout declares
   * under this id; horizontal2 works the same way.
   */
  @NonNull
  public final View horizontal1;

  @NonNull
  public final View horizontal2;

  /**
   * Bound as a ComposeView, whereas the main lucky draw binding casts the same ll_bottom id
   * constant to LinearLayout; each cast holds only for its own layout.
   */
  @NonNull
  public final ComposeView llBottom;

  @NonNull
  public final LinearLayout llDeliveryContainer;

  @NonNull
  public final LuckyDrawPrizeHeaderView prizeHeader;

  @NonNull
  public final LuckyDrawPrizeInfoView prizeInfo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LuckyDrawDetailStatusView statusView;

  @NonNull
  public final BlurryLinearLayoutView titleBlur;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private so that only bind, after all fourteen lookups succeed, can create an instance.
   */
  private FragmentUserDrawDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LuckyDrawDetailUserInfoView detailUserInfo, @NonNull View horizontal1,
      @NonNull View horizontal2, @NonNull ComposeView llBottom,
      @NonNull LinearLayout llDeliveryContainer, @NonNull LuckyDrawPrizeHeaderView prizeHeader,
      @NonNull LuckyDrawPrizeInfoView prizeInfo, @NonNull ScrollView scrollView,
      @NonNull LuckyDrawDetailStatusView statusView, @NonNull BlurryLinearLayoutView titleBlur,
      @NonNull Toolbar toolbar, @NonNull TextView tvCreateTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.detailUserInfo = detailUserInfo;
    this.horizontal1 = horizontal1;
    this.horizontal2 = horizontal2;
    this.llBottom = llBottom;
    this.llDeliveryContainer = llDeliveryContainer;
    this.prizeHeader = prizeHeader;
    this.prizeInfo = prizeInfo;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.titleBlur = titleBlur;
    this.toolbar = toolbar;
    this.tvCreateTime = tvCreateTime;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the parent only supplies layout params. The manual
    // addView below attaches the view on request, and bind still receives the inflated
    // RelativeLayout rather than the parent.
    View root = inflater.inflate(LayoutIds.fragment_user_draw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDrawDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out and skips all later ones. For example, if
    // detail_user_info, horizontal1 and horizontal2 are found but ll_bottom is not, the break
    // leaves id at ViewIdConstants.ll_bottom and that resource name is reported.
    missingId: {
      id = ViewIdConstants.detail_user_info;
      LuckyDrawDetailUserInfoView detailUserInfo =
          (LuckyDrawDetailUserInfoView) ViewBindings.findChildViewById(rootView, id);
      if (detailUserInfo == null) {
        break missingId;
      }

      id = ViewIdConstants.horizontal1;
      View horizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal1 == null) {
        break missingId;
      }

      id = ViewIdConstants.horizontal2;
      View horizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal2 == null) {
        break missingId;
      }

      id = ViewIdConstants.ll_bottom;
      ComposeView llBottom = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIdConstants.ll_delivery_container;
      LinearLayout llDeliveryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryContainer == null) {
        break missingId;
      }

      id = ViewIdConstants.prize_header;
      LuckyDrawPrizeHeaderView prizeHeader =
          (LuckyDrawPrizeHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (prizeHeader == null) {
        break missingId;
      }

      id = ViewIdConstants.prize_info;
      LuckyDrawPrizeInfoView prizeInfo = (LuckyDrawPrizeInfoView) ViewBindings.findChildViewById(rootView, id);
      if (prizeInfo == null) {
        break missingId;
      }

      id = ViewIdConstants.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIdConstants.status_view;
      LuckyDrawDetailStatusView statusView =
          (LuckyDrawDetailStatusView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIdConstants.titleBlur;
      // Cast to BlurryLinearLayoutView. A view of an unrelated type under titleBlur throws
      // ClassCastException here rather than being reported as missing.
      BlurryLinearLayoutView titleBlur = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (titleBlur == null) {
        break missingId;
      }

      id = ViewIdConstants.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_create_time;
      TextView tvCreateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = ViewIdConstants.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_update_time;
      TextView tvUpdateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a root of another
      // type throws ClassCastException at this point instead of producing a missing-view message.
      return new FragmentUserDrawDetailBinding((RelativeLayout) rootView, detailUserInfo,
          horizontal1, horizontal2, llBottom, llDeliveryContainer, prizeHeader, prizeInfo, scrollView,
          statusView, titleBlur, toolbar, tvCreateTime, tvTitle, tvUpdateTime);
    }
    // Converts the id left by the last attempted lookup into its resource name, so the message
    // names the first view, in lookup order, that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
