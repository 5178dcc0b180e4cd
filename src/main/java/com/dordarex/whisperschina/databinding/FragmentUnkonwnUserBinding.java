/*
 * Wraps an inflated fragment_unkonwn_user layout whose root is a ConstraintLayout and exposes nine
 * of its descendant views as public final fields. inflate produces the view hierarchy and hands it
 * to bind, which resolves the IDs in a fixed order. An instance is built only when every lookup
 * succeeds; otherwise the first missing ID goes to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUnkonwnUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonFindDealer;

  @NonNull
  public final Button callBtn;

  /**
   * Both background views are typed as plain View, so bind checks them only for presence and never
   * for class.
   */
  @NonNull
  public final View connectDealerBackgroundView;

  @NonNull
  public final View findDealerBackgroundView;

  @NonNull
  public final RelativeLayout lineOr;

  @NonNull
  public final TextView serviceTime;

  @NonNull
  public final AppCompatTextView textContent;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final Toolbar unknownUserToolbar;

  /**
   * Reached only from bind after all nine lookups returned views, so each stored field holds a
   * view.
   */
  private FragmentUnkonwnUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonFindDealer, @NonNull Button callBtn,
      @NonNull View connectDealerBackgroundView, @NonNull View findDealerBackgroundView,
      @NonNull RelativeLayout lineOr, @NonNull TextView serviceTime,
      @NonNull AppCompatTextView textContent, @NonNull AppCompatTextView textTitle,
      @NonNull Toolbar unknownUserToolbar) {
    this.rootView = rootView;
    this.buttonFindDealer = buttonFindDealer;
    this.callBtn = callBtn;
    this.connectDealerBackgroundView = connectDealerBackgroundView;
    this.findDealerBackgroundView = findDealerBackgroundView;
    this.lineOr = lineOr;
    this.serviceTime = serviceTime;
    this.textContent = textContent;
    this.textTitle = textTitle;
    this.unknownUserToolbar = unknownUserToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnkonwnUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false: the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnkonwnUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the optional addView below does that, so the
    // view passed to bind is always the layout root.
    View root = inflater.inflate(LayoutIds.fragment_unkonwn_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnkonwnUserBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks to the reporting code after this block, skipping all later IDs;
    // id still holds the one that failed.
    missingId: {
      id = ViewIds.button_find_dealer;
      AppCompatButton buttonFindDealer = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonFindDealer == null) {
        break missingId;
      }

      id = ViewIds.callBtn;
      // Cast to android.widget.Button; a view of another class under this ID throws
      // ClassCastException instead of being reported as missing.
      Button callBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = ViewIds.connectDealerBackgroundView;
      View connectDealerBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (connectDealerBackgroundView == null) {
        break missingId;
      }

      id = ViewIds.findDealerBackgroundView;
      View findDealerBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (findDealerBackgroundView == null) {
        break missingId;
      }

      id = ViewIds.line_or;
      RelativeLayout lineOr = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineOr == null) {
        break missingId;
      }

      id = ViewIds.serviceTime;
      TextView serviceTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceTime == null) {
        break missingId;
      }

      id = ViewIds.text_content;
      AppCompatTextView textContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ViewIds.unknownUserToolbar;
      Toolbar unknownUserToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (unknownUserToolbar == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a ConstraintLayout, since it is cast here after all
      // child lookups succeed.
      return new FragmentUnkonwnUserBinding((ConstraintLayout) rootView, buttonFindDealer, callBtn,
          connectDealerBackgroundView, findDealerBackgroundView, lineOr, serviceTime, textContent,
          textTitle, unknownUserToolbar);
    }
    // Builds the failure message from the full resource name of the first ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
