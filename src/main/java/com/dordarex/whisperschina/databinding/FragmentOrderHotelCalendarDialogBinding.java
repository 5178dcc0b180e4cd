/*
 * Gives typed access to the views of the hotel calendar dialog layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id, wraps
 * the legend child in CalendarWeekBinding, and hands everything to the private constructor. The
 * root is cast to ConstraintLayout and stored twice, as rootView for getRoot and as dialogFrame.
 * When a child is absent, bind stops at the first missing id in its lookup order and passes that
 * id's resource name to BindingFailures.fail.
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

public final class FragmentOrderHotelCalendarDialogBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind passes this same object as dialogFrame, so both
   * fields refer to one view.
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
   * A CalendarWeekBinding that bind builds from the legend child, not the child View itself.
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
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentOrderHotelCalendarDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOrderHotelCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and the inflater has no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHotelCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.fragment_order_hotel_calendar_dialog, parent, false);
    // Attaching is done by hand instead; attachToParent true with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHotelCalendarDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed and the code
    // below the block can name it.
    int id;
    // The first null lookup breaks out of this labeled block, so later ids are never checked; with
    // several views missing, only the earliest in this order is reported.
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

      // Not looked up: dialogFrame is the root itself, so it needs no id check, and a root that is
      // not a ConstraintLayout throws ClassCastException on this cast.
      ConstraintLayout dialogFrame = (ConstraintLayout) rootView;

      id = ViewIds.legendLayout;
      // Kept as a plain View because it is handed to CalendarWeekBinding.bind below rather than
      // stored directly.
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
      return new FragmentOrderHotelCalendarDialogBinding((ConstraintLayout) rootView, blurBack,
          buttonConfirm, calendarView, closeBtn, contentDialog, dialogFrame, binding_legendLayout,
          selectDateTextView, todayButton, tvYearMonth);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the failure
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
