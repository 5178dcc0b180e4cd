package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordarex.whisperschina.uikit.button.RRPrimaryButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A view binding for {@code R.layout.layout_cdp_rnr_passed_bottom}. */
public final class LayoutCdpRnrPassedBottomBinding implements ViewBinding {
  /**
   * The root is a LinearLayout with one required child field, submitButton.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RRPrimaryButton submitButton;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates a new view binding for the given LayoutInflater. */
  @Nullable
  public static LayoutCdpRnrPassedBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private LayoutCdpRnrPassedBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RRPrimaryButton submitButton) {
    this.rootView = rootView;
    this.submitButton = submitButton;
  }

  /**
   * Binds a view that has the same ID as {@code R.layout.layout_cdp_rnr_passed_bottom}.
   *
   * @param view The view corresponding to {@code R.layout.layout_cdp_rnr_passed_bottom}.
   * @return A view binding object for the root and variables of {@code view}.
   * @exception NullPointerException if the {@code view} parameter is {@code null}.
   */
  @Nullable
  public static LayoutCdpRnrPassedBottomBinding bind(@NonNull View view) {
    // Holds the ID of the last looked-up view, reported if that view is missing.
    int id;
    missingCheck: {
      // This is the only lookup. If it returns null, id is already set to submitButton's ID for
      // the message below.
      id = ViewIds.submitButton;
      @Nullable RRPrimaryButton submitButton = (RRPrimaryButton) ViewBindings.findChildViewById(view, id);
      if (submitButton == null) {
        break missingCheck;
      }

      // The root is cast without a type check, so a non-LinearLayout root throws
      // ClassCastException here rather than being reported as missing.
      return new LayoutCdpRnrPassedBottomBinding((LinearLayout) view, submitButton);
    }

    BindingFailures.fail(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    // Null comes back only if fail returns normally.
    return null;
  }

  /** Inflates a new view binding for the given LayoutInflater and parent ViewGroup. */
  @NonNull
  public static LayoutCdpRnrPassedBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params at inflation. With attachToParent true, it must be
    // non-null for addView.
    @NonNull View view = inflater.inflate(LayoutIds.layout_cdp_rnr_passed_bottom, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
