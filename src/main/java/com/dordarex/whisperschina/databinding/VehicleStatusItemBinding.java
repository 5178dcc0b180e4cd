/*
 * Binds the vehicle_status_item layout, a ConstraintLayout row holding a description text, a left
 * icon, and a right-hand LinearLayout with an icon and a status text. inflate creates the row and
 * may attach it to a parent; bind then finds the five views by id in order and passes them to the
 * private constructor. When a view is missing, its resource name goes into the message passed to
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

import com.dordarex.whisperschina.widget.CustomEllipsisTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

// Binding for the vehicle status item layout.
public final class VehicleStatusItemBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * An app-defined text view; the layout must use this class under ViewIds.desc for the typed
    * lookup to succeed.
    */
   @NonNull
   public final CustomEllipsisTextView desc;

   @NonNull
   public final ImageView leftIcon;

   /**
    * Found by the same ViewIds.right constant that VehicleRsaBinding expects to be an ImageView;
    * here it must be a LinearLayout.
    */
   @NonNull
   public final LinearLayout right;

   @NonNull
   public final ImageView rightIcon;

   @NonNull
   public final TextView rightStatus;

   /**
    * Reached only from bind, after all five views have been found, so none of the fields is null.
    */
   private VehicleStatusItemBinding(@NonNull ConstraintLayout rootView,
       @NonNull CustomEllipsisTextView desc, @NonNull ImageView leftIcon,
       @NonNull LinearLayout right, @NonNull ImageView rightIcon, @NonNull TextView rightStatus) {
     this.rootView = rootView;
     this.desc = desc;
     this.leftIcon = leftIcon;
     this.right = right;
     this.rightIcon = rightIcon;
     this.rightStatus = rightStatus;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static VehicleStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static VehicleStatusItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so that the row itself, not parent, is returned and bound; parent
     // only provides layout params.
     View root = inflater.inflate(LayoutIds.vehicle_status_item, parent, false);
     // attachToParent true requires a non-null parent, since addView is called on it.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   /**
    * Binds a view that is already inflated; calling it again on the same view gives a new binding
    * over the same views.
    */
   @NonNull
   public static VehicleStatusItemBinding bind(@NonNull View rootView) {
     int id;
     // Any null lookup breaks out of this block to the failure path, leaving id set to the view
     // that was not found.
     missingId: {
       id = ViewIds.desc;
       CustomEllipsisTextView desc = ViewBindings.findChildViewById(rootView, id);
       if (desc == null) {
         break missingId;
       }

       id = ViewIds.leftIcon;
       ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
       if (leftIcon == null) {
         break missingId;
       }

       // rightIcon and rightStatus are searched from rootView, not from right, so any descendant
       // with those ids matches.
       id = ViewIds.right;
       LinearLayout right = ViewBindings.findChildViewById(rootView, id);
       if (right == null) {
         break missingId;
       }

       id = ViewIds.rightIcon;
       ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
       if (rightIcon == null) {
         break missingId;
       }

       id = ViewIds.rightStatus;
       TextView rightStatus = ViewBindings.findChildViewById(rootView, id);
       if (rightStatus == null) {
         break missingId;
       }

       // The row's root must be a ConstraintLayout for this cast.
       return new VehicleStatusItemBinding((ConstraintLayout) rootView, desc, leftIcon, right, rightIcon, rightStatus);
     }
     // Runs only after a break; getResourceName converts the remaining id into a readable name for
     // the failure message.
     String missingId = rootView.getResources().getResourceName(id);
     BindingFailures.fail("Missing required view with ID: ".concat(missingId));
     return null;
   }
 }
