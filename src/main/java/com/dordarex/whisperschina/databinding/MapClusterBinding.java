/*
 * Gives typed access to the map cluster layout, a ConstraintLayout root holding one TextView,
 * txtStationNumber. bind finds that view under the root and wraps both in a new instance, or
 * reports the view's ID to BindingFailures.fail.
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

public final class MapClusterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtStationNumber;

  private MapClusterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtStationNumber) {
    this.rootView = rootView;
    this.txtStationNumber = txtStationNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root. The optional parent
    // only shapes layout params, unless attachToParent asks for addView.
    View root = inflater.inflate(LayoutIds.map_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapClusterBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = ViewIds.txt_station_number;
      TextView txtStationNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtStationNumber == null) {
        break missingId;
      }

      // This line is reached only when the lookup above found the TextView. The root cast assumes
      // the layout's top element is a ConstraintLayout.
      return new MapClusterBinding((ConstraintLayout) rootView, txtStationNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
