/*
 * Holds typed references to the views of one inflated layout resource whose root is a
 * ConstraintLayout. The inflate overloads build the view tree from LayoutIds.fragment_cd_activate
 * and then hand the root to bind. bind looks up ten required descendants by id, in a fixed order.
 * If all ten are present it builds the object; otherwise it passes the resource name of the first
 * missing id to BindingFailures.fail. The object is built once and only read afterwards, because
 * every field is final.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentCdActivateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. getRoot returns it as ConstraintLayout, so
   * callers get the concrete root type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the private constructor. bind calls that constructor
   * only after every lookup has returned non-null, so each field refers to a view that was found.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final BlurryLinearLayoutView bottomBlur;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final TextView btnDealer;

  @NonNull
  public final FrameLayout cdBottomContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BlurryLinearLayoutView titleBlur;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topSpace;

  /**
   * The constructor is private, so bind is the only way an instance is made.
   */
  private FragmentCdActivateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull BlurryLinearLayoutView bottomBlur, @NonNull FrameLayout bottomContainer,
      @NonNull TextView btnDealer, @NonNull FrameLayout cdBottomContainer,
      @NonNull FrameLayout contentContainer, @NonNull NestedScrollView scrollView,
      @NonNull BlurryLinearLayoutView titleBlur, @NonNull Toolbar toolbar, @NonNull View topSpace) {
    this.rootView = rootView;
    this.background = background;
    this.bottomBlur = bottomBlur;
    this.bottomContainer = bottomContainer;
    this.btnDealer = btnDealer;
    this.cdBottomContainer = cdBottomContainer;
    this.contentContainer = contentContainer;
    this.scrollView = scrollView;
    this.titleBlur = titleBlur;
    this.toolbar = toolbar;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCdActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and the root is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCdActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater size the root's
    // layout params for it, while the attach itself is done by addView below. Calling this with
    // attachToParent true and a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.fragment_cd_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCdActivateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ViewIds.bottomBlur;
      BlurryLinearLayoutView bottomBlur = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlur == null) {
        break missingId;
      }

      id = ViewIds.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.btn_dealer;
      TextView btnDealer = ViewBindings.findChildViewById(rootView, id);
      if (btnDealer == null) {
        break missingId;
      }

      id = ViewIds.cdBottomContainer;
      FrameLayout cdBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (cdBottomContainer == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = ViewIds.topSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentCdActivateBinding((ConstraintLayout) rootView, background, bottomBlur,
          bottomContainer, btnDealer, cdBottomContainer, contentContainer, scrollView, titleBlur,
          toolbar, topSpace);
    }
    // For example, if background and bottomBlur are found but bottomContainer is not, id still
    // holds ViewIds.bottomContainer. The later seven lookups never run, so only that first gap is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
