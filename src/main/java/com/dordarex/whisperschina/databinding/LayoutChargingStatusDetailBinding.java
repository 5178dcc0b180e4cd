/*
 * Holds typed references to the views of the charging status detail layout so callers can reach
 * them without doing their own lookups. Instances are made in one place, bind, which finds
 * twenty-seven child views of a given root by their ids and passes them, with the root, to the
 * private constructor. Both inflate overloads first inflate the layout and then hand its root to
 * bind. The constructor runs only after every lookup has returned a view, so each public field
 * points at a view in the tree returned by getRoot. The instance keeps no other state and does no
 * work beyond holding these references.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.home.garage.bev.SparklingView;
import com.dordarex.whisperschina.home.garage.service.ServiceCardView;
import com.dordarex.whisperschina.home.garage.service.WallboxServiceCardView;
import com.dordarex.whisperschina.widget.ChargingView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutChargingStatusDetailBinding implements ViewBinding {
  /**
   * The inflated root, kept private and reached only through getRoot, which is how this class
   * meets the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final TextView batteryPercentage;

  @NonNull
  public final TextView chargingGuide;

  @NonNull
  public final LinearLayout chargingInfoBody;

  @NonNull
  public final LinearLayout chargingInfoHeader;

  @NonNull
  public final ImageView chargingInfoIcon;

  @NonNull
  public final TextView chargingMode;

  @NonNull
  public final TextView chargingModeDesc;

  @NonNull
  public final ConstraintLayout chargingModeLayout;

  @NonNull
  public final TextView chargingModeTitle;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without a cast; divider
   * works the same way.
   */
  @NonNull
  public final View chargingRefView;

  @NonNull
  public final ServiceCardView chargingStationServiceCard;

  @NonNull
  public final FrameLayout chargingTargetFull;

  @NonNull
  public final FrameLayout chargingTargetNotFull;

  @NonNull
  public final ChargingView chargingView;

  @NonNull
  public final TextView dcLoudness;

  @NonNull
  public final TextView departurePlan;

  @NonNull
  public final LinearLayout departurePlanLayout;

  @NonNull
  public final ImageView departurePlanRightIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageSwitcher glow;

  @NonNull
  public final TextView range;

  @NonNull
  public final TextView rangeUnit;

  @NonNull
  public final SparklingView sparkling;

  @NonNull
  public final TextView status;

  @NonNull
  public final WallboxServiceCardView wallboxServiceCard;

  /**
   * Private, so instances come only from bind, which calls it only after all lookups succeeded; it
   * stores the references as given and checks nothing itself.
   */
  private LayoutChargingStatusDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batteryIcon, @NonNull TextView batteryPercentage,
      @NonNull TextView chargingGuide, @NonNull LinearLayout chargingInfoBody,
      @NonNull LinearLayout chargingInfoHeader, @NonNull ImageView chargingInfoIcon,
      @NonNull TextView chargingMode, @NonNull TextView chargingModeDesc,
      @NonNull ConstraintLayout chargingModeLayout, @NonNull TextView chargingModeTitle,
      @NonNull View chargingRefView, @NonNull ServiceCardView chargingStationServiceCard,
      @NonNull FrameLayout chargingTargetFull, @NonNull FrameLayout chargingTargetNotFull,
      @NonNull ChargingView chargingView, @NonNull TextView dcLoudness,
      @NonNull TextView departurePlan, @NonNull LinearLayout departurePlanLayout,
      @NonNull ImageView departurePlanRightIcon, @NonNull TextView description,
      @NonNull View divider, @NonNull ImageSwitcher glow, @NonNull TextView range,
      @NonNull TextView rangeUnit, @NonNull SparklingView sparkling, @NonNull TextView status,
      @NonNull WallboxServiceCardView wallboxServiceCard) {
    this.rootView = rootView;
    this.batteryIcon = batteryIcon;
    this.batteryPercentage = batteryPercentage;
    this.chargingGuide = chargingGuide;
    this.chargingInfoBody = chargingInfoBody;
    this.chargingInfoHeader = chargingInfoHeader;
    this.chargingInfoIcon = chargingInfoIcon;
    this.chargingMode = chargingMode;
    this.chargingModeDesc = chargingModeDesc;
    this.chargingModeLayout = chargingModeLayout;
    this.chargingModeTitle = chargingModeTitle;
    this.chargingRefView = chargingRefView;
    this.chargingStationServiceCard = chargingStationServiceCard;
    this.chargingTargetFull = chargingTargetFull;
    this.chargingTargetNotFull = chargingTargetNotFull;
    this.chargingView = chargingView;
    this.dcLoudness = dcLoudness;
    this.departurePlan = departurePlan;
    this.departurePlanLayout = departurePlanLayout;
    this.departurePlanRightIcon = departurePlanRightIcon;
    this.description = description;
    this.divider = divider;
    this.glow = glow;
    this.range = range;
    this.rangeUnit = rangeUnit;
    this.sparkling = sparkling;
    this.status = status;
    this.wallboxServiceCard = wallboxServiceCard;
  }

  /**
   * Returns the exact view passed to bind, the top of the tree that holds every view the public
   * fields point at.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container; the caller must add getRoot to one itself.
   */
  public static LayoutChargingStatusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutChargingStatusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching is done in a
    // separate step so that inflate returns the new root, not the parent it would return when
    // attaching, and bind receives that root.
    View root = inflater.inflate(LayoutIds.layout_charging_status_detail, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. The root must be a ConstraintLayout, or
   * the cast when the instance is built throws ClassCastException.
   */
  public static LayoutChargingStatusDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error code below, with
    // id still holding the id that was just searched for.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one in this
      // order is reported. For example, if batteryIcon is present but batteryPercentage and status
      // are both absent, the block exits with id equal to ViewIds.batteryPercentage and status is
      // never searched for.
      id = ViewIds.batteryIcon;
      // The search covers the descendants of rootView, not rootView itself. A view found under the
      // id but of another class makes the cast throw ClassCastException instead of being reported
      // as missing.
      ImageView batteryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = ViewIds.batteryPercentage;
      TextView batteryPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (batteryPercentage == null) {
        break missingId;
      }

      id = ViewIds.chargingGuide;
      TextView chargingGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargingGuide == null) {
        break missingId;
      }

      id = ViewIds.chargingInfoBody;
      LinearLayout chargingInfoBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoBody == null) {
        break missingId;
      }

      id = ViewIds.chargingInfoHeader;
      LinearLayout chargingInfoHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoHeader == null) {
        break missingId;
      }

      id = ViewIds.chargingInfoIcon;
      ImageView chargingInfoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoIcon == null) {
        break missingId;
      }

      id = ViewIds.chargingMode;
      TextView chargingMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargingMode == null) {
        break missingId;
      }

      id = ViewIds.chargingModeDesc;
      TextView chargingModeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargingModeDesc == null) {
        break missingId;
      }

      id = ViewIds.chargingModeLayout;
      ConstraintLayout chargingModeLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chargingModeLayout == null) {
        break missingId;
      }

      id = ViewIds.chargingModeTitle;
      TextView chargingModeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargingModeTitle == null) {
        break missingId;
      }

      id = ViewIds.chargingRefView;
      // No cast is needed because the field type is View, so any view class under this id is
      // accepted.
      View chargingRefView = ViewBindings.findChildViewById(rootView, id);
      if (chargingRefView == null) {
        break missingId;
      }

      id = ViewIds.chargingStationServiceCard;
      ServiceCardView chargingStationServiceCard =
          (ServiceCardView) ViewBindings.findChildViewById(rootView, id);
      if (chargingStationServiceCard == null) {
        break missingId;
      }

      id = ViewIds.chargingTargetFull;
      FrameLayout chargingTargetFull = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chargingTargetFull == null) {
        break missingId;
      }

      id = ViewIds.chargingTargetNotFull;
      FrameLayout chargingTargetNotFull = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chargingTargetNotFull == null) {
        break missingId;
      }

      id = ViewIds.chargingView;
      ChargingView chargingView = (ChargingView) ViewBindings.findChildViewById(rootView, id);
      if (chargingView == null) {
        break missingId;
      }

      id = ViewIds.dcLoudness;
      TextView dcLoudness = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dcLoudness == null) {
        break missingId;
      }

      id = ViewIds.departurePlan;
      TextView departurePlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (departurePlan == null) {
        break missingId;
      }

      id = ViewIds.departurePlanLayout;
      LinearLayout departurePlanLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (departurePlanLayout == null) {
        break missingId;
      }

      id = ViewIds.departurePlanRightIcon;
      ImageView departurePlanRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (departurePlanRightIcon == null) {
        break missingId;
      }

      id = ViewIds.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.glow;
      ImageSwitcher glow = (ImageSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (glow == null) {
        break missingId;
      }

      id = ViewIds.range;
      TextView range = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      id = ViewIds.rangeUnit;
      TextView rangeUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rangeUnit == null) {
        break missingId;
      }

      id = ViewIds.sparkling;
      SparklingView sparkling = (SparklingView) ViewBindings.findChildViewById(rootView, id);
      if (sparkling == null) {
        break missingId;
      }

      id = ViewIds.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = ViewIds.wallboxServiceCard;
      WallboxServiceCardView wallboxServiceCard =
          (WallboxServiceCardView) ViewBindings.findChildViewById(rootView, id);
      if (wallboxServiceCard == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned a view, which is why the constructor
      // can take every argument as non-null.
      return new LayoutChargingStatusDetailBinding((ConstraintLayout) rootView, batteryIcon,
          batteryPercentage, chargingGuide, chargingInfoBody, chargingInfoHeader, chargingInfoIcon,
          chargingMode, chargingModeDesc, chargingModeLayout, chargingModeTitle, chargingRefView,
          chargingStationServiceCard, chargingTargetFull, chargingTargetNotFull, chargingView,
          dcLoudness, departurePlan, departurePlanLayout, departurePlanRightIcon, description,
          divider, glow, range, rangeUnit, sparkling, status, wallboxServiceCard);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns normally, in which case callers of bind and of
    // both inflate overloads receive null.
    return null;
  }
}
