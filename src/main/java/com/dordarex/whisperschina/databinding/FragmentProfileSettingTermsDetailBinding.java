/*
 * Holds typed references to the views of the fragment_profile_setting_terms_detail layout. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. bind finds
 * seven required child views by id in a fixed order and only then calls the private constructor,
 * so every public field of a returned binding is set once and is non-null. If a lookup comes back
 * null, bind stops at that view and passes its resource name to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dordarex.whisperschina.core.base.baseview.NoAutoScrollNestedScrollView;
import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentProfileSettingTermsDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurToolbar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView policyTitle;

  @NonNull
  public final NoAutoScrollNestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout webViewContainer;

  /**
   * Private, so bind is the only place that creates a binding, and it does so only after checking
   * every view.
   */
  private FragmentProfileSettingTermsDetailBinding(@NonNull FrameLayout rootView,
      @NonNull BlurryLinearLayoutView blurToolbar, @NonNull ImageView logo,
      @NonNull TextView policyTitle, @NonNull NoAutoScrollNestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle, @NonNull LinearLayout webViewContainer) {
    this.rootView = rootView;
    this.blurToolbar = blurToolbar;
    this.logo = logo;
    this.policyTitle = policyTitle;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSettingTermsDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingTermsDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind would search the wrong view. Passing the parent still
    // lets it supply layout params for the root.
    View root = inflater.inflate(LayoutIds.fragment_profile_setting_terms_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingTermsDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = ViewIds.blur_toolbar;
      BlurryLinearLayoutView blurToolbar =
          (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurToolbar == null) {
        break missingId;
      }

      id = ViewIds.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.policyTitle;
      TextView policyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (policyTitle == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NoAutoScrollNestedScrollView scrollView =
          (NoAutoScrollNestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = ViewIds.webViewContainer;
      LinearLayout webViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // This cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentProfileSettingTermsDetailBinding((FrameLayout) rootView, blurToolbar, logo,
          policyTitle, scrollView, toolbar, tvTitle, webViewContainer);
    }
    // Example: if blur_toolbar is found but logo is not, the break leaves id equal to
    // ViewIds.logo, so the message names logo rather than the first id tried.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
