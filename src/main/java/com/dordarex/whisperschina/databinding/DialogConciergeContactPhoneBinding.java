/*
 * Binds the concierge contact-phone dialog, a ConstraintLayout with one text view and one confirm
 * button. inflate produces the view tree and bind requires both children. The binding is built
 * only when contact_phone_hit and contact_phone_hit_confirm are both found; otherwise the missing
 * one's name goes to BindingFailures.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogConciergeContactPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactPhoneHit;

  @NonNull
  public final Button contactPhoneHitConfirm;

  private DialogConciergeContactPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactPhoneHit, @NonNull Button contactPhoneHitConfirm) {
    this.rootView = rootView;
    this.contactPhoneHit = contactPhoneHit;
    this.contactPhoneHitConfirm = contactPhoneHitConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogConciergeContactPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  public static DialogConciergeContactPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout parameters. Attaching is done by addView
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_concierge_contact_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogConciergeContactPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can name the missing view.
    int id;
    missingId: {
      // If contact_phone_hit is missing, the confirm button is never looked up, and id still names
      // the text view when the message is built.
      id = ViewIds.contact_phone_hit;
      TextView contactPhoneHit = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneHit == null) {
        break missingId;
      }

      id = ViewIds.contact_phone_hit_confirm;
      Button contactPhoneHitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneHitConfirm == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new DialogConciergeContactPhoneBinding((ConstraintLayout) rootView, contactPhoneHit,
          contactPhoneHitConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
