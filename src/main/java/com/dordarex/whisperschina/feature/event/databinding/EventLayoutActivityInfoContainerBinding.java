/*
 * Wraps the activity info container layout, a LinearLayout holding four EventInfoSectionItemView
 * children, in a binding with one public final field per child. The inflate overloads create the
 * view tree from its layout resource and delegate to bind. bind resolves the address, city,
 * require and time views in that order and builds the binding only if all four exist. The first
 * lookup that returns null skips the rest and goes to a single failure report carrying that view's
 * resource name.
 */
package com.dordarex.whisperschina.feature.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordarex.whisperschina.feature.event.widget.EventInfoSectionItemView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;

public final class EventLayoutActivityInfoContainerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EventInfoSectionItemView eventLayoutAddress;

  public final EventInfoSectionItemView eventLayoutCity;

  public final EventInfoSectionItemView eventLayoutRequire;

  public final EventInfoSectionItemView eventLayoutTime;

  private EventLayoutActivityInfoContainerBinding(LinearLayout rootView,
      EventInfoSectionItemView eventLayoutAddress,
      EventInfoSectionItemView eventLayoutCity,
      EventInfoSectionItemView eventLayoutRequire,
      EventInfoSectionItemView eventLayoutTime) {
    this.rootView = rootView;
    this.eventLayoutAddress = eventLayoutAddress;
    this.eventLayoutCity = eventLayoutCity;
    this.eventLayoutRequire = eventLayoutRequire;
    this.eventLayoutTime = eventLayoutTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment, which leaves the returned root
   * detached.
   */
  public static EventLayoutActivityInfoContainerBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventLayoutActivityInfoContainerBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false keeps layout params from the parent while the
    // explicit addView below controls attachment; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.event_layout_activity_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EventLayoutActivityInfoContainerBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds4.event_layout_address;
      EventInfoSectionItemView eventLayoutAddress =
          (EventInfoSectionItemView) ViewBindings.findChildViewById(rootView, id);
      if (eventLayoutAddress == null) {
        break missingId;
      }

      id = ViewIds4.event_layout_city;
      EventInfoSectionItemView eventLayoutCity =
          (EventInfoSectionItemView) ViewBindings.findChildViewById(rootView, id);
      if (eventLayoutCity == null) {
        break missingId;
      }

      id = ViewIds4.event_layout_require;
      EventInfoSectionItemView eventLayoutRequire =
          (EventInfoSectionItemView) ViewBindings.findChildViewById(rootView, id);
      if (eventLayoutRequire == null) {
        break missingId;
      }

      id = ViewIds4.event_layout_time;
      EventInfoSectionItemView eventLayoutTime =
          (EventInfoSectionItemView) ViewBindings.findChildViewById(rootView, id);
      if (eventLayoutTime == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a LinearLayout; the four views were all
      // found as descendants of that root.
      return new EventLayoutActivityInfoContainerBinding((LinearLayout) rootView, eventLayoutAddress,
          eventLayoutCity, eventLayoutRequire, eventLayoutTime);
    }
    // Example: with address and city present but require absent, id equals
    // ViewIds4.event_layout_require at this point, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
