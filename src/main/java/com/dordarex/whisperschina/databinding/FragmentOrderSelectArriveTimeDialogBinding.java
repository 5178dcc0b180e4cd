/*
 * Gives typed access to the views of the select-arrive-time dialog layout. It holds the same set
 * of views as FragmentOrderHotelCalendarDialogBinding but inflates its own layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by
 * id, wraps the legend child in CalendarWeekBinding, and hands all of them to the private
 * constructor. The root is cast to ConstraintLayout and stored both as rootView and as
 * dialogFrame. A missing child stops bind at the first absent id, whose resource name goes to
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.widget.calendarview.CalendarView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentOrderSelectArriveTimeDialogBinding implements ViewBinding {
  /**
   * The root returned by getRoot; dialogFrame holds this same object, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurBack;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ConstraintLayout contentDialog;

  @NonNull
  public final ConstraintLayout dialogFrame;

  /**
   * Holds a CalendarWeekBinding made from the legend child in bind, rather than the child View.
   */
  @NonNull
  public final CalendarWeekBinding legendLayout;

  @NonNull
  public final TextView selectDateTextView;

  @NonNull
  public final AppCompatButton todayButton;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Private; bind calls it only once every lookup has returned a view.
   */
  private FragmentOrderSelectArriveTimeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blurBack, @NonNull AppCompatButton buttonConfirm,
      @NonNull CalendarView calendarView, @NonNull ImageButton closeBtn,
      @NonNull ConstraintLayout contentDialog, @NonNull ConstraintLayout dialogFrame,
      @NonNull CalendarWeekBinding legendLayout, @NonNull TextView selectDateTextView,
      @NonNull AppCompatButton todayButton, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.buttonConfirm = buttonConfirm;
    this.calendarView = calendarView;
    this.closeBtn = closeBtn;
    this.contentDialog = contentDialog;
    this.dialogFrame = dialogFrame;
    this.legendLayout = legendLayout;
    this.selectDateTextView = selectDateTextView;
    this.todayButton = todayButton;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSelectArriveTimeDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and the inflater has no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSelectArriveTimeDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned instead of parent; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(LayoutIds.fragment_order_select_arrive_time_dialog, parent, false);
    // Attaching is done here by hand; attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSelectArriveTimeDialogBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id that failed for the message
    // below the block.
    int id;
    // The first null lookup exits this labeled block, so later ids go unchecked and only the
    // earliest missing view in this order is reported.
    missingId: {
      id = ViewIds.blur_back;
      BlurryLinearLayoutView blurBack = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ViewIds.button_confirm;
      AppCompatButton buttonConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = ViewIds.calendarView;
      CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = ViewIds.closeBtn;
      ImageButton closeBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = ViewIds.contentDialog;
      ConstraintLayout contentDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentDialog == null) {
        break missingId;
      }

      // dialogFrame is the root itself, not a looked-up child, so there is no id check; a root of
      // another type throws ClassCastException here.
      ConstraintLayout dialogFrame = (ConstraintLayout) rootView;

      id = ViewIds.legendLayout;
      // Found as a plain View because it is passed to CalendarWeekBinding.bind on the next step
      // instead of being stored.
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      CalendarWeekBinding binding_legendLayout = CalendarWeekBinding.bind(legendLayout);

      id = ViewIds.select_date_textView;
      TextView selectDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectDateTextView == null) {
        break missingId;
      }

      id = ViewIds.today_button;
      AppCompatButton todayButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      id = ViewIds.tv_yearMonth;
      TextView tvYearMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view.
      return new FragmentOrderSelectArriveTimeDialogBinding((ConstraintLayout) rootView, blurBack,
          buttonConfirm, calendarView, closeBtn, contentDialog, dialogFrame, binding_legendLayout,
          selectDateTextView, todayButton, tvYearMonth);
    }
    // getResourceName gives the id's full package:type/entry name, so the message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
