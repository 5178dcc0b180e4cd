/*
 * Binds the concierge detail fragment layout to typed references. inflate loads the layout under
 * an optional parent and passes its root to bind, which resolves twenty-two required children in a
 * fixed order and builds the holder only if all of them resolve. Two entries are included
 * sub-layouts: each is located by ID and then wrapped by its own binding class's bind, so the
 * holder exposes them as nested bindings rather than raw views. The first absent ID stops the
 * search and is reported by resource name through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.uikit.button.RRPrimaryButton2;
import com.dordarex.whisperschina.uikit.floatview.RRFloatView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentH5ConciergeDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View because bind looks it up without a cast, so any view type with this ID is
   * accepted.
   */
  @NonNull
  public final View backgroundTitleContain;

  @NonNull
  public final FrameLayout blurTitleContain;

  @NonNull
  public final AppCompatButton bookBtn;

  @NonNull
  public final FrameLayout bookBtnLayout;

  @NonNull
  public final RRPrimaryButton2 btnEvent;

  @NonNull
  public final AppCompatButton buttonCatNoOwner;

  @NonNull
  public final AppCompatButton conciergeConnectBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout flVideoContainer;

  /**
   * A nested binding, not a view. It is built by ContentScanBottomFooterBinding.bind from the root
   * of the included layout.
   */
  @NonNull
  public final ContentScanBottomFooterBinding includeScanContainer;

  @NonNull
  public final LinearLayout layoutCtaOwner;

  @NonNull
  public final LinearLayout layoutEventState;

  @NonNull
  public final RRFloatView layoutFloat;

  /**
   * A nested binding built by ItemContentHeaderBinding.bind from the view found under
   * layout_include_recommend.
   */
  @NonNull
  public final ItemContentHeaderBinding layoutIncludeRecommend;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final RelativeLayout recommendContentContainer;

  @NonNull
  public final RecyclerView recommendContents;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final AppCompatImageView shareBtn;

  @NonNull
  public final LinearLayout skeletonContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEventStatusDesc;

  /**
   * Private so that instances come only from bind. Arguments arrive in the order bind resolves
   * them, and the two included layouts are passed as bindings.
   */
  private FragmentH5ConciergeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundTitleContain, @NonNull FrameLayout blurTitleContain,
      @NonNull AppCompatButton bookBtn, @NonNull FrameLayout bookBtnLayout,
      @NonNull RRPrimaryButton2 btnEvent, @NonNull AppCompatButton buttonCatNoOwner,
      @NonNull AppCompatButton conciergeConnectBtn, @NonNull LinearLayout container,
      @NonNull FrameLayout flVideoContainer,
      @NonNull ContentScanBottomFooterBinding includeScanContainer,
      @NonNull LinearLayout layoutCtaOwner, @NonNull LinearLayout layoutEventState,
      @NonNull RRFloatView layoutFloat,
      @NonNull ItemContentHeaderBinding layoutIncludeRecommend, @NonNull ImageView likeBtn,
      @NonNull RelativeLayout recommendContentContainer, @NonNull RecyclerView recommendContents,
      @NonNull ImageView saveBtn, @NonNull AppCompatImageView shareBtn,
      @NonNull LinearLayout skeletonContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvEventStatusDesc) {
    this.rootView = rootView;
    this.backgroundTitleContain = backgroundTitleContain;
    this.blurTitleContain = blurTitleContain;
    this.bookBtn = bookBtn;
    this.bookBtnLayout = bookBtnLayout;
    this.btnEvent = btnEvent;
    this.buttonCatNoOwner = buttonCatNoOwner;
    this.conciergeConnectBtn = conciergeConnectBtn;
    this.container = container;
    this.flVideoContainer = flVideoContainer;
    this.includeScanContainer = includeScanContainer;
    this.layoutCtaOwner = layoutCtaOwner;
    this.layoutEventState = layoutEventState;
    this.layoutFloat = layoutFloat;
    this.layoutIncludeRecommend = layoutIncludeRecommend;
    this.likeBtn = likeBtn;
    this.recommendContentContainer = recommendContentContainer;
    this.recommendContents = recommendContents;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
    this.skeletonContainer = skeletonContainer;
    this.toolbar = toolbar;
    this.tvEventStatusDesc = tvEventStatusDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentH5ConciergeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static FragmentH5ConciergeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself while the parent still
    // supplies layout params. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(LayoutIds.fragment_h5_concierge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentH5ConciergeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, and a null result breaks out of this block with that
    // ID still set. For example, if btnEvent is missing, id holds ViewIds.btnEvent after the four
    // earlier lookups have passed, and none of the later views are searched.
    missingId: {
      id = ViewIds.background_title_contain;
      // There is no cast here, so this lookup can fail only on an absent ID, never on the view's
      // type.
      View backgroundTitleContain = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTitleContain == null) {
        break missingId;
      }

      id = ViewIds.blur_title_contain;
      // From here on, each result is cast. A view present under the ID but of another class throws
      // ClassCastException rather than taking the missing-ID path.
      FrameLayout blurTitleContain = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (blurTitleContain == null) {
        break missingId;
      }

      id = ViewIds.bookBtn;
      AppCompatButton bookBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (bookBtn == null) {
        break missingId;
      }

      id = ViewIds.bookBtnLayout;
      FrameLayout bookBtnLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookBtnLayout == null) {
        break missingId;
      }

      id = ViewIds.btnEvent;
      RRPrimaryButton2 btnEvent = (RRPrimaryButton2) ViewBindings.findChildViewById(rootView, id);
      if (btnEvent == null) {
        break missingId;
      }

      id = ViewIds.button_cat_no_owner;
      AppCompatButton buttonCatNoOwner = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCatNoOwner == null) {
        break missingId;
      }

      id = ViewIds.concierge_connect_btn;
      AppCompatButton conciergeConnectBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (conciergeConnectBtn == null) {
        break missingId;
      }

      id = ViewIds.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.flVideoContainer;
      FrameLayout flVideoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = ViewIds.include_scan_container;
      // The include's root is first found as an untyped View, so a missing include takes the
      // normal missing-ID path with id set to include_scan_container.
      View includeScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeScanContainer == null) {
        break missingId;
      }
      // The nested bind runs at this point, before any later view of this layout is checked. The
      // constructor receives the returned binding, not the raw view.
      ContentScanBottomFooterBinding binding_includeScanContainer = ContentScanBottomFooterBinding.bind(includeScanContainer);

      id = ViewIds.layout_cta_owner;
      LinearLayout layoutCtaOwner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCtaOwner == null) {
        break missingId;
      }

      id = ViewIds.layout_event_state;
      LinearLayout layoutEventState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEventState == null) {
        break missingId;
      }

      id = ViewIds.layout_float;
      RRFloatView layoutFloat = (RRFloatView) ViewBindings.findChildViewById(rootView, id);
      if (layoutFloat == null) {
        break missingId;
      }

      id = ViewIds.layout_include_recommend;
      // Handled the same way as the scan include: a plain-View lookup first, then the nested
      // binding is built from it.
      View layoutIncludeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludeRecommend == null) {
        break missingId;
      }
      // Built before the remaining seven lookups, so a failure reported afterwards concerns this
      // layout's own IDs.
      ItemContentHeaderBinding binding_layoutIncludeRecommend = ItemContentHeaderBinding.bind(layoutIncludeRecommend);

      id = ViewIds.likeBtn;
      ImageView likeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = ViewIds.recommendContent_container;
      RelativeLayout recommendContentContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (recommendContentContainer == null) {
        break missingId;
      }

      id = ViewIds.recommendContents;
      RecyclerView recommendContents = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendContents == null) {
        break missingId;
      }

      id = ViewIds.saveBtn;
      ImageView saveBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = ViewIds.shareBtn;
      AppCompatImageView shareBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = ViewIds.skeleton_container;
      LinearLayout skeletonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (skeletonContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_event_status_desc;
      TextView tvEventStatusDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventStatusDesc == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentH5ConciergeDetailBinding((ConstraintLayout) rootView,
          backgroundTitleContain, blurTitleContain, bookBtn, bookBtnLayout, btnEvent,
          buttonCatNoOwner, conciergeConnectBtn, container, flVideoContainer,
          binding_includeScanContainer, layoutCtaOwner, layoutEventState, layoutFloat,
          binding_layoutIncludeRecommend, likeBtn, recommendContentContainer, recommendContents,
          saveBtn, shareBtn, skeletonContainer, toolbar, tvEventStatusDesc);
    }
    // Converts the numeric ID left in id into a resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns, in which case the caller gets null.
    return null;
  }
}
