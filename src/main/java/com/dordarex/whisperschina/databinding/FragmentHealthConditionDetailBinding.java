/*
 * Binds the health-condition detail layout to typed references. inflate loads the layout and
 * passes its root to bind, which looks up eight required children in order and returns a holder
 * only if all are found. One child is a ComposeView, a View that hosts Jetpack Compose content
 * inside this view-based layout. The root must be a ConstraintLayout, and the first absent ID is
 * reported by resource name through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentHealthConditionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cbsContainer;

  @NonNull
  public final LinearLayout cbsLayout;

  @NonNull
  public final LinearLayout ccmContainer;

  @NonNull
  public final LinearLayout ccmLayout;

  @NonNull
  public final LinearLayout healthConditionLayout;

  @NonNull
  public final TextView healthStatus;

  @NonNull
  public final ComposeView recallView;

  @NonNull
  public final TextView syncTime;

  /**
   * Private so that only bind, after finding every view, can create an instance.
   */
  private FragmentHealthConditionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cbsContainer, @NonNull LinearLayout cbsLayout,
      @NonNull LinearLayout ccmContainer, @NonNull LinearLayout ccmLayout,
      @NonNull LinearLayout healthConditionLayout, @NonNull TextView healthStatus,
      @NonNull ComposeView recallView, @NonNull TextView syncTime) {
    this.rootView = rootView;
    this.cbsContainer = cbsContainer;
    this.cbsLayout = cbsLayout;
    this.ccmContainer = ccmContainer;
    this.ccmLayout = ccmLayout;
    this.healthConditionLayout = healthConditionLayout;
    this.healthStatus = healthStatus;
    this.recallView = recallView;
    this.syncTime = syncTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHealthConditionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentHealthConditionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root itself comes back; attaching is done by hand,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_health_condition_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHealthConditionDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it naming the first missing view.
    // For example, if ccmLayout is absent, id holds ViewIds.ccmLayout, and healthConditionLayout
    // and the later IDs are never searched.
    missingId: {
      id = ViewIds.cbsContainer;
      LinearLayout cbsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cbsContainer == null) {
        break missingId;
      }

      id = ViewIds.cbsLayout;
      LinearLayout cbsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cbsLayout == null) {
        break missingId;
      }

      id = ViewIds.ccmContainer;
      LinearLayout ccmContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ccmContainer == null) {
        break missingId;
      }

      id = ViewIds.ccmLayout;
      LinearLayout ccmLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ccmLayout == null) {
        break missingId;
      }

      id = ViewIds.healthConditionLayout;
      LinearLayout healthConditionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (healthConditionLayout == null) {
        break missingId;
      }

      id = ViewIds.healthStatus;
      TextView healthStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthStatus == null) {
        break missingId;
      }

      id = ViewIds.recallView;
      // A view found under this ID that is not a ComposeView throws ClassCastException here
      // instead of being reported as missing.
      ComposeView recallView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (recallView == null) {
        break missingId;
      }

      id = ViewIds.syncTime;
      TextView syncTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (syncTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the root cast requires a
      // ConstraintLayout.
      return new FragmentHealthConditionDetailBinding((ConstraintLayout) rootView, cbsContainer,
          cbsLayout, ccmContainer, ccmLayout, healthConditionLayout, healthStatus, recallView,
          syncTime);
    }
    // Turns the numeric ID into its resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns, in which case the caller gets null.
    return null;
  }
}
