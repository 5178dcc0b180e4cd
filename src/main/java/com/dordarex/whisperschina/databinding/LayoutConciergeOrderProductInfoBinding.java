/*
 * Binds the concierge order product info layout to three typed child views under a
 * ConstraintLayout root. inflate expands the layout, attaches it to the parent on request and
 * passes it to bind. bind looks up the icon, title and type children in that order and builds the
 * immutable holder only when all three exist.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.CustomEllipsisTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutConciergeOrderProductInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final CustomEllipsisTextView productTitle;

  @NonNull
  public final TextView productType;

  private LayoutConciergeOrderProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productIcon, @NonNull CustomEllipsisTextView productTitle,
      @NonNull TextView productType) {
    this.rootView = rootView;
    this.productIcon = productIcon;
    this.productTitle = productTitle;
    this.productType = productType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConciergeOrderProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConciergeOrderProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_concierge_order_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConciergeOrderProductInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // id keeps the last ID tried, so after a break it names the child that was missing; if
    // product_icon is found but product_title is not, the report names product_title and
    // product_type is never looked up.
    missingId: {
      id = ViewIds.product_icon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = ViewIds.product_title;
      CustomEllipsisTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = ViewIds.product_type;
      TextView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three lookups, so a root of
      // another type fails with ClassCastException rather than a missing-view report.
      return new LayoutConciergeOrderProductInfoBinding((ConstraintLayout) rootView, productIcon,
          productTitle, productType);
    }
    // This is reached only through a break, and the numeric ID is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
