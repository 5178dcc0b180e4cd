/*
 * Builds and holds typed references to the views of the garage detail menu layout. inflate creates
 * the view tree from LayoutIds.dialog_item_garage_detail_menu and passes it to bind. bind looks up
 * each of the eight required children by ID and hands them, with the root, to the private
 * constructor. The object keeps only these final references, so it stays valid as long as the
 * inflated tree it points into. Callers either inflate a fresh tree or call bind on a view already
 * inflated from the same layout, whose root must be a LinearLayout.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class DialogItemGarageDetailMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonManagerRRID;

  @NonNull
  public final AppCompatButton buttonReviewOrderJourney;

  @NonNull
  public final AppCompatButton buttonUnbind;

  @NonNull
  public final ConstraintLayout cdpBtn;

  @NonNull
  public final AppCompatImageView ivCdpGift;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatButton setCoverBtn;

  @NonNull
  public final AppCompatTextView tvCdp;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private DialogItemGarageDetailMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonManagerRRID, @NonNull AppCompatButton buttonReviewOrderJourney,
      @NonNull AppCompatButton buttonUnbind, @NonNull ConstraintLayout cdpBtn,
      @NonNull AppCompatImageView ivCdpGift, @NonNull ImageView logo,
      @NonNull AppCompatButton setCoverBtn, @NonNull AppCompatTextView tvCdp) {
    this.rootView = rootView;
    this.buttonManagerRRID = buttonManagerRRID;
    this.buttonReviewOrderJourney = buttonReviewOrderJourney;
    this.buttonUnbind = buttonUnbind;
    this.cdpBtn = cdpBtn;
    this.ivCdpGift = ivCdpGift;
    this.logo = logo;
    this.setCoverBtn = setCoverBtn;
    this.tvCdp = tvCdp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemGarageDetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root to parent by hand, so parent still
   * supplies the root's layout params while attaching stays optional. parent must be non-null when
   * attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static DialogItemGarageDetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_item_garage_detail_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes its ID into id before searching, so leaving the labelled block on a null
   * result leaves id naming that child. Only the first missing view is reported: with
   * button_unbind absent, the message names button_unbind and the later lookups are skipped. A
   * cast throws ClassCastException if a view with the ID exists but has a different type.
   */
  @NonNull
  public static DialogItemGarageDetailMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.buttonManagerRRID;
      AppCompatButton buttonManagerRRID = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonManagerRRID == null) {
        break missingId;
      }

      id = ViewIds.buttonReviewOrderJourney;
      AppCompatButton buttonReviewOrderJourney = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonReviewOrderJourney == null) {
        break missingId;
      }

      id = ViewIds.button_unbind;
      AppCompatButton buttonUnbind = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUnbind == null) {
        break missingId;
      }

      id = ViewIds.cdpBtn;
      ConstraintLayout cdpBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cdpBtn == null) {
        break missingId;
      }

      id = ViewIds.iv_cdp_gift;
      AppCompatImageView ivCdpGift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCdpGift == null) {
        break missingId;
      }

      id = ViewIds.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.setCoverBtn;
      AppCompatButton setCoverBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (setCoverBtn == null) {
        break missingId;
      }

      id = ViewIds.tv_cdp;
      AppCompatTextView tvCdp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCdp == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast requires the layout's
      // top-level view to be a LinearLayout.
      return new DialogItemGarageDetailMenuBinding((LinearLayout) rootView, buttonManagerRRID,
          buttonReviewOrderJourney, buttonUnbind, cdpBtn, ivCdpGift, logo, setCoverBtn, tvCdp);
    }
    // getResourceName turns the numeric ID into its full resource name, in package:id/entry form,
    // so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns normally.
    return null;
  }
}
