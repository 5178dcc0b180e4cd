package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A view binding for {@code R.layout.layout_cdp_rnr_passed}. */
public final class LayoutCdpRnrPassedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cdpDesc;

  @NonNull
  public final ImageView cdpProgressImg;

  /**
   * This holds a nested binding for the included contact layout, not a bare view, so callers reach
   * its children through it.
   */
  @NonNull
  public final LayoutEcallContactBinding eCallContactLayout;

  @NonNull
  public final TextView emergencyContactDesc;

  @NonNull
  public final ComposeView termsComposeView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates a new view binding for the given LayoutInflater. */
  @Nullable
  public static LayoutCdpRnrPassedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private LayoutCdpRnrPassedBinding(@NonNull LinearLayout rootView, @NonNull TextView cdpDesc,
      @NonNull ImageView cdpProgressImg, @NonNull LayoutEcallContactBinding eCallContactLayout,
      @NonNull TextView emergencyContactDesc, @NonNull ComposeView termsComposeView) {
    this.rootView = rootView;
    this.cdpDesc = cdpDesc;
    this.cdpProgressImg = cdpProgressImg;
    this.eCallContactLayout = eCallContactLayout;
    this.emergencyContactDesc = emergencyContactDesc;
    this.termsComposeView = termsComposeView;
  }

  /**
   * Binds a view that has the same ID as {@code R.layout.layout_cdp_rnr_passed}.
   *
   * @param view The view corresponding to {@code R.layout.layout_cdp_rnr_passed}.
   * @return A view binding object for the root and variables of {@code view}.
   * @exception NullPointerException if the {@code view} parameter is {@code null}.
   */
  @Nullable
  public static LayoutCdpRnrPassedBinding bind(@NonNull View view) {
    // Holds the ID of the last looked-up view, reported if that view is missing.
    int id;
    missingCheck: {
      id = ViewIds.cdpDesc;
      @Nullable TextView cdpDesc = (TextView) ViewBindings.findChildViewById(view, id);
      if (cdpDesc == null) {
        break missingCheck;
      }

      id = ViewIds.cdpProgressImg;
      @Nullable ImageView cdpProgressImg = (ImageView) ViewBindings.findChildViewById(view, id);
      if (cdpProgressImg == null) {
        break missingCheck;
      }

      id = ViewIds.eCallContactLayout;
      // The include's root is looked up as a plain View, and no type cast is applied to it here.
      @Nullable View eCallContactLayout = ViewBindings.findChildViewById(view, id);
      if (eCallContactLayout == null) {
        break missingCheck;
      }
      // The nested binding runs before emergencyContactDesc and termsComposeView are looked up, so
      // the include's own checks happen first.
      @NonNull LayoutEcallContactBinding binding_eCallContactLayout = LayoutEcallContactBinding.bind(eCallContactLayout);

      id = ViewIds.emergencyContactDesc;
      @Nullable TextView emergencyContactDesc = (TextView) ViewBindings.findChildViewById(view, id);
      if (emergencyContactDesc == null) {
        break missingCheck;
      }

      id = ViewIds.termsComposeView;
      // The Compose host is found like any other view, and its content is not set here.
      @Nullable ComposeView termsComposeView = (ComposeView) ViewBindings.findChildViewById(view, id);
      if (termsComposeView == null) {
        break missingCheck;
      }

      return new LayoutCdpRnrPassedBinding((LinearLayout) view, cdpDesc, cdpProgressImg,
          binding_eCallContactLayout, emergencyContactDesc, termsComposeView);
    }

    // This is reached only by a break, with id naming the first view that came back null.
    BindingFailures.fail(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  /** Inflates a new view binding for the given LayoutInflater and parent ViewGroup. */
  @NonNull
  public static LayoutCdpRnrPassedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the parent only supplies layout params. The add below needs a non-null
    // parent when attachToParent is true.
    @NonNull View view = inflater.inflate(LayoutIds.layout_cdp_rnr_passed, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
