/*
 * Binds the read-card popup layout under a ConstraintLayout root, exposing its title and
 * description texts, two images and a Lottie animation view. inflate creates the tree from the
 * layout resource, and bind resolves the five children in order. bind returns the binding only
 * when every child is found and otherwise reports the missing ID by resource name.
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

import com.airbnb.lottie.LottieAnimationView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ReadCardPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LottieAnimationView readCardAnimationView;

  @NonNull
  public final ImageView readCardImage;

  @NonNull
  public final ImageView readCardLittleImage;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all five views already resolved.
   */
  private ReadCardPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull LottieAnimationView readCardAnimationView, @NonNull ImageView readCardImage,
      @NonNull ImageView readCardLittleImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.readCardAnimationView = readCardAnimationView;
    this.readCardImage = readCardImage;
    this.readCardLittleImage = readCardLittleImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadCardPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadCardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params, and adding the root to it is decided by the
    // flag below.
    View root = inflater.inflate(LayoutIds.read_card_popup, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadCardPopupBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block and skips the constructor, with id left at
    // that ID.
    missingId: {
      id = ViewIds.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds.readCardAnimationView;
      // The view with this ID must be a LottieAnimationView, or the cast throws
      // ClassCastException.
      LottieAnimationView readCardAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (readCardAnimationView == null) {
        break missingId;
      }

      id = ViewIds.readCardImage;
      ImageView readCardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (readCardImage == null) {
        break missingId;
      }

      id = ViewIds.readCardLittleImage;
      ImageView readCardLittleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (readCardLittleImage == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, and the root must be a ConstraintLayout.
      return new ReadCardPopupBinding((ConstraintLayout) rootView, desc, readCardAnimationView,
          readCardImage, readCardLittleImage, title);
    }
    // Example: if desc, readCardAnimationView and readCardImage are found but readCardLittleImage
    // is not, id equals ViewIds.readCardLittleImage and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
