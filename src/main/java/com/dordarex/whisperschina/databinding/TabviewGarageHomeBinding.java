/*
 * Binds the tabview_garage_home layout, keeping its LinearLayout root with a point_red view and a
 * text TextView. inflate hands the root to bind, which finds point_red first, then text, and
 * returns a binding only when both exist.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BindingFailures;
import com.dordarex.whisperschina.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabviewGarageHomeBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only View methods such as visibility are at hand without a cast.
   */
  public final View pointRed;

  public final TextView text;

  private TabviewGarageHomeBinding(LinearLayout rootView, View pointRed,
      TextView text) {
    this.rootView = rootView;
    this.pointRed = pointRed;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TabviewGarageHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TabviewGarageHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tabview_garage_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabviewGarageHomeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.point_red;
      View pointRed = ViewBindings.findChildViewById(rootView, id);
      if (pointRed == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new TabviewGarageHomeBinding((LinearLayout) rootView, pointRed, text);
    }
    // Example: with point_red missing, bind breaks at the first check and never searches for text,
    // and id still holds R.id.point_red for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
