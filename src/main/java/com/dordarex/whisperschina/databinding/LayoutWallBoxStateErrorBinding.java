/*
 * Gives typed access to the layout_wall_box_state_error layout: a ConstraintLayout root with a
 * guideline, an offline background image and two text views. Inflating leads to bind, which
 * fetches the four children in order and builds the binding through the private constructor only
 * when none is missing; otherwise it reports the first missing id. It uses the ids guideline,
 * offline_background and txt_offline that LayoutWallBoxStateOfflineBinding also looks up, and each
 * lookup is made within the root it is given.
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

public final class LayoutWallBoxStateErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline;

  public final ImageView offlineBackground;

  public final TextView txtHelp;

  public final TextView txtOffline;

  private LayoutWallBoxStateErrorBinding(ConstraintLayout rootView,
      Guideline guideline, ImageView offlineBackground, TextView txtHelp,
      TextView txtOffline) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.offlineBackground = offlineBackground;
    this.txtHelp = txtHelp;
    this.txtOffline = txtOffline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutWallBoxStateErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWallBoxStateErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.layout_wall_box_state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutWallBoxStateErrorBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // If both txt_help and txt_offline were absent, the third lookup breaks first and the message
    // names txt_help.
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

      id = ViewIds.txt_help;
      TextView txtHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtHelp == null) {
        break missingId;
      }

      id = ViewIds.txt_offline;
      TextView txtOffline = ViewBindings.findChildViewById(rootView, id);
      if (txtOffline == null) {
        break missingId;
      }

      // The root is cast only after all four children are found.
      return new LayoutWallBoxStateErrorBinding((ConstraintLayout) rootView, guideline,
          offlineBackground, txtHelp, txtOffline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
