/*
 * Binds the invitation-letter detail screen, a ConstraintLayout root with eighteen named children:
 * a toolbar, a scroll view, a save button, layout containers, images and letter TextViews. inflate
 * builds the views from the layout and hands the root to bind. bind looks each child up by ID in
 * the alphabetical order of the resource names, and it builds the holder only when all of them are
 * found. The public final fields never change after construction, and getRoot returns the root for
 * display.
 */
package com.dordarex.whisperschina.feature.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventFragmentInvitationLetterDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clContent;

  public final ImageView ivBottomShadow;

  /**
   * This is held as a plain View, so bind applies no cast and accepts any widget type with this
   * ID.
   */
  public final View ivDataSpace;

  public final ImageView ivTopLogo;

  public final TextView letterAddress;

  /**
   * This field is an AppCompatImageView rather than an ImageView. The view with ID
   * letter_background must therefore be that class or a subclass, or bind throws
   * ClassCastException.
   */
  public final AppCompatImageView letterBackground;

  public final TextView letterDate;

  public final TextView letterDetail;

  public final TextView letterPersonName;

  public final TextView letterPolicy;

  public final TextView letterRequirements;

  public final TextView letterTitle;

  public final LinearLayout llContent;

  public final LinearLayout llTips;

  /**
   * Like ivDataSpace, this is a plain View, and bind checks only that it exists.
   */
  public final View overlayView;

  public final Button saveBtn;

  public final ScrollView scrollView;

  public final Toolbar toolbar;

  /**
   * The parameters follow the order in which bind passes them. Many of them are TextViews, so
   * swapping two of those arguments would still compile but would store the views in the wrong
   * fields.
   */
  private EventFragmentInvitationLetterDetailBinding(ConstraintLayout rootView,
      ConstraintLayout clContent, ImageView ivBottomShadow,
      View ivDataSpace, ImageView ivTopLogo, TextView letterAddress,
      AppCompatImageView letterBackground, TextView letterDate,
      TextView letterDetail, TextView letterPersonName,
      TextView letterPolicy, TextView letterRequirements,
      TextView letterTitle, LinearLayout llContent, LinearLayout llTips,
      View overlayView, Button saveBtn, ScrollView scrollView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBottomShadow = ivBottomShadow;
    this.ivDataSpace = ivDataSpace;
    this.ivTopLogo = ivTopLogo;
    this.letterAddress = letterAddress;
    this.letterBackground = letterBackground;
    this.letterDate = letterDate;
    this.letterDetail = letterDetail;
    this.letterPersonName = letterPersonName;
    this.letterPolicy = letterPolicy;
    this.letterRequirements = letterRequirements;
    this.letterTitle = letterTitle;
    this.llContent = llContent;
    this.llTips = llTips;
    this.overlayView = overlayView;
    this.saveBtn = saveBtn;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EventFragmentInvitationLetterDetailBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventFragmentInvitationLetterDetailBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is called without attaching so that it returns the inflated root itself. With
    // attaching it would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(LayoutIds.event_fragment_invitation_letter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EventFragmentInvitationLetterDetailBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds4.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ViewIds4.iv_bottom_shadow;
      ImageView ivBottomShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottomShadow == null) {
        break missingId;
      }

      id = ViewIds4.iv_data_space;
      // There is no cast here, so only a missing ID can break out of this step.
      View ivDataSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivDataSpace == null) {
        break missingId;
      }

      id = ViewIds4.iv_top_logo;
      ImageView ivTopLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopLogo == null) {
        break missingId;
      }

      id = ViewIds4.letter_address;
      TextView letterAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterAddress == null) {
        break missingId;
      }

      id = ViewIds4.letter_background;
      AppCompatImageView letterBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (letterBackground == null) {
        break missingId;
      }

      id = ViewIds4.letter_date;
      TextView letterDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterDate == null) {
        break missingId;
      }

      id = ViewIds4.letter_detail;
      TextView letterDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterDetail == null) {
        break missingId;
      }

      id = ViewIds4.letter_person_name;
      TextView letterPersonName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterPersonName == null) {
        break missingId;
      }

      id = ViewIds4.letter_policy;
      TextView letterPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterPolicy == null) {
        break missingId;
      }

      id = ViewIds4.letter_requirements;
      TextView letterRequirements = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterRequirements == null) {
        break missingId;
      }

      id = ViewIds4.letter_title;
      TextView letterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterTitle == null) {
        break missingId;
      }

      id = ViewIds4.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds4.ll_tips;
      LinearLayout llTips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = ViewIds4.overlay_view;
      // This is also uncast, so any view with ID overlay_view satisfies the lookup.
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ViewIds4.saveBtn;
      Button saveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = ViewIds4.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds4.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup above succeeded, so all arguments are non-null. The root is cast to
      // ConstraintLayout only at this point.
      return new EventFragmentInvitationLetterDetailBinding((ConstraintLayout) rootView, clContent,
          ivBottomShadow, ivDataSpace, ivTopLogo, letterAddress, letterBackground, letterDate,
          letterDetail, letterPersonName, letterPolicy, letterRequirements, letterTitle, llContent,
          llTips, overlayView, saveBtn, scrollView, toolbar);
    }
    // id names the first of the eighteen lookups that returned null. For example, in a layout
    // lacking both ll_tips and toolbar, the message reports ll_tips, and the toolbar lookup never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // If BindingFailures.fail returns, the caller gets null instead of a binding.
    return null;
  }
}
