/*
 * Gives typed access to a result list layout rooted in a CoordinatorLayout, which holds a
 * RecyclerView, a text view, two ConstraintLayout containers and a plain guide view. Both inflate
 * overloads build the tree and pass its root to bind. bind finds the five children in order and
 * builds the instance only when all of them are present; otherwise it reports the first missing
 * id.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutCharingStationResultListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Plain View type, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View guideLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout resultNumberLayout;

  @NonNull
  public final ConstraintLayout sheetContain;

  @NonNull
  public final TextView txtResultNumber;

  private LayoutCharingStationResultListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View guideLine, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout resultNumberLayout, @NonNull ConstraintLayout sheetContain,
      @NonNull TextView txtResultNumber) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.recyclerView = recyclerView;
    this.resultNumberLayout = resultNumberLayout;
    this.sheetContain = sheetContain;
    this.txtResultNumber = txtResultNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static LayoutCharingStationResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCharingStationResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens afterwards
    // so that the root, not the parent, reaches bind, and a null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.layout_charing_station_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCharingStationResultListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Resource ids use underscores while the fields use camel case, so ViewIds.guide_line fills
      // guideLine. If guide_line is found but recyclerView is absent, the block exits with id
      // holding ViewIds.recyclerView.
      id = ViewIds.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.result_number_layout;
      ConstraintLayout resultNumberLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultNumberLayout == null) {
        break missingId;
      }

      id = ViewIds.sheet_contain;
      ConstraintLayout sheetContain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sheetContain == null) {
        break missingId;
      }

      id = ViewIds.txt_result_number;
      TextView txtResultNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtResultNumber == null) {
        break missingId;
      }

      // Every field here comes from a successful lookup; the root must be a CoordinatorLayout or
      // this cast throws ClassCastException.
      return new LayoutCharingStationResultListBinding((CoordinatorLayout) rootView, guideLine,
          recyclerView, resultNumberLayout, sheetContain, txtResultNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Null reaches the caller only if BindingFailures.fail returns normally.
    return null;
  }
}
