/*
 * Binds the eCall contact edit layout, all under a LinearLayout root. It holds given and family
 * name fields, a mobile field with its mobileInvalid TextView, twelve RadioButtons alongside
 * rgRelationship, and saveBtn. inflate inflates the layout detached, adds it to parent only when
 * attachToParent is true, then calls bind. bind looks up all eighteen views by id in a fixed order
 * and reports the first one it cannot find through BindingFailures. Otherwise it passes them, with
 * the root, to the private constructor.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutEditEcallContactBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the root passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText familyName;

  @NonNull
  public final EditText givenName;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final TextView mobileInvalid;

  /**
   * The twelve rb fields are independent references; nothing in the binding ties them together or
   * tracks which one is checked.
   */
  @NonNull
  public final RadioButton rbBrother;

  @NonNull
  public final RadioButton rbDaughter;

  @NonNull
  public final RadioButton rbEmployee;

  @NonNull
  public final RadioButton rbFather;

  @NonNull
  public final RadioButton rbFiance;

  @NonNull
  public final RadioButton rbFriend;

  @NonNull
  public final RadioButton rbMother;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbRelative;

  @NonNull
  public final RadioButton rbSister;

  @NonNull
  public final RadioButton rbSon;

  @NonNull
  public final RadioButton rbSpouse;

  /**
   * Typed as LinearLayout; the RadioButtons above are found from the root by their own ids, not
   * through this field.
   */
  @NonNull
  public final LinearLayout rgRelationship;

  @NonNull
  public final Button saveBtn;

  private LayoutEditEcallContactBinding(@NonNull LinearLayout rootView,
      @NonNull EditText familyName, @NonNull EditText givenName, @NonNull EditText mobile,
      @NonNull TextView mobileInvalid, @NonNull RadioButton rbBrother,
      @NonNull RadioButton rbDaughter, @NonNull RadioButton rbEmployee,
      @NonNull RadioButton rbFather, @NonNull RadioButton rbFiance, @NonNull RadioButton rbFriend,
      @NonNull RadioButton rbMother, @NonNull RadioButton rbOther, @NonNull RadioButton rbRelative,
      @NonNull RadioButton rbSister, @NonNull RadioButton rbSon, @NonNull RadioButton rbSpouse,
      @NonNull LinearLayout rgRelationship, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.familyName = familyName;
    this.givenName = givenName;
    this.mobile = mobile;
    this.mobileInvalid = mobileInvalid;
    this.rbBrother = rbBrother;
    this.rbDaughter = rbDaughter;
    this.rbEmployee = rbEmployee;
    this.rbFather = rbFather;
    this.rbFiance = rbFiance;
    this.rbFriend = rbFriend;
    this.rbMother = rbMother;
    this.rbOther = rbOther;
    this.rbRelative = rbRelative;
    this.rbSister = rbSister;
    this.rbSon = rbSon;
    this.rbSpouse = rbSpouse;
    this.rgRelationship = rgRelationship;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditEcallContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller gets a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditEcallContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false even when attachToParent is true, so the inflater returns this
    // layout's LinearLayout root instead of parent, and addView below does the attaching.
    View root = inflater.inflate(LayoutIds.layout_edit_ecall_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditEcallContactBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id still set to the id just searched. So only one
    // missing view is reported, the first in this order, and none of the later lookups run.
    missingId: {
      // The order of the lookups only decides which id is named when several are missing; for
      // example, with both rbFather and saveBtn absent, the message names rbFather.
      id = ViewIds.familyName;
      EditText familyName = ViewBindings.findChildViewById(rootView, id);
      if (familyName == null) {
        break missingId;
      }

      id = ViewIds.givenName;
      EditText givenName = ViewBindings.findChildViewById(rootView, id);
      if (givenName == null) {
        break missingId;
      }

      id = ViewIds.mobile;
      // mobile and mobileInvalid are bound independently; nothing here changes their state.
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = ViewIds.mobileInvalid;
      TextView mobileInvalid = ViewBindings.findChildViewById(rootView, id);
      if (mobileInvalid == null) {
        break missingId;
      }

      // Each RadioButton is looked up separately and each one is required, so removing any one of
      // them from the layout makes bind fail.
      id = ViewIds.rbBrother;
      RadioButton rbBrother = ViewBindings.findChildViewById(rootView, id);
      if (rbBrother == null) {
        break missingId;
      }

      id = ViewIds.rbDaughter;
      RadioButton rbDaughter = ViewBindings.findChildViewById(rootView, id);
      if (rbDaughter == null) {
        break missingId;
      }

      id = ViewIds.rbEmployee;
      RadioButton rbEmployee = ViewBindings.findChildViewById(rootView, id);
      if (rbEmployee == null) {
        break missingId;
      }

      id = ViewIds.rbFather;
      RadioButton rbFather = ViewBindings.findChildViewById(rootView, id);
      if (rbFather == null) {
        break missingId;
      }

      id = ViewIds.rbFiance;
      RadioButton rbFiance = ViewBindings.findChildViewById(rootView, id);
      if (rbFiance == null) {
        break missingId;
      }

      id = ViewIds.rbFriend;
      RadioButton rbFriend = ViewBindings.findChildViewById(rootView, id);
      if (rbFriend == null) {
        break missingId;
      }

      id = ViewIds.rbMother;
      RadioButton rbMother = ViewBindings.findChildViewById(rootView, id);
      if (rbMother == null) {
        break missingId;
      }

      id = ViewIds.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = ViewIds.rbRelative;
      RadioButton rbRelative = ViewBindings.findChildViewById(rootView, id);
      if (rbRelative == null) {
        break missingId;
      }

      id = ViewIds.rbSister;
      RadioButton rbSister = ViewBindings.findChildViewById(rootView, id);
      if (rbSister == null) {
        break missingId;
      }

      id = ViewIds.rbSon;
      RadioButton rbSon = ViewBindings.findChildViewById(rootView, id);
      if (rbSon == null) {
        break missingId;
      }

      id = ViewIds.rbSpouse;
      RadioButton rbSpouse = ViewBindings.findChildViewById(rootView, id);
      if (rbSpouse == null) {
        break missingId;
      }

      id = ViewIds.rgRelationship;
      LinearLayout rgRelationship = ViewBindings.findChildViewById(rootView, id);
      if (rgRelationship == null) {
        break missingId;
      }

      id = ViewIds.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, and many share the type RadioButton.
      // Swapping two of them here would still compile but bind the wrong buttons without any
      // error.
      return new LayoutEditEcallContactBinding((LinearLayout) rootView, familyName, givenName,
          mobile, mobileInvalid, rbBrother, rbDaughter, rbEmployee, rbFather, rbFiance, rbFriend,
          rbMother, rbOther, rbRelative, rbSister, rbSon, rbSpouse, rgRelationship, saveBtn);
    }
    // getResourceName converts the numeric id to its resource name for the failure text.
    BindingFailures.fail("Missing required view with ID: "
    .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
