/*
 * Binds the person info container layout into public final fields; it is a LinearLayout whose
 * required children are four EventInfoSectionItemView rows and one RRTablePhoneItemView. inflate
 * loads the layout and hands the root to bind. bind resolves accompany, dealer, gender, name and
 * phone in that order, and the private constructor runs only after all five are found. A null
 * lookup abandons the remaining checks and routes to one failure report naming the first missing
 * ID.
 */
package com.dordarex.whisperschina.feature.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordarex.whisperschina.feature.event.widget.EventInfoSectionItemView;
import com.dordarex.whisperschina.widget.RRTablePhoneItemView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;

public final class EventLayoutPersonInfoContainerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EventInfoSectionItemView eventLayoutAccompany;

  public final EventInfoSectionItemView eventLayoutDealer;

  public final EventInfoSectionItemView eventLayoutGender;

  public final EventInfoSectionItemView eventLayoutName;

  /**
   * Unlike the other four fields this one is typed RRTablePhoneItemView, so the view inflated
   * under event_layout_phone must be that class or a subclass for bind's cast to pass.
   */
  public final RRTablePhoneItemView eventLayoutPhone;

  private EventLayoutPersonInfoContainerBinding(LinearLayout rootView,
      EventInfoSectionItemView eventLayoutAccompany,
      EventInfoSectionItemView eventLayoutDealer,
      EventInfoSectionItemView eventLayoutGender,
      EventInfoSectionItemView eventLayoutName,
      RRTablePhoneItemView eventLayoutPhone) {
    this.rootView = rootView;
    this.eventLayoutAccompany = eventLayoutAccompany;
    this.eventLayoutDealer = eventLayoutDealer;
    this.eventLayoutGender = eventLayoutGender;
    this.eventLayoutName = eventLayoutName;
    this.eventLayoutPhone = eventLayoutPhone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment; the returned root has no parent until the
   * caller adds it.
   */
  public static EventLayoutPersonInfoContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventLayoutPersonInfoContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the addView below is the only attachment path; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.event_layout_person_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches children of rootView, never rootView itself, which is later cast to LinearLayout.
   */
  public static EventLayoutPersonInfoContainerBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds4.event_layout_accompany;
      EventInfoSectionItemView eventLayoutAccompany =
          (EventInfoSectionItemView) ViewBindings.findChildViewById(rootView, id);
      if (eventLayoutAccompany == null) {
        break missingId;
      }

      id = ViewIds4.event_layout_dealer;
      EventInfoSectionItemView eventLayoutDealer =
          (EventInfoSectionItemView) ViewBindings.findChildViewById(rootView, id);
      if (eventLayoutDealer == null) {
        break missingId;
      }

      id = ViewIds4.event_layout_gender;
      EventInfoSectionItemView eventLayoutGender =
          (EventInfoSectionItemView) ViewBindings.findChildViewById(rootView, id);
      if (eventLayoutGender == null) {
        break missingId;
      }

      id = ViewIds4.event_layout_name;
      EventInfoSectionItemView eventLayoutName =
          (EventInfoSectionItemView) ViewBindings.findChildViewById(rootView, id);
      if (eventLayoutName == null) {
        break missingId;
      }

      id = ViewIds4.event_layout_phone;
      RRTablePhoneItemView eventLayoutPhone =
          (RRTablePhoneItemView) ViewBindings.findChildViewById(rootView, id);
      if (eventLayoutPhone == null) {
        break missingId;
      }

      return new EventLayoutPersonInfoContainerBinding((LinearLayout) rootView,
          eventLayoutAccompany, eventLayoutDealer, eventLayoutGender, eventLayoutName,
          eventLayoutPhone);
    }
    // Worked case: if the first four rows exist but the phone view does not, id is
    // ViewIds4.event_layout_phone here and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
