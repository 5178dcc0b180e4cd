/*
 * Binds the small vehicle_rsa layout: a LinearLayout root holding an ImageView, two TextViews and
 * a ConstraintLayout. bind can be called on a freshly inflated tree or, as
 * VehicleNonTelematicBinding does, on a section found inside a larger layout. It looks up its four
 * views in order and builds the binding from them. The first missing id is reported through
 * BindingFailures.fail.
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

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class VehicleRsaBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView right;

   @NonNull
   public final TextView rsa1;

   @NonNull
   public final TextView rsa2;

   @NonNull
   public final ConstraintLayout rsaLayout;

   /**
    * Private; only bind creates instances, once all four views are non-null.
    */
   private VehicleRsaBinding(@NonNull LinearLayout rootView, @NonNull ImageView right,
       @NonNull TextView rsa1, @NonNull TextView rsa2, @NonNull ConstraintLayout rsaLayout) {
     this.rootView = rootView;
     this.right = right;
     this.rsa1 = rsa1;
     this.rsa2 = rsa2;
     this.rsaLayout = rsaLayout;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static VehicleRsaBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static VehicleRsaBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The root is returned by inflate because attachToRoot is false; parent, when given, only
     // supplies layout params.
     View root = inflater.inflate(LayoutIds.vehicle_rsa, parent, false);
     // A null parent with attachToParent true fails at addView.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static VehicleRsaBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       // ViewIds.right also names a LinearLayout in VehicleStatusItemBinding; in this layout the
       // view under that id must be an ImageView, or the typed lookup throws a ClassCastException.
       id = ViewIds.right;
       ImageView right = ViewBindings.findChildViewById(rootView, id);
       if (right == null) {
         break missingId;
       }

       id = ViewIds.rsa1;
       TextView rsa1 = ViewBindings.findChildViewById(rootView, id);
       if (rsa1 == null) {
         break missingId;
       }

       id = ViewIds.rsa2;
       TextView rsa2 = ViewBindings.findChildViewById(rootView, id);
       if (rsa2 == null) {
         break missingId;
       }

       id = ViewIds.rsaLayout;
       ConstraintLayout rsaLayout = ViewBindings.findChildViewById(rootView, id);
       if (rsaLayout == null) {
         break missingId;
       }

       // rootView must be a LinearLayout for this cast to succeed.
       return new VehicleRsaBinding((LinearLayout) rootView, right, rsa1, rsa2, rsaLayout);
     }
     // Only a failed lookup reaches here, with id still holding the id that was not found.
     String missingId = rootView.getResources().getResourceName(id);
     BindingFailures.fail("Missing required view with ID: ".concat(missingId));
     return null;
   }
 }
