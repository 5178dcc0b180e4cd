/*
 * Binds the register information layout, a LinearLayout root with three required TextViews for
 * extend, information and title text. inflate builds the view tree and passes its root to bind,
 * which looks up the three TextViews in that order and builds the binding only if each is found.
 * The fourth field, serviceClauseLayout, needs no lookup, so it cannot cause the missing-view
 * failure.
 */
package com.dordarex.whisperschina.feature.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;

public final class EventLayoutRegisterInformationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView registerExtend;

  public final TextView registerInformation;

  public final TextView registerTitle;

  /**
   * Holds the same object as rootView, so changes made through either field affect one view.
   */
  public final LinearLayout serviceClauseLayout;

  private EventLayoutRegisterInformationBinding(LinearLayout rootView,
      TextView registerExtend, TextView registerInformation,
      TextView registerTitle, LinearLayout serviceClauseLayout) {
    this.rootView = rootView;
    this.registerExtend = registerExtend;
    this.registerInformation = registerInformation;
    this.registerTitle = registerTitle;
    this.serviceClauseLayout = serviceClauseLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EventLayoutRegisterInformationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventLayoutRegisterInformationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens on the next line, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.event_layout_register_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EventLayoutRegisterInformationBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds4.register_extend;
      TextView registerExtend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerExtend == null) {
        break missingId;
      }

      id = ViewIds4.register_information;
      TextView registerInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerInformation == null) {
        break missingId;
      }

      id = ViewIds4.register_title;
      TextView registerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      // The root view itself serves as the service clause layout.
      LinearLayout serviceClauseLayout = (LinearLayout) rootView;
      // Both LinearLayout arguments are the one rootView cast twice; a root of another class
      // throws ClassCastException here.
      return new EventLayoutRegisterInformationBinding((LinearLayout) rootView, registerExtend,
          registerInformation, registerTitle, serviceClauseLayout);
    }
    // Only the three TextView IDs can reach this point; for example, a missing register_title
    // leaves id equal to ViewIds4.register_title.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
