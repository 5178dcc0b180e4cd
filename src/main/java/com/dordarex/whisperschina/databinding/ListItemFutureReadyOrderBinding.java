/*
 * Gives typed access to six child views of one inflated layout. inflate builds
 * LayoutIds.list_item_future_ready_order and passes its root to bind. bind finds each child by id,
 * and on full success it wraps them together with the ConstraintLayout root. A missing child cuts
 * the lookups short and sends its resource name to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.uikit.button.RRPrimaryButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemFutureReadyOrderBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRPrimaryButton btnConsult;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView futureFrontImage;

  @NonNull
  public final View modelNameTopGuide;

  @NonNull
  public final TextView title;

  private ListItemFutureReadyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRPrimaryButton btnConsult, @NonNull ConstraintLayout card, @NonNull TextView desc,
      @NonNull ImageView futureFrontImage, @NonNull View modelNameTopGuide,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConsult = btnConsult;
    this.card = card;
    this.desc = desc;
    this.futureFrontImage = futureFrontImage;
    this.modelNameTopGuide = modelNameTopGuide;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFutureReadyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFutureReadyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs for its cast;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.list_item_future_ready_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFutureReadyOrderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the failure report after this block.
    int id;
    // The first lookup is btn_consult, so when every child is absent, the reported id is
    // ViewIds.btn_consult.
    missingId: {
      id = ViewIds.btn_consult;
      RRPrimaryButton btnConsult = (RRPrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConsult == null) {
        break missingId;
      }

      id = ViewIds.card;
      ConstraintLayout card = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds.futureFrontImage;
      ImageView futureFrontImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (futureFrontImage == null) {
        break missingId;
      }

      id = ViewIds.modelNameTopGuide;
      // Kept as a plain View with no cast, so any view class under this id is accepted.
      View modelNameTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (modelNameTopGuide == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new ListItemFutureReadyOrderBinding((ConstraintLayout) rootView, btnConsult, card,
          desc, futureFrontImage, modelNameTopGuide, title);
    }
    // getResourceName maps the last attempted id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
