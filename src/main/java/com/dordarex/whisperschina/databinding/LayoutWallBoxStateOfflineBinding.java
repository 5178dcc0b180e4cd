/*
 * Gives typed access to the layout_wall_box_state_offline layout: a ConstraintLayout root holding
 * a guideline, an offline background image and two text views. bind, reached from both inflate
 * overloads, fetches the children in a fixed order and builds the binding only if all four exist;
 * otherwise it reports the first missing id. Its ids match those of
 * LayoutWallBoxStateErrorBinding, except that txt_offline_help takes the place of txt_help.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutWallBoxStateOfflineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline;

  public final ImageView offlineBackground;

  public final TextView txtOffline;

  public final TextView txtOfflineHelp;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private LayoutWallBoxStateOfflineBinding(ConstraintLayout rootView,
      Guideline guideline, ImageView offlineBackground,
      TextView txtOffline, TextView txtOfflineHelp) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.offlineBackground = offlineBackground;
    this.txtOffline = txtOffline;
    this.txtOfflineHelp = txtOfflineHelp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutWallBoxStateOfflineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWallBoxStateOfflineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.layout_wall_box_state_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutWallBoxStateOfflineBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // For example, a root lacking offline_background leaves id at that value after the second
    // lookup, and txt_offline is never searched.
    missingId: {
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.offline_background;
      ImageView offlineBackground = ViewBindings.findChildViewById(rootView, id);
      if (offlineBackground == null) {
        break missingId;
      }

      id = ViewIds.txt_offline;
      TextView txtOffline = ViewBindings.findChildViewById(rootView, id);
      if (txtOffline == null) {
        break missingId;
      }

      id = ViewIds.txt_offline_help;
      TextView txtOfflineHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtOfflineHelp == null) {
        break missingId;
      }

      // Casting happens after the lookups, so a root of the wrong type throws only once every
      // child has been found.
      return new LayoutWallBoxStateOfflineBinding((ConstraintLayout) rootView, guideline,
          offlineBackground, txtOffline, txtOfflineHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
