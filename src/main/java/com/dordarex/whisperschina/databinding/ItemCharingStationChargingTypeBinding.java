/*
 * Binds a charging-type row with three text views, for a type and for an available and a total
 * count, under a ConstraintLayout root. inflate builds the row from its layout and passes it to
 * bind. bind resolves txt_available_number, txt_total_number and txt_type in that order and
 * returns the holder only when each one is present.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * A view binding class for the layout {@code item_charing_station_charging_type.xml}.
 */
public final class ItemCharingStationChargingTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the TextView is held; this class writes no text to it, so filling in the counts is left
   * to whoever holds the binding.
   */
  @NonNull
  public final TextView txtAvailableNumber;

  @NonNull
  public final TextView txtTotalNumber;

  @NonNull
  public final TextView txtType;

  private ItemCharingStationChargingTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtAvailableNumber, @NonNull TextView txtTotalNumber,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.txtAvailableNumber = txtAvailableNumber;
    this.txtTotalNumber = txtTotalNumber;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCharingStationChargingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload equal to inflate(inflater, null, false), so the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  public static ItemCharingStationChargingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_charing_station_charging_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCharingStationChargingTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.txt_available_number;
      TextView txtAvailableNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableNumber == null) {
        break missingId;
      }

      id = ViewIds.txt_total_number;
      TextView txtTotalNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTotalNumber == null) {
        break missingId;
      }

      id = ViewIds.txt_type;
      TextView txtType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which is what lets every
      // constructor parameter carry NonNull.
      return new ItemCharingStationChargingTypeBinding((ConstraintLayout) rootView,
          txtAvailableNumber, txtTotalNumber, txtType);
    }
    // getResourceName turns the integer id into its full resource name for the message, which goes
    // to BindingFailures.fail before the null return.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
