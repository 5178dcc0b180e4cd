/*
 * Gives typed access to the views of the wall box card list screen: add and bind buttons, the
 * empty-state image and text, the card list, the content and empty containers, a description and a
 * toolbar. The inflate overloads inflate the card list layout and pass its root to bind. bind
 * finds all nine children by id and builds the holder only when each one is present. Otherwise the
 * first id that fails is turned into its resource name and passed to BindingFailures.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.uikit.button.RRPrimaryButton;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.BindingFailures;

public final class FragmentWallBoxCardListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its type matches the cast applied in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addCardBtn;

  @NonNull
  public final RRPrimaryButton bindCardBtn;

  @NonNull
  public final TextView cardEmptyDesc;

  @NonNull
  public final ImageView cardEmptyImage;

  @NonNull
  public final RecyclerView cardListView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentWallBoxCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addCardBtn, @NonNull RRPrimaryButton bindCardBtn,
      @NonNull TextView cardEmptyDesc, @NonNull ImageView cardEmptyImage,
      @NonNull RecyclerView cardListView, @NonNull ConstraintLayout contentView,
      @NonNull TextView desc, @NonNull ConstraintLayout emptyView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addCardBtn = addCardBtn;
    this.bindCardBtn = bindCardBtn;
    this.cardEmptyDesc = cardEmptyDesc;
    this.cardEmptyImage = cardEmptyImage;
    this.cardListView = cardListView;
    this.contentView = contentView;
    this.desc = desc;
    this.emptyView = emptyView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallBoxCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallBoxCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without attaching it; addView then attaches it only on request, and it needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.fragment_wall_box_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallBoxCardListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before the lookup, so a break carries the id that failed: if
    // addCardBtn is found but bindCardBtn is not, id is bindCardBtn and the later seven lookups
    // never run.
    missingId: {
      id = ViewIds.addCardBtn;
      ImageView addCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCardBtn == null) {
        break missingId;
      }

      id = ViewIds.bindCardBtn;
      RRPrimaryButton bindCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindCardBtn == null) {
        break missingId;
      }

      id = ViewIds.cardEmptyDesc;
      TextView cardEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardEmptyDesc == null) {
        break missingId;
      }

      id = ViewIds.cardEmptyImage;
      ImageView cardEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (cardEmptyImage == null) {
        break missingId;
      }

      id = ViewIds.cardListView;
      RecyclerView cardListView = ViewBindings.findChildViewById(rootView, id);
      if (cardListView == null) {
        break missingId;
      }

      id = ViewIds.contentView;
      // contentView and emptyView share the root's ConstraintLayout type but are found by id among
      // rootView's children, so each needs its own id in the layout.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ViewIds.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All nine lookups succeeded here; the root itself must be a ConstraintLayout for the cast
      // to pass.
      return new FragmentWallBoxCardListBinding((ConstraintLayout) rootView, addCardBtn, bindCardBtn,
          cardEmptyDesc, cardEmptyImage, cardListView, contentView, desc, emptyView, toolbar);
    }
    // Resolves the failing id to its resource name so the message names the view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
