/*
 * Binds a vehicle-cover dialog: a ConstraintLayout root with three AppCompatButton fields (delete,
 * save, upload), a ViewPager2 list, a TabLayout and a title text view. The inflate overloads
 * inflate the layout and pass its root to bind, which finds each of the six children by ID. It
 * constructs the binding only once all are found; the first missing child is reported through
 * BindingFailures instead. The three buttons are looked up before the pager, the tabs and the
 * title, and that order decides which missing view gets reported.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSelectVehicleUploadCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonDelete;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final AppCompatButton buttonUpload;

  /**
   * The ViewPager2 found under the garage_list ID.
   */
  @NonNull
  public final ViewPager2 garageList;

  @NonNull
  public final TabLayout tabs;

  /**
   * Declared as TextView, so the cast in bind succeeds for a TextView or any subclass found under
   * text_title.
   */
  @NonNull
  public final TextView textTitle;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  public static DialogSelectVehicleUploadCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogSelectVehicleUploadCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonDelete, @NonNull AppCompatButton buttonSave,
      @NonNull AppCompatButton buttonUpload, @NonNull ViewPager2 garageList,
      @NonNull TabLayout tabs, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonSave = buttonSave;
    this.buttonUpload = buttonUpload;
    this.garageList = garageList;
    this.tabs = tabs;
    this.textTitle = textTitle;
  }

  /**
   * The six lookups run in field order and stop at the first null. Because id is set just before
   * each lookup, it keeps the ID of the failed one. For example, if button_upload is absent, id
   * equals ViewIds.button_upload and garage_list, tabs and text_title are never searched. The root
   * must be a ConstraintLayout for the final cast.
   */
  public static DialogSelectVehicleUploadCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.button_delete;
      AppCompatButton buttonDelete = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = ViewIds.button_save;
      AppCompatButton buttonSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = ViewIds.button_upload;
      AppCompatButton buttonUpload = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUpload == null) {
        break missingId;
      }

      id = ViewIds.garage_list;
      ViewPager2 garageList = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (garageList == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogSelectVehicleUploadCoverBinding((ConstraintLayout) rootView, buttonDelete,
          buttonSave, buttonUpload, garageList, tabs, textTitle);
    }
    // Only a break from the block gets here; the ID is turned into its resource name for the
    // failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static DialogSelectVehicleUploadCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but is told not to attach, so attaching is a
    // separate explicit addView. A true attachToParent needs a non-null parent. bind runs after
    // any attaching, on the same root.
    View root = inflater.inflate(LayoutIds.dialog_select_vehicle_upload_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
