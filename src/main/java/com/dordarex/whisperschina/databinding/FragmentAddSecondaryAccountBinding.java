/*
 * Binds the form for inviting a secondary account: a FrameLayout root with a Toolbar and title,
 * several TextViews, a WhispersRegionSelectView, an EditText for a phone number with an
 * AppCompatTextView beside it, a checkbox with its text, and a send Button. bind resolves sixteen
 * children by id in a fixed order and constructs the binding only if all are found; otherwise it
 * reports the first gap by resource name. The constructor is private, so the two inflate methods
 * and bind are the only ways to get an instance, and the fields are fixed from then on.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.WhispersRegionSelectView;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAddSecondaryAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox acceptCheckBox;

  @NonNull
  public final Button btnSendInvitation;

  @NonNull
  public final TextView checkboxContent;

  @NonNull
  public final ConstraintLayout clLmmTc;

  /**
   * Typed as plain View, so bind accepts any widget at this id without a cast.
   */
  @NonNull
  public final View errorView;

  @NonNull
  public final EditText etSecondaryPhoneNumber;

  @NonNull
  public final View horizontalLine;

  /**
   * WhispersRegionSelectView is a project widget; the element at layout_region must be that class
   * or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final WhispersRegionSelectView layoutRegion;

  /**
   * All sixteen references point into the one tree under rootView, so holding the binding keeps
   * that whole tree reachable.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final RelativeLayout relativeWithInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInvitationDesc;

  /**
   * Declared AppCompatTextView rather than TextView, so a plain TextView at tv_phone_error fails
   * the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvPhoneError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVehicleModelName;

  @NonNull
  public final TextView tvVin;

  /**
   * Parameters follow the id order that bind uses; several adjacent TextView parameters mean a
   * swapped argument would still compile, so keep this list and the call in bind in step.
   */
  private FragmentAddSecondaryAccountBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox acceptCheckBox, @NonNull Button btnSendInvitation,
      @NonNull TextView checkboxContent, @NonNull ConstraintLayout clLmmTc, @NonNull View errorView,
      @NonNull EditText etSecondaryPhoneNumber, @NonNull View horizontalLine,
      @NonNull WhispersRegionSelectView layoutRegion, @NonNull LinearLayoutCompat llContent,
      @NonNull RelativeLayout relativeWithInput, @NonNull Toolbar toolbar,
      @NonNull TextView tvInvitationDesc, @NonNull AppCompatTextView tvPhoneError,
      @NonNull TextView tvTitle, @NonNull TextView tvVehicleModelName, @NonNull TextView tvVin) {
    this.rootView = rootView;
    this.acceptCheckBox = acceptCheckBox;
    this.btnSendInvitation = btnSendInvitation;
    this.checkboxContent = checkboxContent;
    this.clLmmTc = clLmmTc;
    this.errorView = errorView;
    this.etSecondaryPhoneNumber = etSecondaryPhoneNumber;
    this.horizontalLine = horizontalLine;
    this.layoutRegion = layoutRegion;
    this.llContent = llContent;
    this.relativeWithInput = relativeWithInput;
    this.toolbar = toolbar;
    this.tvInvitationDesc = tvInvitationDesc;
    this.tvPhoneError = tvPhoneError;
    this.tvTitle = tvTitle;
    this.tvVehicleModelName = tvVehicleModelName;
    this.tvVin = tvVin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSecondaryAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root, so its XML layout_width
    // and layout_height are not carried over.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSecondaryAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_add_secondary_account, parent, false);
    // parent is @Nullable but must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSecondaryAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.acceptCheckBox;
      AppCompatCheckBox acceptCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (acceptCheckBox == null) {
        break missingId;
      }

      id = ViewIds.btn_send_invitation;
      Button btnSendInvitation = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSendInvitation == null) {
        break missingId;
      }

      id = ViewIds.checkboxContent;
      TextView checkboxContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkboxContent == null) {
        break missingId;
      }

      id = ViewIds.cl_lmm_tc;
      ConstraintLayout clLmmTc = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLmmTc == null) {
        break missingId;
      }

      id = ViewIds.errorView;
      // No cast here, so a null result is the only way this lookup fails.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.et_secondary_phone_number;
      EditText etSecondaryPhoneNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSecondaryPhoneNumber == null) {
        break missingId;
      }

      id = ViewIds.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = ViewIds.layout_region;
      WhispersRegionSelectView layoutRegion = (WhispersRegionSelectView) ViewBindings.findChildViewById(rootView, id);
      if (layoutRegion == null) {
        break missingId;
      }

      id = ViewIds.ll_content;
      LinearLayoutCompat llContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.relative_with_input;
      RelativeLayout relativeWithInput = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeWithInput == null) {
        break missingId;
      }

      // toolbar and tv_title ids also appear in other layouts; the search is limited to rootView's
      // descendants, so these are the views inside this form.
      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_invitation_desc;
      TextView tvInvitationDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_error;
      AppCompatTextView tvPhoneError = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneError == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_vehicle_model_name;
      TextView tvVehicleModelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleModelName == null) {
        break missingId;
      }

      id = ViewIds.tv_vin;
      TextView tvVin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVin == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast requires a FrameLayout,
      // matching the return type of getRoot.
      return new FragmentAddSecondaryAccountBinding((FrameLayout) rootView, acceptCheckBox,
          btnSendInvitation, checkboxContent, clLmmTc, errorView, etSecondaryPhoneNumber,
          horizontalLine, layoutRegion, llContent, relativeWithInput, toolbar, tvInvitationDesc,
          tvPhoneError, tvTitle, tvVehicleModelName, tvVin);
    }
    // Example: if only tv_vin is absent, fifteen lookups succeed, the sixteenth breaks with id set
    // to ViewIds.tv_vin, and the message is the prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns instead of throwing.
    return null;
  }
}
