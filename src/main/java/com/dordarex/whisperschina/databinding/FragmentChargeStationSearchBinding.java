/*
 * Binds the fragment_charge_station_search layout, whose root is a ConstraintLayout, to typed
 * fields. One of those fields is a nested LayoutChargeStationToolBarBinding rather than a plain
 * view. inflate builds the tree and calls bind. bind resolves six ids in order and wraps the
 * toobar_layout view with LayoutChargeStationToolBarBinding.bind before continuing. On success it
 * constructs the object; at the first missing id it reports that id's resource name through
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentChargeStationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final LinearLayout layoutSearchEmpty;

  @NonNull
  public final RecyclerView list;

  /**
   * This field holds a binding object rather than a view. It is produced by passing the
   * toobar_layout view to LayoutChargeStationToolBarBinding.bind.
   */
  @NonNull
  public final LayoutChargeStationToolBarBinding toobarLayout;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * The constructor is private, so only bind creates instances, after every lookup has succeeded.
   */
  private FragmentChargeStationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonClose, @NonNull LinearLayout layoutSearchEmpty,
      @NonNull RecyclerView list, @NonNull LayoutChargeStationToolBarBinding toobarLayout,
      @NonNull TextView tvEmptyDesc, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.layoutSearchEmpty = layoutSearchEmpty;
    this.list = list;
    this.toobarLayout = toobarLayout;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargeStationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeStationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_charge_station_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChargeStationSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.button_close;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = ViewIds.layout_search_empty;
      LinearLayout layoutSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchEmpty == null) {
        break missingId;
      }

      id = ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.toobar_layout;
      // The toolbar view is found first as a plain View. It has to be non-null before it is handed
      // to the nested binding's bind on the next step.
      View toobarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toobarLayout == null) {
        break missingId;
      }
      LayoutChargeStationToolBarBinding binding_toobarLayout = LayoutChargeStationToolBarBinding.bind(toobarLayout);

      // id is reassigned here, so any missing-view report from this point on names the empty-state
      // views and no longer toobar_layout.
      id = ViewIds.tv_empty_desc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentChargeStationSearchBinding((ConstraintLayout) rootView, buttonClose,
          layoutSearchEmpty, list, binding_toobarLayout, tvEmptyDesc, tvEmptyTitle);
    }
    // For example, if button_close, layout_search_empty and list resolve but toobar_layout does
    // not, id is ViewIds.toobar_layout. Neither the nested bind nor the two text-view lookups run
    // in that case.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
