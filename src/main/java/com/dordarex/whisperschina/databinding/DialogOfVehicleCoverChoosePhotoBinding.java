/*
 * Exposes typed references for a dialog layout whose LinearLayout root holds three Buttons,
 * cameraBtn, cancelBtn and galleryBtn, and an ImageView, logo. Both inflate overloads build it
 * from LayoutIds.dialog_of_vehicle_cover_choose_photo and pass the root to bind. bind checks the
 * four children in a nested chain and constructs the binding, or reports the first missing ID to
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogOfVehicleCoverChoosePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cameraBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button galleryBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfVehicleCoverChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means default layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  private DialogOfVehicleCoverChoosePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull Button cameraBtn, @NonNull Button cancelBtn, @NonNull Button galleryBtn,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.cameraBtn = cameraBtn;
    this.cancelBtn = cancelBtn;
    this.galleryBtn = galleryBtn;
    this.logo = logo;
  }

  @NonNull
  public static DialogOfVehicleCoverChoosePhotoBinding bind(@NonNull View view) {
    int id;
    // The chain checks cameraBtn, cancelBtn, galleryBtn, then logo; with only galleryBtn missing,
    // id equals ViewIds.galleryBtn at the break and the message names it.
    missingId: {
      id = ViewIds.cameraBtn;
      Button cameraBtn = (Button) ViewBindings.findChildViewById(view, id);
      if (cameraBtn != null) {
        id = ViewIds.cancelBtn;
        Button cancelBtn = (Button) ViewBindings.findChildViewById(view, id);
        if (cancelBtn != null) {
          id = ViewIds.galleryBtn;
          Button galleryBtn = (Button) ViewBindings.findChildViewById(view, id);
          if (galleryBtn != null) {
            id = ViewIds.logo;
            ImageView logo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (logo != null) {
              // The fields are final, so they keep pointing at these view objects for the
              // binding's lifetime.
              return new DialogOfVehicleCoverChoosePhotoBinding((LinearLayout) view, cameraBtn,
                  cancelBtn, galleryBtn, logo);
            }
          }
        }
      }
      break missingId;
    }
    BindingFailures.fail("Missing required view with ID: " + view.getResources().getResourceName(id));
    return null;
  }

  @NonNull
  public static DialogOfVehicleCoverChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root rather than the parent, which
    // is the view bind needs.
    View view = inflater.inflate(LayoutIds.dialog_of_vehicle_cover_choose_photo, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
