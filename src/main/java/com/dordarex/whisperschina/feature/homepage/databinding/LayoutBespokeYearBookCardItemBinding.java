/*
 * Wraps the layout_bespoke_year_book_card_item tree, a LinearLayout root with one required
 * ImageView. inflate hands the inflated root to bind. bind builds the binding only if that
 * ImageView is found below the root, and otherwise reports its resource name to
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file 'layout_bespoke_year_book_card_item.xml'.
 */
public final class LayoutBespokeYearBookCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one child resolved by bind; the root itself is not searched, so this id must sit on a
   * descendant.
   */
  @NonNull
  public final ImageView ivYearBookCard;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutBespokeYearBookCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private LayoutBespokeYearBookCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivYearBookCard) {
    this.rootView = rootView;
    this.ivYearBookCard = ivYearBookCard;
  }

  public static LayoutBespokeYearBookCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // With a single lookup, any failure names iv_year_book_card.
    missingId: {
      id = ViewIds5.iv_year_book_card;
      ImageView ivYearBookCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivYearBookCard == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutBespokeYearBookCardItemBinding((LinearLayout) rootView, ivYearBookCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static LayoutBespokeYearBookCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so it needs a non-null parent; false leaves
    // attaching to the caller.
    View root = inflater.inflate(LayoutIds.layout_bespoke_year_book_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
