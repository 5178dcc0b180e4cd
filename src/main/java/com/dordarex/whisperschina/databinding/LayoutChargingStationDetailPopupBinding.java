/*
 * Gives typed access to a layout_charging_station_detail_popup view tree: a CoordinatorLayout root
 * containing a sheet_contain ConstraintLayout, a ChargeStationDetailItemView, a send-to-car
 * button, a result-number row and a guide line view. Both inflate overloads build the tree and
 * hand it to bind, which looks up seven child IDs one after another and creates the binding only
 * when each lookup returns a view. The private constructor just stores those views in final
 * fields, so a returned binding holds no null field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dordarex.whisperschina.home.garage.chargingstation.detail.ChargeStationDetailItemView;
import com.dordarex.whisperschina.uikit.button.RRSecondaryButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A view binding for {@code R.layout.layout_charging_station_detail_popup}. */
public final class LayoutChargingStationDetailPopupBinding implements ViewBinding {
  /**
   * The view handed to bind; bind casts it to CoordinatorLayout, so a layout whose root is another
   * class fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ChargeStationDetailItemView detailView;

  /**
   * Held as a plain View: bind does not cast it, so any view class carrying the guide_line ID
   * satisfies the lookup.
   */
  @NonNull
  public final View guideLine;

  @NonNull
  public final LinearLayout layoutS2c;

  @NonNull
  public final ConstraintLayout resultNumberLayout;

  @NonNull
  public final RRSecondaryButton sendToCarBtn;

  @NonNull
  public final ConstraintLayout sheetContain;

  @NonNull
  public final TextView txtResultNumber;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /** Inflates a new view binding for the given LayoutInflater. */
  @Nullable
  public static LayoutChargingStationDetailPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  private LayoutChargingStationDetailPopupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ChargeStationDetailItemView detailView, @NonNull View guideLine,
      @NonNull LinearLayout layoutS2c, @NonNull ConstraintLayout resultNumberLayout,
      @NonNull RRSecondaryButton sendToCarBtn, @NonNull ConstraintLayout sheetContain,
      @NonNull TextView txtResultNumber) {
    this.rootView = rootView;
    this.detailView = detailView;
    this.guideLine = guideLine;
    this.layoutS2c = layoutS2c;
    this.resultNumberLayout = resultNumberLayout;
    this.sendToCarBtn = sendToCarBtn;
    this.sheetContain = sheetContain;
    this.txtResultNumber = txtResultNumber;
  }

  /**
   * Binds a view that has the same ID as {@code R.layout.layout_charging_station_detail_popup}.
   *
   * @param view The view corresponding to {@code R.layout.layout_charging_station_detail_popup}.
   * @return A view binding object for the root and variables of {@code view}.
   * @exception NullPointerException if the {@code view} parameter is {@code null}.
   */
  @Nullable
  public static LayoutChargingStationDetailPopupBinding bind(@NonNull View view) {
    // Holds the ID of the last looked-up view, reported if that view is missing.
    int id;
    // Lookups follow field order: detailView, guide_line, layout_s2c, result_number_layout,
    // sendToCarBtn, sheet_contain, txt_result_number; the first one missing stops the search, so
    // later views are not checked.
    missingCheck: {
      id = ViewIds.detailView;
      // The cast to the custom detail view throws ClassCastException if the element under this ID
      // is of another class, rather than reaching the missing-view report.
      @Nullable ChargeStationDetailItemView detailView = (ChargeStationDetailItemView) ViewBindings.findChildViewById(view, id);
      if (detailView == null) {
        break missingCheck;
      }

      id = ViewIds.guide_line;
      // With no cast here, only an absent guide_line can fail this step.
      @Nullable View guideLine = ViewBindings.findChildViewById(view, id);
      if (guideLine == null) {
        break missingCheck;
      }

      id = ViewIds.layout_s2c;
      @Nullable LinearLayout layoutS2c = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (layoutS2c == null) {
        break missingCheck;
      }

      id = ViewIds.result_number_layout;
      @Nullable ConstraintLayout resultNumberLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (resultNumberLayout == null) {
        break missingCheck;
      }

      id = ViewIds.sendToCarBtn;
      @Nullable RRSecondaryButton sendToCarBtn = (RRSecondaryButton) ViewBindings.findChildViewById(view, id);
      if (sendToCarBtn == null) {
        break missingCheck;
      }

      id = ViewIds.sheet_contain;
      @Nullable ConstraintLayout sheetContain = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (sheetContain == null) {
        break missingCheck;
      }

      id = ViewIds.txt_result_number;
      @Nullable TextView txtResultNumber = (TextView) ViewBindings.findChildViewById(view, id);
      if (txtResultNumber == null) {
        break missingCheck;
      }

      // Reached only when all seven lookups returned views, so no constructor argument is null.
      return new LayoutChargingStationDetailPopupBinding((CoordinatorLayout) view, detailView,
          guideLine, layoutS2c, resultNumberLayout, sendToCarBtn, sheetContain, txtResultNumber);
    }

    // id still holds the ID from the failing step; if only txt_result_number is absent, the
    // message names that resource.
    BindingFailures.fail(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  /** Inflates a new view binding for the given LayoutInflater and parent ViewGroup. */
  @Nullable
  public static LayoutChargingStationDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root for bind
    // while parent only supplies layout params.
    @NonNull View view = inflater.inflate(LayoutIds.layout_charging_station_detail_popup, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps bind on the layout root; attachToParent true with
      // a null parent throws NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }
}
