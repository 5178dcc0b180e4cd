/*
 * Binds the dealer_empty_layout layout, which exposes one FrameLayout, dealerDetail, under a
 * ConstraintLayout root. inflate creates the view tree, and bind looks up the single child. It
 * builds the holder when the child is found and otherwise reports the id's resource name through
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DealerEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a reference to the FrameLayout container; the binding puts no content into it.
   */
  @NonNull
  public final FrameLayout dealerDetail;

  private DealerEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dealerDetail) {
    this.rootView = rootView;
    this.dealerDetail = dealerDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation; the three-argument form is needed to get layout parameters from a
   * container.
   */
  public static DealerEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DealerEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dealer_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DealerEmptyLayoutBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the id of the first missing view.
    int id;
    missingId: {
      // With a single required child, the labeled block has one exit, so a failure here always
      // names dealerDetail.
      id = ViewIds.dealerDetail;
      FrameLayout dealerDetail = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dealerDetail == null) {
        break missingId;
      }

      return new DealerEmptyLayoutBinding((ConstraintLayout) rootView, dealerDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
