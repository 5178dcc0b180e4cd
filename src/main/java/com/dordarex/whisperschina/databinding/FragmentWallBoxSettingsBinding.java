/*
 * Binds the fragment_wall_box_settings layout to one object that holds its ConstraintLayout root
 * and fifteen required child views: toggle and arrow rows, text views, an image, a button, a
 * toolbar and a scroll view. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each child by id in a fixed order and builds the object only when all fifteen are
 * present. A missing view stops the lookup at that view, and its resource name goes to
 * BindingFailures instead. Every field is final and set once in the private constructor, so a
 * binding always refers to the views of one inflated tree.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.uikit.button.RRSecondaryButton;
import com.dordarex.whisperschina.uikit.table.RRTableArrow;
import com.dordarex.whisperschina.uikit.table.RRTableToggle;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentWallBoxSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type matches the cast in bind, so the layout's
   * top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRTableToggle anywayCharge;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final RRTableArrow easyCharge;

  @NonNull
  public final ImageView history;

  @NonNull
  public final RRTableArrow maxElectric;

  @NonNull
  public final RRTableArrow orderlyCharge;

  @NonNull
  public final RRTableArrow rfidCardTable;

  @NonNull
  public final ScrollView settingsScrollView;

  @NonNull
  public final RRTableArrow timeslotCharge;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RRSecondaryButton unbindWallBox;

  @NonNull
  public final TextView wallBoxAddress;

  @NonNull
  public final RRTableArrow wallBoxInfo;

  @NonNull
  public final TextView wallBoxName;

  @NonNull
  public final TextView wallBoxStatus;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   * The parameter order must match the call in bind one to one.
   */
  private FragmentWallBoxSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRTableToggle anywayCharge, @NonNull TextView contactUs,
      @NonNull RRTableArrow easyCharge, @NonNull ImageView history,
      @NonNull RRTableArrow maxElectric, @NonNull RRTableArrow orderlyCharge,
      @NonNull RRTableArrow rfidCardTable, @NonNull ScrollView settingsScrollView,
      @NonNull RRTableArrow timeslotCharge, @NonNull Toolbar toolbar,
      @NonNull RRSecondaryButton unbindWallBox, @NonNull TextView wallBoxAddress,
      @NonNull RRTableArrow wallBoxInfo, @NonNull TextView wallBoxName,
      @NonNull TextView wallBoxStatus) {
    this.rootView = rootView;
    this.anywayCharge = anywayCharge;
    this.contactUs = contactUs;
    this.easyCharge = easyCharge;
    this.history = history;
    this.maxElectric = maxElectric;
    this.orderlyCharge = orderlyCharge;
    this.rfidCardTable = rfidCardTable;
    this.settingsScrollView = settingsScrollView;
    this.timeslotCharge = timeslotCharge;
    this.toolbar = toolbar;
    this.unbindWallBox = unbindWallBox;
    this.wallBoxAddress = wallBoxAddress;
    this.wallBoxInfo = wallBoxInfo;
    this.wallBoxName = wallBoxName;
    this.wallBoxStatus = wallBoxStatus;
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's top class so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML have no container to be
   * resolved against. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentWallBoxSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallBoxSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while leaving the view unattached. It also makes inflate return the layout's own root
    // rather than parent, which is what bind needs.
    View root = inflater.inflate(LayoutIds.fragment_wall_box_settings, parent, false);
    // Attaching by hand keeps the returned view the same in both cases. parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the inflated root, never the parent, so one lookup path serves both
    // overloads.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. Each required view is looked up with
   * ViewBindings.findChildViewById, and the first null result leaves the labelled block.
   */
  @NonNull
  public static FragmentWallBoxSettingsBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Breaking out of this block skips the return below, so the code after it runs only when some
    // lookup failed. At that point id still holds the id that was searched last.
    missingId: {
      id = ViewIds.anywayCharge;
      // Lookups run in the order of the fields. If both anywayCharge and toolbar were missing,
      // only anywayCharge would be reported, because the block is left at the first failure.
      RRTableToggle anywayCharge = ViewBindings.findChildViewById(rootView, id);
      if (anywayCharge == null) {
        break missingId;
      }

      id = ViewIds.contactUs;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = ViewIds.easyCharge;
      RRTableArrow easyCharge = ViewBindings.findChildViewById(rootView, id);
      if (easyCharge == null) {
        break missingId;
      }

      id = ViewIds.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = ViewIds.maxElectric;
      RRTableArrow maxElectric = ViewBindings.findChildViewById(rootView, id);
      if (maxElectric == null) {
        break missingId;
      }

      id = ViewIds.orderlyCharge;
      RRTableArrow orderlyCharge = ViewBindings.findChildViewById(rootView, id);
      if (orderlyCharge == null) {
        break missingId;
      }

      id = ViewIds.rfidCardTable;
      RRTableArrow rfidCardTable = ViewBindings.findChildViewById(rootView, id);
      if (rfidCardTable == null) {
        break missingId;
      }

      id = ViewIds.settingsScrollView;
      ScrollView settingsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingsScrollView == null) {
        break missingId;
      }

      id = ViewIds.timeslotCharge;
      RRTableArrow timeslotCharge = ViewBindings.findChildViewById(rootView, id);
      if (timeslotCharge == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.unbindWallBox;
      RRSecondaryButton unbindWallBox = ViewBindings.findChildViewById(rootView, id);
      if (unbindWallBox == null) {
        break missingId;
      }

      id = ViewIds.wallBoxAddress;
      TextView wallBoxAddress = ViewBindings.findChildViewById(rootView, id);
      if (wallBoxAddress == null) {
        break missingId;
      }

      id = ViewIds.wallBoxInfo;
      RRTableArrow wallBoxInfo = ViewBindings.findChildViewById(rootView, id);
      if (wallBoxInfo == null) {
        break missingId;
      }

      id = ViewIds.wallBoxName;
      TextView wallBoxName = ViewBindings.findChildViewById(rootView, id);
      if (wallBoxName == null) {
        break missingId;
      }

      id = ViewIds.wallBoxStatus;
      TextView wallBoxStatus = ViewBindings.findChildViewById(rootView, id);
      if (wallBoxStatus == null) {
        break missingId;
      }

      // The cast assumes the top element is a ConstraintLayout. A tree with another root type
      // would throw ClassCastException here, even though all the children were found.
      return new FragmentWallBoxSettingsBinding((ConstraintLayout) rootView, anywayCharge,
          contactUs, easyCharge, history, maxElectric, orderlyCharge, rfidCardTable,
          settingsScrollView, timeslotCharge, toolbar, unbindWallBox, wallBoxAddress, wallBoxInfo,
          wallBoxName, wallBoxStatus);
    }
    // getResourceName gives the full package:type/entry form, so the message names the id as it is
    // declared rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: " + missingId);
    return null;
  }
}
