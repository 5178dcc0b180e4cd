/*
 * Turns an inflated fragment_vehicle_detail view tree into an object whose fields point straight
 * at its ten required child views. Both inflate overloads create the tree from LayoutIds and hand
 * its root to bind. bind looks up each child by its ViewIds constant in constructor-parameter
 * order, casts it, and passes all of them with the root to the private constructor. If any lookup
 * returns null, no binding is built; the id of that view is turned into a resource name and
 * reported through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.dordarex.whisperschina.core.base.baseview.VehicleNameView;
import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.widget.ptr.PullToRefreshLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * All fields are final and filled once in bind, so a binding always refers to the single view tree
 * it was created from.
 */
public final class FragmentVehicleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurLayout;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LottieAnimationView lottieWhatsNew;

  @NonNull
  public final ImageButton menuBtn;

  @NonNull
  public final VehicleNameView nameViewInToolbar;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ComposeView whatsNewTooltip;

  private FragmentVehicleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blurLayout, @NonNull ConstraintLayout contentContainer,
      @NonNull LottieAnimationView lottieWhatsNew, @NonNull ImageButton menuBtn,
      @NonNull VehicleNameView nameViewInToolbar, @NonNull PullToRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarLayout, @NonNull ComposeView whatsNewTooltip) {
    this.rootView = rootView;
    this.blurLayout = blurLayout;
    this.contentContainer = contentContainer;
    this.lottieWhatsNew = lottieWhatsNew;
    this.menuBtn = menuBtn;
    this.nameViewInToolbar = nameViewInToolbar;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.whatsNewTooltip = whatsNewTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so layout_
   * attributes on the root element are not applied and the root comes back detached.
   */
  @NonNull
  public static FragmentVehicleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params for the root from
    // parent without adding it. Attaching is left to the addView step below, and bind runs either
    // way.
    View root = inflater.inflate(LayoutIds.fragment_vehicle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Success returns from inside this labeled block, so control reaches the code after it only
    // through a break. For example, if blurLayout, contentContainer and lottieWhatsNew are found
    // but menuBtn is not, id still holds ViewIds.menuBtn and the six later lookups are skipped.
    missingId: {
      id = ViewIds.blurLayout;
      // The cast assumes the layout's class for this id: a view of another class here throws
      // ClassCastException rather than taking the missing-view path.
      BlurryLinearLayoutView blurLayout = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.lottie_whats_new;
      LottieAnimationView lottieWhatsNew = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieWhatsNew == null) {
        break missingId;
      }

      id = ViewIds.menuBtn;
      ImageButton menuBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = ViewIds.nameViewInToolbar;
      VehicleNameView nameViewInToolbar = (VehicleNameView) ViewBindings.findChildViewById(rootView, id);
      if (nameViewInToolbar == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      PullToRefreshLayout refreshLayout = (PullToRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_layout;
      ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = ViewIds.whats_new_tooltip;
      ComposeView whatsNewTooltip = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (whatsNewTooltip == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise this cast throws even when all ten
      // children were found.
      return new FragmentVehicleDetailBinding((ConstraintLayout) rootView, blurLayout,
          contentContainer, lottieWhatsNew, menuBtn, nameViewInToolbar, refreshLayout, scrollView,
          toolbar, toolbarLayout, whatsNewTooltip);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name, so
    // the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns normally.
    return null;
  }
}
