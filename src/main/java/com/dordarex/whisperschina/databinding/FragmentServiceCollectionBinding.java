/*
 * Gives typed access to the service cards of the layout LayoutIds.fragment_service_collection,
 * together with the ScrollView that holds them. inflate creates the tree and passes its root to
 * bind. bind finds four ServiceCardView instances, the scroll view and a WallboxServiceCardView by
 * id in declaration order. It passes them to the private constructor only when every lookup
 * succeeds. Otherwise it hands the first missing view's resource name to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.home.garage.service.ServiceCardView;
import com.dordarex.whisperschina.home.garage.service.WallboxServiceCardView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentServiceCollectionBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four fields of type ServiceCardView; each has its own id and is checked on its own in
   * bind.
   */
  @NonNull
  public final ServiceCardView chargingStationServiceCard;

  @NonNull
  public final ServiceCardView guideServiceCard;

  @NonNull
  public final ServiceCardView ownershipServiceCard;

  @NonNull
  public final ServiceCardView rescueServiceCard;

  /**
   * Found by id under the root, so it is a separate view from rootView.
   */
  @NonNull
  public final ScrollView serviceScroll;

  /**
   * Uses WallboxServiceCardView, not ServiceCardView, so its lookup casts to that type.
   */
  @NonNull
  public final WallboxServiceCardView wallBoxServiceCard;

  /**
   * Private, so every instance comes from bind with all six views already present.
   */
  private FragmentServiceCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ServiceCardView chargingStationServiceCard,
      @NonNull ServiceCardView guideServiceCard, @NonNull ServiceCardView ownershipServiceCard,
      @NonNull ServiceCardView rescueServiceCard, @NonNull ScrollView serviceScroll,
      @NonNull WallboxServiceCardView wallBoxServiceCard) {
    this.rootView = rootView;
    this.chargingStationServiceCard = chargingStationServiceCard;
    this.guideServiceCard = guideServiceCard;
    this.ownershipServiceCard = ownershipServiceCard;
    this.rescueServiceCard = rescueServiceCard;
    this.serviceScroll = serviceScroll;
    this.wallBoxServiceCard = wallBoxServiceCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the addView below is the only way the root joins the parent; a null
    // parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_service_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order of checks decides which id is reported; if both guideServiceCard and
    // service_scroll are missing, only guideServiceCard is named, since it is checked first.
    missingId: {
      id = ViewIds.chargingStationServiceCard;
      // The cast expects a ServiceCardView; another widget class under this id raises
      // ClassCastException instead of the missing-view message.
      ServiceCardView chargingStationServiceCard = (ServiceCardView) ViewBindings.findChildViewById(rootView, id);
      if (chargingStationServiceCard == null) {
        break missingId;
      }

      id = ViewIds.guideServiceCard;
      ServiceCardView guideServiceCard = (ServiceCardView) ViewBindings.findChildViewById(rootView, id);
      if (guideServiceCard == null) {
        break missingId;
      }

      id = ViewIds.ownershipServiceCard;
      ServiceCardView ownershipServiceCard = (ServiceCardView) ViewBindings.findChildViewById(rootView, id);
      if (ownershipServiceCard == null) {
        break missingId;
      }

      id = ViewIds.rescueServiceCard;
      ServiceCardView rescueServiceCard = (ServiceCardView) ViewBindings.findChildViewById(rootView, id);
      if (rescueServiceCard == null) {
        break missingId;
      }

      id = ViewIds.service_scroll;
      ScrollView serviceScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (serviceScroll == null) {
        break missingId;
      }

      id = ViewIds.wallBoxServiceCard;
      // Last lookup; reaching the return below means all six views were found.
      WallboxServiceCardView wallBoxServiceCard = (WallboxServiceCardView) ViewBindings.findChildViewById(rootView, id);
      if (wallBoxServiceCard == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentServiceCollectionBinding((ConstraintLayout) rootView,
          chargingStationServiceCard, guideServiceCard, ownershipServiceCard, rescueServiceCard,
          serviceScroll, wallBoxServiceCard);
    }
    // The resource name comes from the root's Resources, so the message names the entry of the
    // missing view rather than its integer id.
    BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
