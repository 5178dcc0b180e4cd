/*
 * Binds the inflated restaurant order-detail layout to typed final fields, so callers reach its
 * ten child views without repeated lookups. Both inflate methods build the view tree from the
 * layout resource and pass its root to bind, and bind also accepts a tree that is already
 * inflated. bind looks up each child in a fixed order and creates the object only when all of them
 * are found. Otherwise it reports the resource name of the first ID that is not found.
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

public final class OrderDetailRestaurantWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEllipsisTextView arriveTime;

  @NonNull
  public final LinearLayout bookLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageButton btnShow;

  @NonNull
  public final ConstraintLayout lineBookHistory;

  @NonNull
  public final LinearLayout peopleLayout;

  @NonNull
  public final CustomEllipsisTextView peopleNumber;

  @NonNull
  public final LinearLayout specialLayout;

  @NonNull
  public final CustomEllipsisTextView specialNote;

  @NonNull
  public final TextView tvOrderDetailHistory;

  /**
   * The constructor is private, so instances come only from bind, which supplies a non-null view
   * for every argument.
   */
  private OrderDetailRestaurantWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEllipsisTextView arriveTime, @NonNull LinearLayout bookLayout,
      @NonNull View bottomLine, @NonNull ImageButton btnShow,
      @NonNull ConstraintLayout lineBookHistory, @NonNull LinearLayout peopleLayout,
      @NonNull CustomEllipsisTextView peopleNumber, @NonNull LinearLayout specialLayout,
      @NonNull CustomEllipsisTextView specialNote, @NonNull TextView tvOrderDetailHistory) {
    this.rootView = rootView;
    this.arriveTime = arriveTime;
    this.bookLayout = bookLayout;
    this.bottomLine = bottomLine;
    this.btnShow = btnShow;
    this.lineBookHistory = lineBookHistory;
    this.peopleLayout = peopleLayout;
    this.peopleNumber = peopleNumber;
    this.specialLayout = specialLayout;
    this.specialNote = specialNote;
    this.tvOrderDetailHistory = tvOrderDetailHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailRestaurantWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied and the root stays
    // detached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailRestaurantWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater build the root's layout params from
    // that parent; attaching is done separately below.
    View root = inflater.inflate(LayoutIds.order_detail_restaurant_widget, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailRestaurantWidgetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Any lookup that returns null breaks out of this block, which skips the constructor and falls
    // through to the failure report, so lookups stop at the first missing view.
    missingId: {
      id = ViewIds.arrive_time;
      // findChildViewById searches below rootView; the cast assumes the layout puts this ID on a
      // CustomEllipsisTextView and throws ClassCastException otherwise.
      CustomEllipsisTextView arriveTime = (CustomEllipsisTextView) ViewBindings.findChildViewById(rootView, id);
      if (arriveTime == null) {
        break missingId;
      }

      id = ViewIds.book_layout;
      LinearLayout bookLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookLayout == null) {
        break missingId;
      }

      id = ViewIds.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = ViewIds.btn_show;
      ImageButton btnShow = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = ViewIds.line_book_history;
      ConstraintLayout lineBookHistory = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineBookHistory == null) {
        break missingId;
      }

      id = ViewIds.people_layout;
      LinearLayout peopleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (peopleLayout == null) {
        break missingId;
      }

      id = ViewIds.people_number;
      CustomEllipsisTextView peopleNumber = (CustomEllipsisTextView) ViewBindings.findChildViewById(rootView, id);
      if (peopleNumber == null) {
        break missingId;
      }

      id = ViewIds.special_layout;
      LinearLayout specialLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (specialLayout == null) {
        break missingId;
      }

      id = ViewIds.special_note;
      CustomEllipsisTextView specialNote = (CustomEllipsisTextView) ViewBindings.findChildViewById(rootView, id);
      if (specialNote == null) {
        break missingId;
      }

      id = ViewIds.tv_order_detail_history;
      TextView tvOrderDetailHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailHistory == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed, and rootView itself must be a LinearLayout for
      // this cast to hold.
      return new OrderDetailRestaurantWidgetBinding((LinearLayout) rootView, arriveTime, bookLayout,
          bottomLine, btnShow, lineBookHistory, peopleLayout, peopleNumber, specialLayout,
          specialNote, tvOrderDetailHistory);
    }
    // Turns the numeric ID into its full resource name for the message; for example, if
    // arrive_time and book_layout are found but bottom_line is not, id still equals
    // ViewIds.bottom_line here.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
