/*
 * Gives typed access to the views of the vehicle_lsc layout, whose root must be a
 * ConstraintLayout. The inflate overloads build the tree from LayoutIds.vehicle_lsc, optionally
 * add it to a parent, and hand the root to bind. bind looks up fourteen child views by id in a
 * fixed order and, once every one is found, passes them with the root to the private constructor,
 * which stores them in final fields. If a lookup comes back null, bind turns the id of that first
 * missing view into its resource name and passes a message with it to BindingFailures.fail.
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

import com.dordarex.whisperschina.home.garage.remote.VehicleRemoteView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

// Binding for the LSC vehicle details layout.
public final class VehicleLscBinding implements ViewBinding {
   /**
    * Root of the inflated layout; it is kept private and reached through getRoot, which narrows
    * the ViewBinding return type to ConstraintLayout.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView chargingStatus;

   @NonNull
   public final LinearLayout chargingStatusItems;

   @NonNull
   public final LinearLayout chargingStatusLayout;

   @NonNull
   public final ImageView chargingStatusRightIcon;

   @NonNull
   public final LinearLayout currentPosition;

   @NonNull
   public final TextView departurePlan;

   @NonNull
   public final LinearLayout departurePlanLayout;

   @NonNull
   public final ImageView departurePlanRightIcon;

   @NonNull
   public final TextView range;

   @NonNull
   public final ConstraintLayout rangeAndLocation;

   @NonNull
   public final ConstraintLayout rangeLayout;

   @NonNull
   public final View rangeLocationCenterDivider;

   @NonNull
   public final TextView rangeUnit;

   /**
    * An app-defined view class; the layout must declare this class, or a subclass, under
    * ViewIds.remoteView, or the typed lookup in bind fails with a ClassCastException.
    */
   @NonNull
   public final VehicleRemoteView remoteView;

   /**
    * Private, so instances come only from bind after every lookup has returned non-null; all
    * public fields therefore stay non-null for the life of the binding.
    */
   private VehicleLscBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chargingStatus,
       @NonNull LinearLayout chargingStatusItems, @NonNull LinearLayout chargingStatusLayout,
       @NonNull ImageView chargingStatusRightIcon, @NonNull LinearLayout currentPosition,
       @NonNull TextView departurePlan, @NonNull LinearLayout departurePlanLayout,
       @NonNull ImageView departurePlanRightIcon, @NonNull TextView range,
       @NonNull ConstraintLayout rangeAndLocation, @NonNull ConstraintLayout rangeLayout,
       @NonNull View rangeLocationCenterDivider, @NonNull TextView rangeUnit,
       @NonNull VehicleRemoteView remoteView) {
     this.rootView = rootView;
     this.chargingStatus = chargingStatus;
     this.chargingStatusItems = chargingStatusItems;
     this.chargingStatusLayout = chargingStatusLayout;
     this.chargingStatusRightIcon = chargingStatusRightIcon;
     this.currentPosition = currentPosition;
     this.departurePlan = departurePlan;
     this.departurePlanLayout = departurePlanLayout;
     this.departurePlanRightIcon = departurePlanRightIcon;
     this.range = range;
     this.rangeAndLocation = rangeAndLocation;
     this.rangeLayout = rangeLayout;
     this.rangeLocationCenterDivider = rangeLocationCenterDivider;
     this.rangeUnit = rangeUnit;
     this.remoteView = remoteView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   /**
    * No parent is given, so the root gets no layout params from a parent and is attached nowhere;
    * the caller must add getRoot() to a hierarchy itself.
    */
   @NonNull
   public static VehicleLscBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static VehicleLscBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so that inflate returns the layout's own root rather than parent,
     // which is what bind needs; parent is still passed so the inflater can build matching layout
     // params.
     View root = inflater.inflate(LayoutIds.vehicle_lsc, parent, false);
     // When attachToParent is true, parent must be non-null, since addView is called on it.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   /**
    * Works on a view tree that is already inflated and creates no views; the same tree can be
    * bound again, giving a new binding over the same views.
    */
   @NonNull
   public static VehicleLscBinding bind(@NonNull View rootView) {
     // Holds the id of the lookup in progress, so after a break it identifies the view that was
     // missing.
     int id;
     // Each failed lookup breaks out of this labeled block, skipping the return and falling
     // through to the error path after it; success returns from inside the block.
     missingId: {
       id = ViewIds.chargingStatus;
       // findChildViewById searches the descendants of rootView and returns null when none has
       // this id; the result is cast to the declared type.
       TextView chargingStatus = ViewBindings.findChildViewById(rootView, id);
       if (chargingStatus == null) {
         break missingId;
       }

       // Lookups stop at the first absent id: if chargingStatus is found but chargingStatusItems
       // is not, id stays ViewIds.chargingStatusItems and no later view is searched.
       id = ViewIds.chargingStatusItems;
       LinearLayout chargingStatusItems = ViewBindings.findChildViewById(rootView, id);
       if (chargingStatusItems == null) {
         break missingId;
       }

       id = ViewIds.chargingStatusLayout;
       LinearLayout chargingStatusLayout = ViewBindings.findChildViewById(rootView, id);
       if (chargingStatusLayout == null) {
         break missingId;
       }

       id = ViewIds.chargingStatusRightIcon;
       ImageView chargingStatusRightIcon = ViewBindings.findChildViewById(rootView, id);
       if (chargingStatusRightIcon == null) {
         break missingId;
       }

       id = ViewIds.currentPosition;
       LinearLayout currentPosition = ViewBindings.findChildViewById(rootView, id);
       if (currentPosition == null) {
         break missingId;
       }

       id = ViewIds.departurePlan;
       TextView departurePlan = ViewBindings.findChildViewById(rootView, id);
       if (departurePlan == null) {
         break missingId;
       }

       id = ViewIds.departurePlanLayout;
       LinearLayout departurePlanLayout = ViewBindings.findChildViewById(rootView, id);
       if (departurePlanLayout == null) {
         break missingId;
       }

       id = ViewIds.departurePlanRightIcon;
       ImageView departurePlanRightIcon = ViewBindings.findChildViewById(rootView, id);
       if (departurePlanRightIcon == null) {
         break missingId;
       }

       id = ViewIds.range;
       TextView range = ViewBindings.findChildViewById(rootView, id);
       if (range == null) {
         break missingId;
       }

       id = ViewIds.rangeAndLocation;
       ConstraintLayout rangeAndLocation = ViewBindings.findChildViewById(rootView, id);
       if (rangeAndLocation == null) {
         break missingId;
       }

       id = ViewIds.rangeLayout;
       ConstraintLayout rangeLayout = ViewBindings.findChildViewById(rootView, id);
       if (rangeLayout == null) {
         break missingId;
       }

       id = ViewIds.rangeLocationCenterDivider;
       View rangeLocationCenterDivider = ViewBindings.findChildViewById(rootView, id);
       if (rangeLocationCenterDivider == null) {
         break missingId;
       }

       id = ViewIds.rangeUnit;
       TextView rangeUnit = ViewBindings.findChildViewById(rootView, id);
       if (rangeUnit == null) {
         break missingId;
       }

       id = ViewIds.remoteView;
       VehicleRemoteView remoteView = ViewBindings.findChildViewById(rootView, id);
       if (remoteView == null) {
         break missingId;
       }

       // The cast requires the top view of the layout to be a ConstraintLayout; any other root
       // type throws a ClassCastException here.
       return new VehicleLscBinding((ConstraintLayout) rootView, chargingStatus, chargingStatusItems,
           chargingStatusLayout, chargingStatusRightIcon, currentPosition, departurePlan,
           departurePlanLayout, departurePlanRightIcon, range, rangeAndLocation, rangeLayout,
           rangeLocationCenterDivider, rangeUnit, remoteView);
     }
     // Reached only through a break; getResourceName gives the readable name of the id left in id,
     // which makes the failure message point at the exact view.
     String missingId = rootView.getResources().getResourceName(id);
     BindingFailures.fail("Missing required view with ID: ".concat(missingId));
     return null;
   }
 }
