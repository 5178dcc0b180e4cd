/*
 * Binds the twenty-one child views of the fragment_pre_ordered layout, which include text views,
 * layout containers, a scroll view, a toolbar and views of app-specific types, to typed fields.
 * inflate inflates the layout, attaches it to a parent when asked, and passes the root to bind.
 * bind looks up every view by id in a fixed order and returns a binding only when all of them are
 * found, so each field of an instance is non-null. When a lookup fails, the search stops there and
 * the missing view's resource name is passed to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dordarex.whisperschina.core.base.baseview.VehicleNameView;
import com.dordarex.whisperschina.uikit.button.RRSecondaryButton;
import com.dordarex.whisperschina.widget.EdgeTransparentView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Instances are built only by bind, and the fields are final, so a binding always refers to the
 * same views it found at bind time.
 */
public final class FragmentPreOrderedBinding implements ViewBinding {
  /**
   * The inflated top-level view, returned by getRoot; the twenty-one fields are views found
   * beneath it.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout dealerBtn;

  public final TextView dealerName;

  public final TextView dealerPhone;

  public final ImageView digitalBrochureSideImage;

  public final EdgeTransparentView digitalBrochureSideImageMask;

  public final RRSecondaryButton discoverMoreBtn;

  public final TextView opportunityId;

  public final TextView opportunityIdTitle;

  public final TextView orderDate;

  public final TextView orderId;

  public final TextView productionDate;

  public final LinearLayout productionDateLayout;

  public final TextView productionDateTitle;

  public final NestedScrollView scrollView;

  public final ImageView sideImage;

  public final ConstraintLayout sideImageContainer;

  public final ConstraintLayout statusBar;

  public final TextView statusBarText;

  public final Toolbar toolbar;

  public final LinearLayout userManualBtn;

  public final VehicleNameView vehicleName;

  /**
   * Private and unchecked, because bind passes a view here only after confirming it is non-null.
   */
  private FragmentPreOrderedBinding(ConstraintLayout rootView, LinearLayout dealerBtn,
      TextView dealerName, TextView dealerPhone, ImageView digitalBrochureSideImage,
      EdgeTransparentView digitalBrochureSideImageMask, RRSecondaryButton discoverMoreBtn,
      TextView opportunityId, TextView opportunityIdTitle, TextView orderDate, TextView orderId,
      TextView productionDate, LinearLayout productionDateLayout, TextView productionDateTitle,
      NestedScrollView scrollView, ImageView sideImage, ConstraintLayout sideImageContainer,
      ConstraintLayout statusBar, TextView statusBarText, Toolbar toolbar,
      LinearLayout userManualBtn, VehicleNameView vehicleName) {
    this.rootView = rootView;
    this.dealerBtn = dealerBtn;
    this.dealerName = dealerName;
    this.dealerPhone = dealerPhone;
    this.digitalBrochureSideImage = digitalBrochureSideImage;
    this.digitalBrochureSideImageMask = digitalBrochureSideImageMask;
    this.discoverMoreBtn = discoverMoreBtn;
    this.opportunityId = opportunityId;
    this.opportunityIdTitle = opportunityIdTitle;
    this.orderDate = orderDate;
    this.orderId = orderId;
    this.productionDate = productionDate;
    this.productionDateLayout = productionDateLayout;
    this.productionDateTitle = productionDateTitle;
    this.scrollView = scrollView;
    this.sideImage = sideImage;
    this.sideImageContainer = sideImageContainer;
    this.statusBar = statusBar;
    this.statusBarText = statusBarText;
    this.toolbar = toolbar;
    this.userManualBtn = userManualBtn;
    this.vehicleName = vehicleName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPreOrderedBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  public static FragmentPreOrderedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and handed to bind;
    // parent still supplies the LayoutParams when given.
    View root = inflater.inflate(LayoutIds.fragment_pre_ordered, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPreOrderedBinding bind(View rootView) {
    // Assigned before each lookup, so when a check fails, id names the view that was not found
    // rather than the last one that was.
    int id;
    // Every null check breaks out of this labeled block and skips the constructor; the code after
    // the block runs only after such a break.
    missingId: {
      // Views are checked in this order, so with several views absent only the first one in the
      // sequence is reported.
      id = ViewIds.dealerBtn;
      LinearLayout dealerBtn = ViewBindings.findChildViewById(rootView, id);
      if (dealerBtn == null) {
        break missingId;
      }

      id = ViewIds.dealerName;
      TextView dealerName = ViewBindings.findChildViewById(rootView, id);
      if (dealerName == null) {
        break missingId;
      }

      id = ViewIds.dealerPhone;
      TextView dealerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dealerPhone == null) {
        break missingId;
      }

      id = ViewIds.digitalBrochureSideImage;
      ImageView digitalBrochureSideImage = ViewBindings.findChildViewById(rootView, id);
      if (digitalBrochureSideImage == null) {
        break missingId;
      }

      id = ViewIds.digitalBrochureSideImageMask;
      EdgeTransparentView digitalBrochureSideImageMask = ViewBindings.findChildViewById(rootView, id);
      if (digitalBrochureSideImageMask == null) {
        break missingId;
      }

      id = ViewIds.discoverMoreBtn;
      RRSecondaryButton discoverMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (discoverMoreBtn == null) {
        break missingId;
      }

      id = ViewIds.opportunityId;
      TextView opportunityId = ViewBindings.findChildViewById(rootView, id);
      if (opportunityId == null) {
        break missingId;
      }

      id = ViewIds.opportunityIdTitle;
      TextView opportunityIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (opportunityIdTitle == null) {
        break missingId;
      }

      id = ViewIds.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = ViewIds.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      // Example: if productionDate is absent while the ten views before it exist, id is set to
      // productionDate, this lookup returns null, the break runs, and productionDateLayout and
      // later views are never looked up.
      id = ViewIds.productionDate;
      TextView productionDate = ViewBindings.findChildViewById(rootView, id);
      if (productionDate == null) {
        break missingId;
      }

      id = ViewIds.productionDateLayout;
      LinearLayout productionDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (productionDateLayout == null) {
        break missingId;
      }

      id = ViewIds.productionDateTitle;
      TextView productionDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (productionDateTitle == null) {
        break missingId;
      }

      // NestedScrollView comes from the AndroidX core library; the lookup must find a view of that
      // type under the root for the assignment to hold.
      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.sideImage;
      ImageView sideImage = ViewBindings.findChildViewById(rootView, id);
      if (sideImage == null) {
        break missingId;
      }

      id = ViewIds.sideImageContainer;
      ConstraintLayout sideImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (sideImageContainer == null) {
        break missingId;
      }

      id = ViewIds.statusBar;
      ConstraintLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.statusBarText;
      TextView statusBarText = ViewBindings.findChildViewById(rootView, id);
      if (statusBarText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.userManualBtn;
      LinearLayout userManualBtn = ViewBindings.findChildViewById(rootView, id);
      if (userManualBtn == null) {
        break missingId;
      }

      id = ViewIds.vehicleName;
      VehicleNameView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise this cast throws
      // ClassCastException before any binding exists.
      return new FragmentPreOrderedBinding((ConstraintLayout) rootView, dealerBtn, dealerName,
          dealerPhone, digitalBrochureSideImage, digitalBrochureSideImageMask, discoverMoreBtn,
          opportunityId, opportunityIdTitle, orderDate, orderId, productionDate,
          productionDateLayout, productionDateTitle, scrollView, sideImage, sideImageContainer,
          statusBar, statusBarText, toolbar, userManualBtn, vehicleName);
    }
    // getResourceName converts the failing numeric id into its full resource name, in the form
    // package:type/entry, for the message.
    BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Reached only if BindingFailures.fail returns normally; callers then receive null rather than
    // a binding.
    return null;
  }
}
