/*
 * Binds a dialog layout's nine views over a ConstraintLayout root: a backdrop, confirm and close
 * buttons, a content container, a RadioGroup and three RadioButtons. inflate creates the tree and
 * bind looks up eight descendants by id. The dialog frame field takes the root itself, with no
 * lookup. On the first missing view bind reports its resource name; otherwise it returns the
 * holder.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentOrderHotelBedTypeDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BlurryLinearLayoutView blurBack;

  public final AppCompatButton buttonConfirm;

  public final ImageButton closeBtn;

  public final ConstraintLayout contentDialog;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both.
   */
  public final ConstraintLayout dialogFrame;

  public final RadioGroup radioGroup;

  public final RadioButton roomTypeBigBed;

  public final RadioButton roomTypeDoubleBed;

  public final RadioButton roomTypeLuxury;

  private FragmentOrderHotelBedTypeDialogBinding(ConstraintLayout rootView,
      BlurryLinearLayoutView blurBack, AppCompatButton buttonConfirm,
      ImageButton closeBtn, ConstraintLayout contentDialog,
      ConstraintLayout dialogFrame, RadioGroup radioGroup,
      RadioButton roomTypeBigBed, RadioButton roomTypeDoubleBed,
      RadioButton roomTypeLuxury) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.buttonConfirm = buttonConfirm;
    this.closeBtn = closeBtn;
    this.contentDialog = contentDialog;
    this.dialogFrame = dialogFrame;
    this.radioGroup = radioGroup;
    this.roomTypeBigBed = roomTypeBigBed;
    this.roomTypeDoubleBed = roomTypeDoubleBed;
    this.roomTypeLuxury = roomTypeLuxury;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOrderHotelBedTypeDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrderHotelBedTypeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned for bind; attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_order_hotel_bed_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderHotelBedTypeDialogBinding bind(View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names the missing view; the first gap in
    // this order is the one reported.
    missingId: {
      id = ViewIds.blur_back;
      BlurryLinearLayoutView blurBack = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ViewIds.button_confirm;
      // Cast to AppCompatButton; a view of another class under this id throws here instead of
      // being reported as missing.
      AppCompatButton buttonConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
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

      // The dialog frame is the root view itself
      ConstraintLayout dialogFrame_ = (ConstraintLayout) rootView;

      // id is not set for the frame because it needs no lookup, and findChildViewById never
      // matches the root anyway. From here id again tracks only searched views, so a missing
      // radio_group is reported as radio_group.
      id = ViewIds.radio_group;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The three room-type buttons are required one by one; if room_type_big_bed exists but
      // room_type_double_bed does not, the message names room_type_double_bed and room_type_luxury
      // is never searched.
      id = ViewIds.room_type_big_bed;
      RadioButton roomTypeBigBed = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (roomTypeBigBed == null) {
        break missingId;
      }

      id = ViewIds.room_type_double_bed;
      RadioButton roomTypeDoubleBed = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (roomTypeDoubleBed == null) {
        break missingId;
      }

      id = ViewIds.room_type_luxury;
      RadioButton roomTypeLuxury = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (roomTypeLuxury == null) {
        break missingId;
      }

      // rootView and dialogFrame_ are the same object, so getRoot() and the dialogFrame field
      // return one view.
      return new FragmentOrderHotelBedTypeDialogBinding((ConstraintLayout) rootView, blurBack,
          buttonConfirm, closeBtn, contentDialog, dialogFrame_, radioGroup, roomTypeBigBed,
          roomTypeDoubleBed, roomTypeLuxury);
    }
    // Converts the int id to its resource name for the message; if BindingFailures.fail returns,
    // bind yields null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "+missingId);
    return null;
  }
}
