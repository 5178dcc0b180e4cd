/*
 * Binds the content_location layout, exposing an address container, two address text views, an
 * image, a title and the MapLocationView widget, all under a ConstraintLayout root. inflate builds
 * the tree and passes the root to bind, which resolves the six children in a fixed order and
 * constructs the instance only once all are found. When one is missing, nothing is built and the
 * first missing id is reported through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.MapLocationView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class ContentLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final TextView locationAddressName;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final MapLocationView mapLocationView;

  private ContentLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressContainer, @NonNull TextView locationAddress,
      @NonNull TextView locationAddressName, @NonNull ImageView locationImage,
      @NonNull TextView locationTitle, @NonNull MapLocationView mapLocationView) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.locationAddress = locationAddress;
    this.locationAddressName = locationAddressName;
    this.locationImage = locationImage;
    this.locationTitle = locationTitle;
    this.mapLocationView = mapLocationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind requires; attaching is
    // done by hand afterwards and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.content_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLocationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // addressContainer is checked first, so when several children are absent the message names
      // this one.
      id = ViewIds.addressContainer;
      // The view under this id must itself be a ConstraintLayout, or the cast throws
      // ClassCastException.
      ConstraintLayout addressContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = ViewIds.locationAddress;
      TextView locationAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = ViewIds.locationAddressName;
      TextView locationAddressName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationAddressName == null) {
        break missingId;
      }

      id = ViewIds.locationImage;
      ImageView locationImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = ViewIds.locationTitle;
      TextView locationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = ViewIds.mapLocationView;
      // The view under this id must be the MapLocationView widget; any other class throws
      // ClassCastException at this cast.
      MapLocationView mapLocationView = (MapLocationView) ViewBindings.findChildViewById(rootView, id);
      if (mapLocationView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must also be a ConstraintLayout for
      // this cast to pass.
      return new ContentLocationBinding((ConstraintLayout) rootView, addressContainer,
          locationAddress, locationAddressName, locationImage, locationTitle, mapLocationView);
    }
    // id still holds whichever lookup failed first, turned into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
