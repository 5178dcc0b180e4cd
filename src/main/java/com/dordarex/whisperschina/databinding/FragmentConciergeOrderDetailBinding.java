/*
 * Holds typed references to the views of the concierge order detail layout, found once at bind
 * time so callers avoid repeated lookups. Both inflate overloads lead to the three-argument one,
 * which inflates the layout detached and then calls bind. bind looks up each required child by id
 * in a fixed order, wraps the included content section in its own binding, and builds the instance
 * through the private constructor. The first absent id stops the search and is reported by its
 * resource name.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class FragmentConciergeOrderDetailBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to MotionLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurView;

  @NonNull
  public final BlurryLinearLayoutView blurView2;

  /**
   * Binding for the included content section rather than a plain view, so its children are reached
   * through this object.
   */
  @NonNull
  public final LayoutConciergeOrderDetailBinding content;

  @NonNull
  public final TextView navigationTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusSubLine;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way an instance is built, and only after every reference has been
   * found.
   */
  private FragmentConciergeOrderDetailBinding(@NonNull MotionLayout rootView,
      @NonNull BlurryLinearLayoutView blurView, @NonNull BlurryLinearLayoutView blurView2,
      @NonNull LayoutConciergeOrderDetailBinding content, @NonNull TextView navigationTitle,
      @NonNull NestedScrollView scrollView, @NonNull TextView status, @NonNull ImageView statusImg,
      @NonNull ConstraintLayout statusLayout, @NonNull TextView statusSubLine,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.blurView2 = blurView2;
    this.content = content;
    this.navigationTitle = navigationTitle;
    this.scrollView = scrollView;
    this.status = status;
    this.statusImg = statusImg;
    this.statusLayout = statusLayout;
    this.statusSubLine = statusSubLine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConciergeOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConciergeOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching depends only on the attachToParent flag
    // below; parent still supplies layout params for the root.
    View root = inflater.inflate(LayoutIds.fragment_concierge_order_detail, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConciergeOrderDetailBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a failed lookup it names exactly the id that was
    // missing.
    int id;
    missingId: {
      id = ViewIds.blurView;
      BlurryLinearLayoutView blurView = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = ViewIds.blurView2;
      BlurryLinearLayoutView blurView2 = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurView2 == null) {
        break missingId;
      }

      id = ViewIds.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The included layout's own views are resolved here, before the remaining lookups continue.
      LayoutConciergeOrderDetailBinding binding_content = LayoutConciergeOrderDetailBinding.bind(content);

      id = ViewIds.navigation_title;
      TextView navigationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = ViewIds.statusImg;
      ImageView statusImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = ViewIds.statusLayout;
      ConstraintLayout statusLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = ViewIds.statusSubLine;
      TextView statusSubLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusSubLine == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new FragmentConciergeOrderDetailBinding((MotionLayout) rootView, blurView, blurView2,
          binding_content, navigationTitle, scrollView, status, statusImg, statusLayout,
          statusSubLine, toolbar);
    }
    // getResourceName yields the package:id/name form, so a layout that has blurView but lacks
    // blurView2 produces a message ending in id/blurView2.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if BindingFailures.fail returns instead of ending the call.
    return null;
  }
}
