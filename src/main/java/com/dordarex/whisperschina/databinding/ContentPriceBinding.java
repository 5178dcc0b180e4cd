/*
 * Binds the content_price layout to typed view references. inflate builds the view tree, and bind
 * looks up the amount and title text views under the root, then wraps them with the root in a
 * holder whose fields are final. The root must be a ConstraintLayout, because bind casts it to one
 * for both the root field and clContainer. If a required child is absent, bind turns the missing
 * id into its resource name and passes a message to BindingFailures.fail instead of building the
 * holder.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountCurrencyReadablePrice;

  /**
   * Same object as rootView: bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView priceTitle;

  private ContentPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountCurrencyReadablePrice, @NonNull ConstraintLayout clContainer,
      @NonNull TextView priceTitle) {
    this.rootView = rootView;
    this.amountCurrencyReadablePrice = amountCurrencyReadablePrice;
    this.clContainer = clContainer;
    this.priceTitle = priceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container applies its layout parameters to the root.
   */
  public static ContentPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters; the view
    // joins the parent only through the addView below.
    View root = inflater.inflate(LayoutIds.content_price, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentPriceBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.amountCurrencyReadablePrice;
      TextView amountCurrencyReadablePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountCurrencyReadablePrice == null) {
        break missingId;
      }

      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = ViewIds.priceTitle;
      TextView priceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      return new ContentPriceBinding((ConstraintLayout) rootView, amountCurrencyReadablePrice,
          clContainer, priceTitle);
    }
    // Reached only through a break, so id names the first lookup that came back null. With both
    // views missing, the message names amountCurrencyReadablePrice, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
