/*
 * Gives typed access to the views of the hotel people-selection dialog layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up nine children by id in a
 * fixed order and hands them, with the root, to the private constructor. Five of the fields are
 * OrderSelectPeopleLimitWidget instances that differ only by id. The root is cast to
 * ConstraintLayout and kept both as rootView and as dialogFrame. A missing child stops bind at the
 * first absent id, whose resource name goes to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.home.concierge.order.hotel.OrderSelectPeopleLimitWidget;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentOrderHotelSelectPeopleDialogBinding implements ViewBinding {
  /**
   * Same object as dialogFrame, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five OrderSelectPeopleLimitWidget fields are told apart only by their view ids, so each
   * field is bound to whichever widget carries its id.
   */
  @NonNull
  public final OrderSelectPeopleLimitWidget adult;

  @NonNull
  public final OrderSelectPeopleLimitWidget baby;

  @NonNull
  public final BlurryLinearLayoutView blurBack;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final OrderSelectPeopleLimitWidget child;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ConstraintLayout contentDialog;

  @NonNull
  public final ConstraintLayout dialogFrame;

  @NonNull
  public final OrderSelectPeopleLimitWidget teenager;

  @NonNull
  public final OrderSelectPeopleLimitWidget toddler;

  /**
   * Private; bind calls it only after all nine lookups succeed.
   */
  private FragmentOrderHotelSelectPeopleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderSelectPeopleLimitWidget adult, @NonNull OrderSelectPeopleLimitWidget baby,
      @NonNull BlurryLinearLayoutView blurBack, @NonNull AppCompatButton buttonSave,
      @NonNull OrderSelectPeopleLimitWidget child, @NonNull ImageButton closeBtn,
      @NonNull ConstraintLayout contentDialog, @NonNull ConstraintLayout dialogFrame,
      @NonNull OrderSelectPeopleLimitWidget teenager,
      @NonNull OrderSelectPeopleLimitWidget toddler) {
    this.rootView = rootView;
    this.adult = adult;
    this.baby = baby;
    this.blurBack = blurBack;
    this.buttonSave = buttonSave;
    this.child = child;
    this.closeBtn = closeBtn;
    this.contentDialog = contentDialog;
    this.dialogFrame = dialogFrame;
    this.teenager = teenager;
    this.toddler = toddler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHotelSelectPeopleDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no parent-made layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHotelSelectPeopleDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the layout root even when attachToParent is
    // true; a given parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.fragment_order_hotel_select_people_dialog, parent, false);
    // A true flag with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHotelSelectPeopleDialogBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it names the missing view for the message below
    // the block.
    int id;
    // The first null lookup leaves the block at once, so if several ids are absent only the
    // earliest in this alphabetical order is reported.
    missingId: {
      id = ViewIds.adult;
      OrderSelectPeopleLimitWidget adult = (OrderSelectPeopleLimitWidget) ViewBindings.findChildViewById(rootView, id);
      if (adult == null) {
        break missingId;
      }

      id = ViewIds.baby;
      OrderSelectPeopleLimitWidget baby = (OrderSelectPeopleLimitWidget) ViewBindings.findChildViewById(rootView, id);
      if (baby == null) {
        break missingId;
      }

      id = ViewIds.blur_back;
      BlurryLinearLayoutView blurBack = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ViewIds.button_save;
      AppCompatButton buttonSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = ViewIds.child;
      OrderSelectPeopleLimitWidget child = (OrderSelectPeopleLimitWidget) ViewBindings.findChildViewById(rootView, id);
      if (child == null) {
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

      // The root itself, not a looked-up child; a root of another type throws ClassCastException
      // here.
      ConstraintLayout dialogFrame = (ConstraintLayout) rootView;

      id = ViewIds.teenager;
      OrderSelectPeopleLimitWidget teenager = (OrderSelectPeopleLimitWidget) ViewBindings.findChildViewById(rootView, id);
      if (teenager == null) {
        break missingId;
      }

      id = ViewIds.toddler;
      OrderSelectPeopleLimitWidget toddler = (OrderSelectPeopleLimitWidget) ViewBindings.findChildViewById(rootView, id);
      if (toddler == null) {
        break missingId;
      }

      return new FragmentOrderHotelSelectPeopleDialogBinding((ConstraintLayout) rootView, adult,
          baby, blurBack, buttonSave, child, closeBtn, contentDialog, dialogFrame, teenager,
          toddler);
    }
    // Converts the id to its full resource name so the message reads as a view name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
