/*
 * Binds the concierge order service layout, whose root is a LinearLayout, to typed references for
 * its address, city and price parts plus a divider. Each part has three references: a container
 * LinearLayout, a title TextView and a value view; the address and city values use
 * CustomEllipsisTextView. inflate expands the layout, optionally attaches it and passes the root
 * to bind. bind resolves every child by ID in address, city, divider and price order and builds
 * the holder only if none is missing. The fields are final and are the only state.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordarex.whisperschina.widget.CustomEllipsisTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutConciergeOrderServiceBinding implements ViewBinding {
  /**
   * Unlike the other order layouts, the root here is a LinearLayout, so getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEllipsisTextView serviceAddress;

  @NonNull
  public final LinearLayout serviceAddressLayout;

  @NonNull
  public final TextView serviceAddressTitle;

  @NonNull
  public final CustomEllipsisTextView serviceCity;

  @NonNull
  public final LinearLayout serviceCityLayout;

  @NonNull
  public final TextView serviceCityTitle;

  @NonNull
  public final View serviceDivider;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final LinearLayout servicePriceLayout;

  @NonNull
  public final TextView servicePriceTitle;

  /**
   * The constructor is reached only from bind, after every reference has been checked for null, so
   * it assigns without validation.
   */
  private LayoutConciergeOrderServiceBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEllipsisTextView serviceAddress, @NonNull LinearLayout serviceAddressLayout,
      @NonNull TextView serviceAddressTitle, @NonNull CustomEllipsisTextView serviceCity,
      @NonNull LinearLayout serviceCityLayout, @NonNull TextView serviceCityTitle,
      @NonNull View serviceDivider, @NonNull TextView servicePrice,
      @NonNull LinearLayout servicePriceLayout, @NonNull TextView servicePriceTitle) {
    this.rootView = rootView;
    this.serviceAddress = serviceAddress;
    this.serviceAddressLayout = serviceAddressLayout;
    this.serviceAddressTitle = serviceAddressTitle;
    this.serviceCity = serviceCity;
    this.serviceCityLayout = serviceCityLayout;
    this.serviceCityTitle = serviceCityTitle;
    this.serviceDivider = serviceDivider;
    this.servicePrice = servicePrice;
    this.servicePriceLayout = servicePriceLayout;
    this.servicePriceTitle = servicePriceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so it gets no parent layout parameters and stays detached
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static LayoutConciergeOrderServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConciergeOrderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching is forced off and done below, so
    // a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_concierge_order_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup happens with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutConciergeOrderServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides which view is reported when several are missing. For example, if
    // service_address and service_price are both absent, the break happens on service_address with
    // id holding that ID, and the price lookups never run.
    missingId: {
      id = ViewIds.service_address;
      // The generic lookup casts at this assignment, so a child with this ID but an unrelated
      // class throws ClassCastException instead of being reported as missing.
      CustomEllipsisTextView serviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (serviceAddress == null) {
        break missingId;
      }

      id = ViewIds.service_address_layout;
      LinearLayout serviceAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceAddressLayout == null) {
        break missingId;
      }

      id = ViewIds.service_address_title;
      TextView serviceAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceAddressTitle == null) {
        break missingId;
      }

      id = ViewIds.service_city;
      CustomEllipsisTextView serviceCity = ViewBindings.findChildViewById(rootView, id);
      if (serviceCity == null) {
        break missingId;
      }

      id = ViewIds.service_city_layout;
      LinearLayout serviceCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceCityLayout == null) {
        break missingId;
      }

      id = ViewIds.service_city_title;
      TextView serviceCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceCityTitle == null) {
        break missingId;
      }

      id = ViewIds.service_divider;
      View serviceDivider = ViewBindings.findChildViewById(rootView, id);
      if (serviceDivider == null) {
        break missingId;
      }

      id = ViewIds.service_price;
      TextView servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
        break missingId;
      }

      id = ViewIds.service_price_layout;
      LinearLayout servicePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicePriceLayout == null) {
        break missingId;
      }

      id = ViewIds.service_price_title;
      TextView servicePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (servicePriceTitle == null) {
        break missingId;
      }

      // This line is reached only when all lookups succeeded; a root that is not a LinearLayout
      // fails at this cast with ClassCastException.
      return new LayoutConciergeOrderServiceBinding((LinearLayout) rootView, serviceAddress,
          serviceAddressLayout, serviceAddressTitle, serviceCity, serviceCityLayout,
          serviceCityTitle, serviceDivider, servicePrice, servicePriceLayout, servicePriceTitle);
    }
    // Only the break path reaches here; id still holds the ID whose lookup returned null, which
    // getResourceName turns into the package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
