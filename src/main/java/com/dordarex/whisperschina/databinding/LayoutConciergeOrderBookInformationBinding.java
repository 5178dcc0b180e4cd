/*
 * Binds a booking information layout whose ConstraintLayout root holds three text views. bind
 * looks those views up but, unlike them, takes serviceClauseLayout to be the root itself. inflate
 * builds the tree and passes the root to bind, so the fields rootView and serviceClauseLayout end
 * up pointing at the same object.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutConciergeOrderBookInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookExtend;

  @NonNull
  public final TextView bookInformation;

  @NonNull
  public final TextView bookTitle;

  /**
   * Same object as rootView, taken from the root in bind rather than found by a lookup, so changes
   * made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout serviceClauseLayout;

  private LayoutConciergeOrderBookInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookExtend, @NonNull TextView bookInformation, @NonNull TextView bookTitle,
      @NonNull ConstraintLayout serviceClauseLayout) {
    this.rootView = rootView;
    this.bookExtend = bookExtend;
    this.bookInformation = bookInformation;
    this.bookTitle = bookTitle;
    this.serviceClauseLayout = serviceClauseLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutConciergeOrderBookInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutConciergeOrderBookInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching happens below so that bind gets
    // the root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_concierge_order_book_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutConciergeOrderBookInformationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Only the three text views can fail. For example, with book_extend present and
      // book_information absent, the message names ViewIds.book_information.
      id = ViewIds.book_extend;
      TextView bookExtend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookExtend == null) {
        break missingId;
      }

      id = ViewIds.book_information;
      TextView bookInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookInformation == null) {
        break missingId;
      }

      id = ViewIds.book_title;
      TextView bookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      // No lookup is made here because the root is reused, so this step cannot fail or be reported
      // as missing; the root must be a ConstraintLayout for this cast and the one below.
      ConstraintLayout serviceClauseLayout = (ConstraintLayout) rootView;

      return new LayoutConciergeOrderBookInformationBinding((ConstraintLayout) rootView, bookExtend,
          bookInformation, bookTitle, serviceClauseLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns normally, and then the caller gets null.
    return null;
  }
}
