/*
 * Binds the homepage_campaign_skeleton layout, a FrameLayout root with one required LinearLayout
 * child, layout_bottom. The inflate overloads inflate that layout and pass its root to bind. bind
 * checks the child and then wraps both views. The lookup uses the same ViewIds5.layout_bottom ID
 * as HomepageSkeletonBinding, but it runs against this layout's own root.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomepageCampaignSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  private HomepageCampaignSkeletonBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutBottom) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageCampaignSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageCampaignSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root, and attaching happens by hand below.
    View root = inflater.inflate(LayoutIds.homepage_campaign_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageCampaignSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds5.layout_bottom;
      // The search covers only descendants of rootView, not the root itself.
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException rather than reaching the
      // missing-ID message.
      return new HomepageCampaignSkeletonBinding((FrameLayout) rootView, layoutBottom);
    }
    // Here id can only be ViewIds5.layout_bottom, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
