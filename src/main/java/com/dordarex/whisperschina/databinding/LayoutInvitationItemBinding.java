/*
 * Binds the invitation list-item layout: a ConstraintLayout root with six required children,
 * namely two AppCompatImageViews, a plain overlay View and three TextViews. Both inflate overloads
 * lead to bind, which finds each child by ID and passes them to the private constructor. The
 * references are fixed at bind time.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutInvitationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEventCover;

  @NonNull
  public final AppCompatImageView ivEventLogo;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView tvActivityCity;

  @NonNull
  public final TextView tvActivityDate;

  @NonNull
  public final TextView tvEventTitle;

  private LayoutInvitationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEventCover, @NonNull AppCompatImageView ivEventLogo,
      @NonNull View overlay, @NonNull TextView tvActivityCity, @NonNull TextView tvActivityDate,
      @NonNull TextView tvEventTitle) {
    this.rootView = rootView;
    this.ivEventCover = ivEventCover;
    this.ivEventLogo = ivEventLogo;
    this.overlay = overlay;
    this.tvActivityCity = tvActivityCity;
    this.tvActivityDate = tvActivityDate;
    this.tvEventTitle = tvEventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvitationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout parameters and always false for attaching.
   * addView does the attaching when asked, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LayoutInvitationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_invitation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; otherwise the cast in the return throws
   * ClassCastException after every lookup has already passed.
   */
  @NonNull
  public static LayoutInvitationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.iv_event_cover;
      AppCompatImageView ivEventCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEventCover == null) {
        break missingId;
      }

      id = ViewIds.iv_event_logo;
      AppCompatImageView ivEventLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEventLogo == null) {
        break missingId;
      }

      id = ViewIds.overlay;
      // No cast here, because overlay is typed as a plain View, so any view class with this ID is
      // accepted.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ViewIds.tv_activity_city;
      TextView tvActivityCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCity == null) {
        break missingId;
      }

      id = ViewIds.tv_activity_date;
      TextView tvActivityDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDate == null) {
        break missingId;
      }

      id = ViewIds.tv_event_title;
      TextView tvEventTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      // All six lookups passed, so every argument is non-null, matching the @NonNull fields.
      return new LayoutInvitationItemBinding((ConstraintLayout) rootView, ivEventCover, ivEventLogo,
          overlay, tvActivityCity, tvActivityDate, tvEventTitle);
    }
    // id still holds the lookup that failed. For example, if the first four views were found, it
    // holds tv_activity_date, and getResourceName turns that into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
