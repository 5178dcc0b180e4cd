/*
 * Binds the gift status detail layout to typed view references. inflate builds the tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up fourteen required
 * descendants by resource ID in a fixed order; these include four gift detail custom views, a blur
 * container and a ComposeView. Only when all fourteen are found does it build the binding around a
 * RelativeLayout root. The first missing view ends the lookups, and its resource name goes into
 * the failure message.
 */
package com.dordarex.whisperschina.feature.gift.databinding;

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
import com.dordarex.whisperschina.feature.gift.detail.view.CDGiftDetailPrizeHeaderView;
import com.dordarex.whisperschina.feature.gift.detail.view.CDGiftDetailPrizeInfoView;
import com.dordarex.whisperschina.feature.gift.detail.view.CDGiftDetailStatusView;
import com.dordarex.whisperschina.feature.gift.detail.view.CDGiftDetailUserInfoView;

import unnamed.BindingFailures;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGiftStatusDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeView detailBottom;

  @NonNull
  public final CDGiftDetailUserInfoView detailUserInfo;

  /**
   * Typed as plain View, so callers get no widget-specific methods; the lookup accepts any view
   * carrying this ID.
   */
  @NonNull
  public final View horizontal1;

  @NonNull
  public final View horizontal2;

  @NonNull
  public final LinearLayout llDetailContainer;

  @NonNull
  public final CDGiftDetailPrizeHeaderView prizeHeader;

  @NonNull
  public final CDGiftDetailPrizeInfoView prizeInfo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CDGiftDetailStatusView statusView;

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
   * Called only from bind after all fourteen lookups succeed, so every public field holds a
   * non-null view from this layout.
   */
  private FragmentGiftStatusDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView detailBottom, @NonNull CDGiftDetailUserInfoView detailUserInfo,
      @NonNull View horizontal1, @NonNull View horizontal2, @NonNull LinearLayout llDetailContainer,
      @NonNull CDGiftDetailPrizeHeaderView prizeHeader,
      @NonNull CDGiftDetailPrizeInfoView prizeInfo, @NonNull ScrollView scrollView,
      @NonNull CDGiftDetailStatusView statusView, @NonNull BlurryLinearLayoutView titleBlur,
      @NonNull Toolbar toolbar, @NonNull TextView tvCreateTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.detailBottom = detailBottom;
    this.detailUserInfo = detailUserInfo;
    this.horizontal1 = horizontal1;
    this.horizontal2 = horizontal2;
    this.llDetailContainer = llDetailContainer;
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

  /**
   * Uses no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static FragmentGiftStatusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGiftStatusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachToRoot is false so that bind gets
    // this layout's root and not the parent. Attachment, when requested, happens through addView.
    View root = inflater.inflate(LayoutIds.fragment_gift_status_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGiftStatusDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search so that, after any break, it names the first view not
      // found. With detail_bottom checked first, a layout missing everything reports
      // detail_bottom.
      id = ViewIds.detail_bottom;
      ComposeView detailBottom = ViewBindings.findChildViewById(rootView, id);
      if (detailBottom == null) {
        break missingId;
      }

      id = ViewIds.detail_user_info;
      CDGiftDetailUserInfoView detailUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailUserInfo == null) {
        break missingId;
      }

      id = ViewIds.horizontal1;
      View horizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal1 == null) {
        break missingId;
      }

      id = ViewIds.horizontal2;
      View horizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal2 == null) {
        break missingId;
      }

      id = ViewIds.ll_detail_container;
      LinearLayout llDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDetailContainer == null) {
        break missingId;
      }

      id = ViewIds.prize_header;
      CDGiftDetailPrizeHeaderView prizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (prizeHeader == null) {
        break missingId;
      }

      id = ViewIds.prize_info;
      CDGiftDetailPrizeInfoView prizeInfo = ViewBindings.findChildViewById(rootView, id);
      if (prizeInfo == null) {
        break missingId;
      }

      // These are the same scrollView and toolbar ID constants the feedback binding uses;
      // findChildViewById searches only beneath this rootView, so the shared IDs resolve to this
      // layout's own views.
      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.status_view;
      CDGiftDetailStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIds.titleBlur;
      BlurryLinearLayoutView titleBlur = ViewBindings.findChildViewById(rootView, id);
      if (titleBlur == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException before the binding exists.
      return new FragmentGiftStatusDetailBinding((RelativeLayout) rootView, detailBottom,
          detailUserInfo, horizontal1, horizontal2, llDetailContainer, prizeHeader, prizeInfo,
          scrollView, statusView, titleBlur, toolbar, tvCreateTime, tvTitle, tvUpdateTime);
    }
    // Reached only by a break; the integer ID is converted to its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Runs only if fail returns normally, leaving bind and inflate to return null.
    return null;
  }
}
