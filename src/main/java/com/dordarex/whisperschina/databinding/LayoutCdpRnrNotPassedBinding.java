/*
 * Gives typed access to a layout_cdp_rnr_not_passed view tree: a LinearLayout root plus seven
 * child views, including a CDPProgressView and a ConstraintLayout scan section with its title and
 * description. Both inflate overloads inflate the layout and pass the result to bind, which looks
 * up each child ID in turn and builds the binding only when every one is found. All fields are
 * final and set once by the private constructor, so a binding keeps pointing at the views found
 * when bind ran.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.home.garage.cdp.CDPProgressView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A view binding for {@code R.layout.layout_cdp_rnr_not_passed}. */
public final class LayoutCdpRnrNotPassedBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cdpDesc;

  @NonNull
  public final ImageView cdpProgressImg;

  /**
   * bind casts the found child to this custom view class, so a layout element of another class
   * makes bind throw ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final CDPProgressView cdpProgressView;

  @NonNull
  public final TextView emergencyContactDesc;

  @NonNull
  public final TextView scanDesc;

  @NonNull
  public final ConstraintLayout scanLayout;

  @NonNull
  public final TextView scanTitle;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates a new view binding for the given LayoutInflater. */
  @Nullable
  public static LayoutCdpRnrNotPassedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params from a container and is
    // left for the caller to add.
    return inflate(inflater, null, false);
  }

  private LayoutCdpRnrNotPassedBinding(@NonNull LinearLayout rootView, @NonNull TextView cdpDesc,
      @NonNull ImageView cdpProgressImg, @NonNull CDPProgressView cdpProgressView,
      @NonNull TextView emergencyContactDesc, @NonNull TextView scanDesc,
      @NonNull ConstraintLayout scanLayout, @NonNull TextView scanTitle) {
    this.rootView = rootView;
    this.cdpDesc = cdpDesc;
    this.cdpProgressImg = cdpProgressImg;
    this.cdpProgressView = cdpProgressView;
    this.emergencyContactDesc = emergencyContactDesc;
    this.scanDesc = scanDesc;
    this.scanLayout = scanLayout;
    this.scanTitle = scanTitle;
  }

  /**
   * Binds a view that has the same ID as {@code R.layout.layout_cdp_rnr_not_passed}.
   *
   * @param view The view corresponding to {@code R.layout.layout_cdp_rnr_not_passed}.
   * @return A view binding object for the root and variables of {@code view}.
   * @exception NullPointerException if the {@code view} parameter is {@code null}.
   */
  @Nullable
  public static LayoutCdpRnrNotPassedBinding bind(@NonNull View view) {
    // Holds the ID of the last looked-up view, reported if that view is missing.
    int id;
    // The lookups run in field order and leave the block at the first null, so only the first
    // missing ID is reported and the IDs after it are never looked up.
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

      id = ViewIds.cdpProgressView;
      @Nullable CDPProgressView cdpProgressView = (CDPProgressView) ViewBindings.findChildViewById(view, id);
      if (cdpProgressView == null) {
        break missingCheck;
      }

      id = ViewIds.emergencyContactDesc;
      @Nullable TextView emergencyContactDesc = (TextView) ViewBindings.findChildViewById(view, id);
      if (emergencyContactDesc == null) {
        break missingCheck;
      }

      id = ViewIds.scanDesc;
      @Nullable TextView scanDesc = (TextView) ViewBindings.findChildViewById(view, id);
      if (scanDesc == null) {
        break missingCheck;
      }

      id = ViewIds.scanLayout;
      @Nullable ConstraintLayout scanLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (scanLayout == null) {
        break missingCheck;
      }

      id = ViewIds.scanTitle;
      @Nullable TextView scanTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (scanTitle == null) {
        break missingCheck;
      }

      // Reached only when all seven lookups succeeded; the root cast requires the view passed to
      // bind to be a LinearLayout.
      return new LayoutCdpRnrNotPassedBinding((LinearLayout) view, cdpDesc, cdpProgressImg,
          cdpProgressView, emergencyContactDesc, scanDesc, scanLayout, scanTitle);
    }

    // getResourceName turns the numeric ID left in id by the failed step into its resource name
    // for the message.
    BindingFailures.fail(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  /** Inflates a new view binding for the given LayoutInflater and parent ViewGroup. */
  @NonNull
  public static LayoutCdpRnrNotPassedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false even when attaching means parent only supplies layout
    // params and the returned view is the layout root, which bind needs, rather than the parent.
    @NonNull View view = inflater.inflate(LayoutIds.layout_cdp_rnr_not_passed, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the layout root as the view passed to bind; attachToParent true
      // with a null parent throws NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }
}
