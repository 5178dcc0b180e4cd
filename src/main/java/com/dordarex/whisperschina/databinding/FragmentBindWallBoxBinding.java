/*
 * Holds typed references to the views of the wall box binding layout, so callers get each view
 * from a field instead of looking it up by id. inflate builds the view tree from
 * LayoutIds.fragment_bind_wall_box and passes its root to bind. bind looks up fifteen child views
 * in a fixed order and hands them, with the root, to the private constructor. If any lookup
 * returns null, bind stops at that view and passes its resource name to BindingFailures.fail
 * instead of building a binding. getRoot returns the root view of the tree.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentBindWallBoxBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor from a lookup that bind has already
   * checked for null, so no field of a built binding is null.
   */
  @NonNull
  public final AppCompatImageView btnScanInput;

  @NonNull
  public final AppCompatButton btnSubmitBind;

  @NonNull
  public final LinearLayoutCompat llBottomContainer;

  @NonNull
  public final TextView nameCounter;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final RelativeLayout serialNoLayout;

  @NonNull
  public final TextView serialNumberCounter;

  @NonNull
  public final AppCompatEditText serialNumberInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDesc;

  @NonNull
  public final TextView tvBindHelp;

  @NonNull
  public final TextView tvInputTip;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final Button tvSelectAddress;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes only
   * views it has already found.
   */
  private FragmentBindWallBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnScanInput, @NonNull AppCompatButton btnSubmitBind,
      @NonNull LinearLayoutCompat llBottomContainer, @NonNull TextView nameCounter,
      @NonNull AppCompatEditText nameInput, @NonNull RelativeLayout serialNoLayout,
      @NonNull TextView serialNumberCounter, @NonNull AppCompatEditText serialNumberInput,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvAddressDesc,
      @NonNull TextView tvBindHelp, @NonNull TextView tvInputTip, @NonNull TextView tvNameTip,
      @NonNull Button tvSelectAddress) {
    this.rootView = rootView;
    this.btnScanInput = btnScanInput;
    this.btnSubmitBind = btnSubmitBind;
    this.llBottomContainer = llBottomContainer;
    this.nameCounter = nameCounter;
    this.nameInput = nameInput;
    this.serialNoLayout = serialNoLayout;
    this.serialNumberCounter = serialNumberCounter;
    this.serialNumberInput = serialNumberInput;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAddressDesc = tvAddressDesc;
    this.tvBindHelp = tvBindHelp;
    this.tvInputTip = tvInputTip;
    this.tvNameTip = tvNameTip;
    this.tvSelectAddress = tvSelectAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params written in the XML for the root are not applied against any
   * container, and the view is not attached anywhere.
   */
  @NonNull
  public static FragmentBindWallBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindWallBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // attachToRoot is false, so the attach is left to the branch below.
    View root = inflater.inflate(LayoutIds.fragment_bind_wall_box, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindWallBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block works as a forward jump. Each failed lookup breaks out with id still
    // holding the view that was not found, and only a full pass reaches the return inside. For
    // example, if btn_submit_bind is absent, id equals ViewIds.btn_submit_bind when the block is
    // left, and the btnScanInput found before it is discarded.
    missingId: {
      id = ViewIds.btn_scan_input;
      // If a view with this id exists but is not an AppCompatImageView, this cast throws
      // ClassCastException instead of producing the missing-view message.
      AppCompatImageView btnScanInput = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnScanInput == null) {
        break missingId;
      }

      id = ViewIds.btn_submit_bind;
      AppCompatButton btnSubmitBind = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBind == null) {
        break missingId;
      }

      id = ViewIds.ll_bottom_container;
      LinearLayoutCompat llBottomContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = ViewIds.nameCounter;
      TextView nameCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameCounter == null) {
        break missingId;
      }

      id = ViewIds.nameInput;
      AppCompatEditText nameInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.serialNoLayout;
      RelativeLayout serialNoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (serialNoLayout == null) {
        break missingId;
      }

      id = ViewIds.serialNumberCounter;
      TextView serialNumberCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serialNumberCounter == null) {
        break missingId;
      }

      id = ViewIds.serialNumberInput;
      AppCompatEditText serialNumberInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (serialNumberInput == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_address_desc;
      TextView tvAddressDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_bind_help;
      TextView tvBindHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBindHelp == null) {
        break missingId;
      }

      id = ViewIds.tv_input_tip;
      TextView tvInputTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = ViewIds.tv_name_tip;
      TextView tvNameTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = ViewIds.tv_select_address;
      // The field is typed Button despite its tv prefix, so the view under tv_select_address must
      // be a Button or a subclass of it.
      Button tvSelectAddress = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddress == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, or this cast throws. The cast runs only after
      // all fifteen children have been found.
      return new FragmentBindWallBoxBinding((ConstraintLayout) rootView, btnScanInput, btnSubmitBind,
          llBottomContainer, nameCounter, nameInput, serialNoLayout, serialNumberCounter,
          serialNumberInput, toolbar, tvAddress, tvAddressDesc, tvBindHelp, tvInputTip, tvNameTip,
          tvSelectAddress);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message reads "Missing required view with ID: " followed by a name ending in
    // :id/btn_submit_bind in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns, in which case the caller gets null.
    return null;
  }
}
