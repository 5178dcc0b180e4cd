/*
 * Wraps the gift delivery information layout, whose only bound view is its root LinearLayout.
 * inflate builds the tree from the layout resource, optionally adds it to a parent, and passes it
 * to bind, which checks the root for null and casts it.
 */
package com.dordarex.whisperschina.feature.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class FragmentGiftDeliveryInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentGiftDeliveryInformationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGiftDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false gives the root layout params from the parent
    // without attaching it; the addView below handles attachment.
    View root = inflater.inflate(LayoutIds.fragment_gift_delivery_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no child lookups, so the only check is on rootView itself; a root that is not a
   * LinearLayout makes the cast throw ClassCastException.
   */
  public static FragmentGiftDeliveryInformationBinding bind(@Nullable View rootView) {
    if (rootView == null) {
      BindingFailures.fail("rootView");
      return null;
    }

    return new FragmentGiftDeliveryInformationBinding((LinearLayout) rootView);
  }
}
