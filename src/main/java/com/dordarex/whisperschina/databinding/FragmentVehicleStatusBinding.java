/*
 * Binds the fragment_vehicle_status tree to its root and four children: two LinearLayouts, a
 * NestedScrollView and a TextView. Either inflate overload produces the tree and calls bind. bind
 * finds the children in constructor order and builds the binding only when all four exist; for a
 * missing child, it reports that child's resource name through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Fields are final and set once by bind, so each binding stays tied to the tree it was made from.
 */
public final class FragmentVehicleStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout layoutStatusSummary;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvStatusSummary;

  private FragmentVehicleStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull LinearLayout layoutStatusSummary,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvStatusSummary) {
    this.rootView = rootView;
    this.content = content;
    this.layoutStatusSummary = layoutStatusSummary;
    this.scrollView = scrollView;
    this.tvStatusSummary = tvStatusSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout params to the root without adding it. addView attaches the root only when
   * attachToParent is true, and bind runs in both cases.
   */
  @NonNull
  public static FragmentVehicleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_vehicle_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleStatusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If content is found but layout_status_summary is not, the break leaves id at
    // ViewIds.layout_status_summary, and scrollView and tv_status_summary are never searched.
    missingId: {
      id = ViewIds.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.layout_status_summary;
      LinearLayout layoutStatusSummary = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusSummary == null) {
        break missingId;
      }

      // The lookup searches only under this root, so sharing ViewIds.scrollView with another
      // layout causes no clash.
      id = ViewIds.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_status_summary;
      TextView tvStatusSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSummary == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after every child
      // was found.
      return new FragmentVehicleStatusBinding((ConstraintLayout) rootView, content,
          layoutStatusSummary, scrollView, tvStatusSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
