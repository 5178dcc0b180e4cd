/*
 * Wraps a dialog layout with a FrameLayout root: a BlurryLinearLayoutView, a logo image, an OK
 * button, a title and three location TextViews. inflate creates the views from the dialog_vin
 * layout and hands the root to bind. bind can also be called alone on a root that is already
 * inflated. bind resolves all seven children in a fixed order and builds the holder only when
 * every one is found; otherwise it reports the missing id.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogVinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the project's BlurryLinearLayoutView, so the view with this id in the layout must be
   * of that class for the lookup's result to be assigned here.
   */
  @NonNull
  public final BlurryLinearLayoutView blur;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView vinLocation1;

  @NonNull
  public final TextView vinLocation2;

  @NonNull
  public final TextView vinLocation3;

  @NonNull
  public final TextView vinLocationTitle;

  /**
   * Private, so a holder exists only once bind has found all seven children.
   */
  private DialogVinBinding(@NonNull FrameLayout rootView, @NonNull BlurryLinearLayoutView blur,
      @NonNull ImageView logo, @NonNull Button okBtn, @NonNull TextView vinLocation1,
      @NonNull TextView vinLocation2, @NonNull TextView vinLocation3,
      @NonNull TextView vinLocationTitle) {
    this.rootView = rootView;
    this.blur = blur;
    this.logo = logo;
    this.okBtn = okBtn;
    this.vinLocation1 = vinLocation1;
    this.vinLocation2 = vinLocation2;
    this.vinLocation3 = vinLocation3;
    this.vinLocationTitle = vinLocationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only shapes the root's layout
    // params.
    View root = inflater.inflate(LayoutIds.dialog_vin, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVinBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the failure.
    int id;
    // Lookups run in the order blur, logo, okBtn, the three location views, then the title, so the
    // first one missing is the one reported. For example, with both logo and vinLocation2 absent,
    // the message names logo.
    missingId: {
      id = ViewIds.blur;
      BlurryLinearLayoutView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = ViewIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = ViewIds.vinLocation1;
      TextView vinLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (vinLocation1 == null) {
        break missingId;
      }

      id = ViewIds.vinLocation2;
      TextView vinLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (vinLocation2 == null) {
        break missingId;
      }

      id = ViewIds.vinLocation3;
      TextView vinLocation3 = ViewBindings.findChildViewById(rootView, id);
      if (vinLocation3 == null) {
        break missingId;
      }

      id = ViewIds.vinLocationTitle;
      TextView vinLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (vinLocationTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A root of any other type throws ClassCastException here
      // even after all children were found.
      return new DialogVinBinding((FrameLayout) rootView, blur, logo, okBtn, vinLocation1,
          vinLocation2, vinLocation3, vinLocationTitle);
    }
    // getResourceName turns the failing int id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
