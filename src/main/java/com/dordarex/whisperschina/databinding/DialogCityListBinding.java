/*
 * Binds the city-list dialog, whose FrameLayout root contains two WheelView children for province
 * and city. bind finds cityView, takes the root itself as dialogFrame, then finds provinceView. It
 * builds the binding only when both wheels exist; otherwise the missing wheel is reported by name
 * to BindingFailures.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordarex.whisperschina.widget.WheelView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WheelView cityView;

  @NonNull
  public final FrameLayout dialogFrame;

  @NonNull
  public final WheelView provinceView;

  private DialogCityListBinding(@NonNull FrameLayout rootView, @NonNull WheelView cityView,
      @NonNull FrameLayout dialogFrame, @NonNull WheelView provinceView) {
    this.rootView = rootView;
    this.cityView = cityView;
    // dialogFrame and rootView are the same FrameLayout instance.
    this.dialogFrame = dialogFrame;
    this.provinceView = provinceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The view is attached by addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCityListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can name the missing view.
    int id;
    missingId: {
      id = ViewIds.cityView;
      WheelView cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      // Because findChildViewById looks only beneath the root, the frame that is the root is
      // obtained by this cast rather than by a lookup.
      FrameLayout dialogFrame = (FrameLayout) rootView;

      id = ViewIds.provinceView;
      WheelView provinceView = ViewBindings.findChildViewById(rootView, id);
      if (provinceView == null) {
        break missingId;
      }

      return new DialogCityListBinding((FrameLayout) rootView, cityView, dialogFrame, provinceView);
    }
    // If cityView is missing, provinceView is never searched, so the message names cityView alone
    // even when both wheels are absent.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
