/*
 * Gives typed access to the order detail hotel widget layout: a LinearLayout root with date text
 * views, begin, end and book containers, room type, people number and special note views, a show
 * button, a bottom line and a history text view. bind looks up the seventeen children one by one
 * and constructs the instance only when every one is found. Both inflate overloads funnel into
 * bind after inflation.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.CustomEllipsisTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class OrderDetailHotelWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beginDate;

  @NonNull
  public final LinearLayout beginLayout;

  @NonNull
  public final LinearLayout bookLayout;

  /**
   * This field is typed as a plain View, so any view class may carry bottom_line; bind checks only
   * that it is present.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageButton btnShow;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final ConstraintLayout lineBookHistory;

  @NonNull
  public final TextView nightNumberText;

  /**
   * CustomEllipsisTextView is an app widget class. peopleNumber, roomType and specialNote use it
   * while their tip labels are plain TextViews, so the layout must declare that class for
   * people_number, room_type and specialNote.
   */
  @NonNull
  public final CustomEllipsisTextView peopleNumber;

  @NonNull
  public final TextView peopleNumberTip;

  @NonNull
  public final CustomEllipsisTextView roomType;

  @NonNull
  public final TextView roomTypeTip;

  @NonNull
  public final ConstraintLayout specialLayout;

  @NonNull
  public final CustomEllipsisTextView specialNote;

  @NonNull
  public final TextView specialNoteTip;

  @NonNull
  public final TextView tvOrderDetailHistory;

  /**
   * The parameters are positional: seven are TextView, three CustomEllipsisTextView, three
   * LinearLayout and two ConstraintLayout. A reordering that keeps the types in step would compile
   * yet bind the wrong views.
   */
  private OrderDetailHotelWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beginDate, @NonNull LinearLayout beginLayout,
      @NonNull LinearLayout bookLayout, @NonNull View bottomLine, @NonNull ImageButton btnShow,
      @NonNull TextView endDate, @NonNull LinearLayout endLayout,
      @NonNull ConstraintLayout lineBookHistory, @NonNull TextView nightNumberText,
      @NonNull CustomEllipsisTextView peopleNumber, @NonNull TextView peopleNumberTip,
      @NonNull CustomEllipsisTextView roomType, @NonNull TextView roomTypeTip,
      @NonNull ConstraintLayout specialLayout, @NonNull CustomEllipsisTextView specialNote,
      @NonNull TextView specialNoteTip, @NonNull TextView tvOrderDetailHistory) {
    this.rootView = rootView;
    this.beginDate = beginDate;
    this.beginLayout = beginLayout;
    this.bookLayout = bookLayout;
    this.bottomLine = bottomLine;
    this.btnShow = btnShow;
    this.endDate = endDate;
    this.endLayout = endLayout;
    this.lineBookHistory = lineBookHistory;
    this.nightNumberText = nightNumberText;
    this.peopleNumber = peopleNumber;
    this.peopleNumberTip = peopleNumberTip;
    this.roomType = roomType;
    this.roomTypeTip = roomTypeTip;
    this.specialLayout = specialLayout;
    this.specialNote = specialNote;
    this.specialNoteTip = specialNoteTip;
    this.tvOrderDetailHistory = tvOrderDetailHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes a null parent and false, so the root is neither attached nor
   * given parent-derived layout params.
   */
  @NonNull
  public static OrderDetailHotelWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailHotelWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated LinearLayout rather than parent.
    // Attaching, when asked for, is done by addView on the next line, which needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.order_detail_hotel_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailHotelWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id naming the first absent
    // child in lookup order.
    missingId:
    {
      id = ViewIds.beginDate;
      TextView beginDate = ViewBindings.findChildViewById(rootView, id);
      if (beginDate == null) {
        break missingId;
      }

      id = ViewIds.beginLayout;
      LinearLayout beginLayout = ViewBindings.findChildViewById(rootView, id);
      if (beginLayout == null) {
        break missingId;
      }

      id = ViewIds.book_layout;
      LinearLayout bookLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookLayout == null) {
        break missingId;
      }

      id = ViewIds.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = ViewIds.btn_show;
      ImageButton btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = ViewIds.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = ViewIds.endLayout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      // lineBookHistory and specialLayout are ConstraintLayouts inside the LinearLayout root.
      // findChildViewById calls findViewById on each child, so they are found at any depth, not
      // only among the root's direct children.
      id = ViewIds.line_book_history;
      ConstraintLayout lineBookHistory = ViewBindings.findChildViewById(rootView, id);
      if (lineBookHistory == null) {
        break missingId;
      }

      id = ViewIds.nightNumberText;
      TextView nightNumberText = ViewBindings.findChildViewById(rootView, id);
      if (nightNumberText == null) {
        break missingId;
      }

      id = ViewIds.people_number;
      CustomEllipsisTextView peopleNumber = ViewBindings.findChildViewById(rootView, id);
      if (peopleNumber == null) {
        break missingId;
      }

      id = ViewIds.people_number_tip;
      TextView peopleNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (peopleNumberTip == null) {
        break missingId;
      }

      id = ViewIds.room_type;
      CustomEllipsisTextView roomType = ViewBindings.findChildViewById(rootView, id);
      if (roomType == null) {
        break missingId;
      }

      id = ViewIds.room_type_tip;
      TextView roomTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeTip == null) {
        break missingId;
      }

      id = ViewIds.special_layout;
      ConstraintLayout specialLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialLayout == null) {
        break missingId;
      }

      id = ViewIds.specialNote;
      CustomEllipsisTextView specialNote = ViewBindings.findChildViewById(rootView, id);
      if (specialNote == null) {
        break missingId;
      }

      id = ViewIds.specialNote_tip;
      TextView specialNoteTip = ViewBindings.findChildViewById(rootView, id);
      if (specialNoteTip == null) {
        break missingId;
      }

      id = ViewIds.tv_order_detail_history;
      TextView tvOrderDetailHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailHistory == null) {
        break missingId;
      }

      // The LinearLayout cast matches getRoot's return type, and all seventeen children are
      // non-null by this point.
      return new OrderDetailHotelWidgetBinding((LinearLayout) rootView, beginDate, beginLayout,
          bookLayout, bottomLine, btnShow, endDate, endLayout, lineBookHistory, nightNumberText,
          peopleNumber, peopleNumberTip, roomType, roomTypeTip, specialLayout, specialNote,
          specialNoteTip, tvOrderDetailHistory);
    }
    // Example: a layout without btn_show passes the first four lookups and breaks with id equal to
    // ViewIds.btn_show, so the message ends with that ID's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
