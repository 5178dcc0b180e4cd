/*
 * Binds the concierge request time radio layout to typed views: two RRRadioButton choices, the
 * LinearLayout and ConstraintLayout containers around them, an arrow ImageView, a Space and two
 * TextViews. inflate expands the layout, attaches it on request and passes the root to bind. bind
 * resolves each child by ID and constructs the immutable holder only when all of them exist;
 * otherwise it reports the first missing ID. The root must be a ConstraintLayout, because bind
 * casts it when building the result.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.dordarex.whisperschina.uikit.controls.RRRadioButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutConciergeRequestTimeRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRRadioButton anytimeRadio;

  @NonNull
  public final RRRadioButton customRadio;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final LinearLayout layoutAnytime;

  @NonNull
  public final ConstraintLayout layoutCustomTime;

  @NonNull
  public final LinearLayout layoutRadio;

  /**
   * This field uses the Space class from androidx.legacy.widget, so the view with this ID in the
   * layout must be that class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private and is called only by bind, with arguments already checked for
   * null, so it stores them as they are.
   */
  private LayoutConciergeRequestTimeRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRRadioButton anytimeRadio, @NonNull RRRadioButton customRadio,
      @NonNull ImageView iconArrow, @NonNull LinearLayout layoutAnytime,
      @NonNull ConstraintLayout layoutCustomTime, @NonNull LinearLayout layoutRadio,
      @NonNull Space space, @NonNull TextView tvCustom, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.anytimeRadio = anytimeRadio;
    this.customRadio = customRadio;
    this.iconArrow = iconArrow;
    this.layoutAnytime = layoutAnytime;
    this.layoutCustomTime = layoutCustomTime;
    this.layoutRadio = layoutRadio;
    this.space = space;
    this.tvCustom = tvCustom;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConciergeRequestTimeRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters and is not attached until
    // the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConciergeRequestTimeRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the root gets layout parameters of the
    // parent's type; attaching happens separately below.
    View root = inflater.inflate(LayoutIds.layout_concierge_request_time_radio, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConciergeRequestTimeRadioBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out with id holding the ID just tried. For example, if
    // anytime_radio and custom_radio are found but icon_arrow is not, id equals ViewIds.icon_arrow
    // after the break and the remaining six lookups are skipped.
    missingId: {
      id = ViewIds.anytime_radio;
      RRRadioButton anytimeRadio = ViewBindings.findChildViewById(rootView, id);
      if (anytimeRadio == null) {
        break missingId;
      }

      id = ViewIds.custom_radio;
      RRRadioButton customRadio = ViewBindings.findChildViewById(rootView, id);
      if (customRadio == null) {
        break missingId;
      }

      id = ViewIds.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = ViewIds.layout_anytime;
      LinearLayout layoutAnytime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnytime == null) {
        break missingId;
      }

      id = ViewIds.layout_custom_time;
      ConstraintLayout layoutCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomTime == null) {
        break missingId;
      }

      id = ViewIds.layout_radio;
      LinearLayout layoutRadio = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadio == null) {
        break missingId;
      }

      id = ViewIds.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast here only after every lookup succeeded, so a root of the wrong type
      // surfaces as ClassCastException rather than a missing-view message.
      return new LayoutConciergeRequestTimeRadioBinding((ConstraintLayout) rootView, anytimeRadio,
          customRadio, iconArrow, layoutAnytime, layoutCustomTime, layoutRadio, space, tvCustom,
          tvTime);
    }
    // Only the break path reaches here; the missing ID is turned into its resource name so that
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
