/*
 * Binds the views of the vehicle_non_telematic layout, whose root must be a LinearLayout. The
 * inflate overloads create that tree, optionally add it to a parent, and call bind. bind finds
 * thirteen views by id in a fixed order. Three of them, album, rsa and vehicleInfo, are fetched as
 * plain views and wrapped by VehicleAlbumBinding, VehicleRsaBinding and VehicleInfoBinding.bind,
 * so the inner views of those sections are checked by those classes. The first missing id is
 * reported by name through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dordarex.whisperschina.core.base.baseview.VehicleNameView;
import com.dordarex.whisperschina.home.garage.dealer.VDPDealerView;
import com.dordarex.whisperschina.home.garage.recall.VehicleDetailRecallPillView;
import com.dordarex.whisperschina.widget.EdgeTransparentView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

// Binding for the non-telematic vehicle details layout.
public final class VehicleNonTelematicBinding implements ViewBinding {
   /**
    * Private root, exposed through getRoot typed as LinearLayout.
    */
   @NonNull
   private final LinearLayout rootView;

   /**
    * A nested binding rather than a view: children of the album section are reached through its
    * fields, not by looking them up from this root.
    */
   @NonNull
   public final VehicleAlbumBinding album;

   @NonNull
   public final ImageView coverImage;

   @NonNull
   public final EdgeTransparentView coverImageMask;

   @NonNull
   public final VDPDealerView dealers;

   @NonNull
   public final ImageView defaultImage;

   @NonNull
   public final ConstraintLayout defaultImageContainer;

   @NonNull
   public final ShimmerFrameLayout loadingEffectView;

   @NonNull
   public final ImageView logo;

   @NonNull
   public final FrameLayout recallLayout;

   @NonNull
   public final VehicleDetailRecallPillView recallPill;

   /**
    * Wraps the section found under ViewIds.rsa; rsa.getRoot() returns that section's LinearLayout.
    */
   @NonNull
   public final VehicleRsaBinding rsa;

   @NonNull
   public final VehicleInfoBinding vehicleInfo;

   @NonNull
   public final VehicleNameView vehicleNameView;

   /**
    * Only bind calls this, after every lookup and nested bind has succeeded, so no field is null.
    */
   private VehicleNonTelematicBinding(@NonNull LinearLayout rootView,
       @NonNull VehicleAlbumBinding album, @NonNull ImageView coverImage,
       @NonNull EdgeTransparentView coverImageMask, @NonNull VDPDealerView dealers,
       @NonNull ImageView defaultImage, @NonNull ConstraintLayout defaultImageContainer,
       @NonNull ShimmerFrameLayout loadingEffectView, @NonNull ImageView logo,
       @NonNull FrameLayout recallLayout, @NonNull VehicleDetailRecallPillView recallPill,
       @NonNull VehicleRsaBinding rsa, @NonNull VehicleInfoBinding vehicleInfo,
       @NonNull VehicleNameView vehicleNameView) {
     this.rootView = rootView;
     this.album = album;
     this.coverImage = coverImage;
     this.coverImageMask = coverImageMask;
     this.dealers = dealers;
     this.defaultImage = defaultImage;
     this.defaultImageContainer = defaultImageContainer;
     this.loadingEffectView = loadingEffectView;
     this.logo = logo;
     this.recallLayout = recallLayout;
     this.recallPill = recallPill;
     this.rsa = rsa;
     this.vehicleInfo = vehicleInfo;
     this.vehicleNameView = vehicleNameView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static VehicleNonTelematicBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static VehicleNonTelematicBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so that inflate returns this layout's root for bind instead of
     // returning parent; parent still supplies the layout params.
     View root = inflater.inflate(LayoutIds.vehicle_non_telematic, parent, false);
     // attachToParent true needs a non-null parent, because addView is called on it.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static VehicleNonTelematicBinding bind(@NonNull View rootView) {
     // id tracks the current lookup so that the error path can name the missing view.
     int id;
     // A failed lookup breaks out of this block to the error path; the normal path returns from
     // inside it.
     missingId: {
       id = ViewIds.album;
       View albumView = ViewBindings.findChildViewById(rootView, id);
       if (albumView == null) {
         break missingId;
       }
       // Only the presence of the container is checked here; VehicleAlbumBinding.bind then
       // resolves the album's own children.
       VehicleAlbumBinding album = VehicleAlbumBinding.bind(albumView);

       id = ViewIds.coverImage;
       ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
       if (coverImage == null) {
         break missingId;
       }

       id = ViewIds.coverImageMask;
       EdgeTransparentView coverImageMask = ViewBindings.findChildViewById(rootView, id);
       if (coverImageMask == null) {
         break missingId;
       }

       id = ViewIds.dealers;
       VDPDealerView dealers = ViewBindings.findChildViewById(rootView, id);
       if (dealers == null) {
         break missingId;
       }

       id = ViewIds.defaultImage;
       ImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
       if (defaultImage == null) {
         break missingId;
       }

       id = ViewIds.defaultImageContainer;
       ConstraintLayout defaultImageContainer = ViewBindings.findChildViewById(rootView, id);
       if (defaultImageContainer == null) {
         break missingId;
       }

       id = ViewIds.loadingEffectView;
       ShimmerFrameLayout loadingEffectView = ViewBindings.findChildViewById(rootView, id);
       if (loadingEffectView == null) {
         break missingId;
       }

       id = ViewIds.logo;
       ImageView logo = ViewBindings.findChildViewById(rootView, id);
       if (logo == null) {
         break missingId;
       }

       // The id constant is recall_layout while the field is recallLayout, so the field name does
       // not match the id spelling.
       id = ViewIds.recall_layout;
       FrameLayout recallLayout = ViewBindings.findChildViewById(rootView, id);
       if (recallLayout == null) {
         break missingId;
       }

       id = ViewIds.recallPill;
       VehicleDetailRecallPillView recallPill = ViewBindings.findChildViewById(rootView, id);
       if (recallPill == null) {
         break missingId;
       }

       id = ViewIds.rsa;
       View rsaView = ViewBindings.findChildViewById(rootView, id);
       if (rsaView == null) {
         break missingId;
       }
       // VehicleRsaBinding.bind casts rsaView to LinearLayout and looks up right, rsa1, rsa2 and
       // rsaLayout inside it, so the view under ViewIds.rsa must be the root of that layout.
       VehicleRsaBinding rsa = VehicleRsaBinding.bind(rsaView);

       id = ViewIds.vehicleInfo;
       View vehicleInfoView = ViewBindings.findChildViewById(rootView, id);
       if (vehicleInfoView == null) {
         break missingId;
       }
       VehicleInfoBinding vehicleInfo = VehicleInfoBinding.bind(vehicleInfoView);

       id = ViewIds.vehicleNameView;
       VehicleNameView vehicleNameView = ViewBindings.findChildViewById(rootView, id);
       if (vehicleNameView == null) {
         break missingId;
       }

       // The cast requires the top view of the layout to be a LinearLayout.
       return new VehicleNonTelematicBinding((LinearLayout) rootView, album, coverImage,
           coverImageMask, dealers, defaultImage, defaultImageContainer, loadingEffectView, logo,
           recallLayout, recallPill, rsa, vehicleInfo, vehicleNameView);
     }
     // Reached only via a break; the name of the id left in id, that is the first view not found,
     // goes into the failure message.
     String missingId = rootView.getResources().getResourceName(id);
     BindingFailures.fail("Missing required view with ID: ".concat(missingId));
     return null;
   }
 }
