/*
 * Binds the vehicle_name_view_large layout into typed fields. Its FrameLayout root holds a badge
 * image inside a badge frame, an infinity symbol image, and model and secondary name texts. The
 * inflate overloads create the view and pass it to bind. bind finds all five children by id in a
 * fixed order and constructs the holder. The class mirrors VehicleNameViewSmallBinding field for
 * field and differs only in the layout it inflates.
 */
package com.dordarex.whisperschina.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VehicleNameViewLargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView blackBadge;

  @NonNull
  public final FrameLayout blackBadgeLayout;

  @NonNull
  public final ImageView infinitySymbol;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final TextView secondaryName;

  private VehicleNameViewLargeBinding(@NonNull FrameLayout rootView, @NonNull ImageView blackBadge,
      @NonNull FrameLayout blackBadgeLayout, @NonNull ImageView infinitySymbol,
      @NonNull TextView modelName, @NonNull TextView secondaryName) {
    this.rootView = rootView;
    this.blackBadge = blackBadge;
    this.blackBadgeLayout = blackBadgeLayout;
    this.infinitySymbol = infinitySymbol;
    this.modelName = modelName;
    this.secondaryName = secondaryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleNameViewLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleNameViewLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply. The conditional
    // addView then decides attachment.
    View root = inflater.inflate(LayoutIds.vehicle_name_view_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleNameViewLargeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the failure.
    int id;
    // id is updated before each search, so after a break it names the first missing view. For
    // example, if blackBadge is found but blackBadgeLayout is not, the message names
    // blackBadgeLayout and the remaining three lookups never run.
    missingId: {
      id = ResourceIds.blackBadge;
      // blackBadge is looked up from the root like every other child, not from inside
      // blackBadgeLayout, so the search does not depend on how the two are nested.
      ImageView blackBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (blackBadge == null) {
        break missingId;
      }

      id = ResourceIds.blackBadgeLayout;
      FrameLayout blackBadgeLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (blackBadgeLayout == null) {
        break missingId;
      }

      id = ResourceIds.infinitySymbol;
      ImageView infinitySymbol = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infinitySymbol == null) {
        break missingId;
      }

      id = ResourceIds.modelName;
      TextView modelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = ResourceIds.secondaryName;
      TextView secondaryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryName == null) {
        break missingId;
      }

      // All five children were found at this point; the root still has to be a FrameLayout for
      // this cast.
      return new VehicleNameViewLargeBinding((FrameLayout) rootView, blackBadge, blackBadgeLayout,
          infinitySymbol, modelName, secondaryName);
    }
    // Only the break path reaches here, with id holding the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
