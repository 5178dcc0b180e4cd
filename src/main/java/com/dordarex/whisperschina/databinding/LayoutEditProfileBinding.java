/*
 * Binds the edit-profile screen, a ConstraintLayout that holds an avatar, a background image, two
 * edit buttons, a name label, an interest editor, a save button and three nested sections
 * (address, biography and quote), each bound by its own binding class. Callers either inflate the
 * layout through an inflate overload or pass an already inflated root to bind. Both paths end in
 * bind, which finds each required child by id and hands them to the private constructor. Every
 * field is final, so the binding keeps the views found at bind time.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.home.profile.edit.EditInterestView;
import com.dordarex.whisperschina.widget.CircleImageView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutEditProfileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the address section's binding rather than its root view, so callers reach that section's
   * children through it.
   */
  public final LayoutEditProfileAddressBinding addressLayout;

  public final CircleImageView avatar;

  public final ImageView background;

  public final LayoutEditProfileBiographyBinding biographyLayout;

  public final ImageView editAvatarBtn;

  public final ImageView editBackgroundBtn;

  public final EditInterestView editInterestView;

  public final TextView name;

  public final LayoutEditProfileQuoteBinding quoteLayout;

  public final Button saveBtn;

  private LayoutEditProfileBinding(ConstraintLayout rootView,
      LayoutEditProfileAddressBinding addressLayout, CircleImageView avatar,
      ImageView background, LayoutEditProfileBiographyBinding biographyLayout,
      ImageView editAvatarBtn, ImageView editBackgroundBtn,
      EditInterestView editInterestView, TextView name,
      LayoutEditProfileQuoteBinding quoteLayout, Button saveBtn) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.avatar = avatar;
    this.background = background;
    this.biographyLayout = biographyLayout;
    this.editAvatarBtn = editAvatarBtn;
    this.editBackgroundBtn = editBackgroundBtn;
    this.editInterestView = editInterestView;
    this.name = name;
    this.quoteLayout = quoteLayout;
    this.saveBtn = saveBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutEditProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEditProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, because inflate would then
    // return the parent instead of the new root, and bind needs the root. The parent still
    // supplies layout parameters for the root.
    View root = inflater.inflate(LayoutIds.layout_edit_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEditProfileBinding bind(View rootView) {
    // After a break, this holds the id of the lookup that failed, so the message names the first
    // required child that was not found.
    int id;
    // Each lookup leaves this labelled block on the first missing view, and only a full set of
    // views reaches the return. Order decides the message: if both avatar and saveBtn are absent,
    // it names avatar.
    missingId: {
      id = ViewIds.addressLayout;
      View addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }
      // The nested binding is built at once, so a child missing inside the address section is
      // reported by that class before the ids that follow here are checked.
      LayoutEditProfileAddressBinding binding_addressLayout = LayoutEditProfileAddressBinding.bind(addressLayout);

      id = ViewIds.avatar;
      // A view with this id but of another type throws ClassCastException here and never reaches
      // the null check.
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ViewIds.biographyLayout;
      View biographyLayout = ViewBindings.findChildViewById(rootView, id);
      if (biographyLayout == null) {
        break missingId;
      }
      LayoutEditProfileBiographyBinding binding_biographyLayout = LayoutEditProfileBiographyBinding.bind(biographyLayout);

      id = ViewIds.editAvatarBtn;
      ImageView editAvatarBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editAvatarBtn == null) {
        break missingId;
      }

      id = ViewIds.editBackgroundBtn;
      ImageView editBackgroundBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editBackgroundBtn == null) {
        break missingId;
      }

      id = ViewIds.editInterestView;
      EditInterestView editInterestView = (EditInterestView) ViewBindings.findChildViewById(rootView, id);
      if (editInterestView == null) {
        break missingId;
      }

      id = ViewIds.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.quoteLayout;
      View quoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteLayout == null) {
        break missingId;
      }
      // Quote and biography each contain an id named title. Each nested bind searches only its own
      // section, so the two titles do not clash.
      LayoutEditProfileQuoteBinding binding_quoteLayout = LayoutEditProfileQuoteBinding.bind(quoteLayout);

      id = ViewIds.saveBtn;
      Button saveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      return new LayoutEditProfileBinding((ConstraintLayout) rootView, binding_addressLayout,
          avatar, background, binding_biographyLayout, editAvatarBtn, editBackgroundBtn,
          editInterestView, name, binding_quoteLayout, saveBtn);
    }
    BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Reached only if BindingFailures.fail returns, in which case the caller receives null.
    return null;
  }
}
