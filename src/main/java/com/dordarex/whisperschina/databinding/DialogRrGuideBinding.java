/*
 * Binds a guide dialog: a ConstraintLayout root with a background image, a BlurryLinearLayoutView,
 * an inner ConstraintLayout content area, description and link text views, and a toolbar. Callers
 * use either inflate, which inflates the layout and then binds it, or bind on a root they already
 * hold. bind looks up each of the six children by ID. It builds the binding only if all six are
 * found; otherwise it reports the first one missing by resource name. Every field is final and
 * non-null once the constructor runs.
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

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRrGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final BlurryLinearLayoutView blurLayout;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView linkName;

  @NonNull
  public final Toolbar toolbar;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  public static DialogRrGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogRrGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull BlurryLinearLayoutView blurLayout,
      @NonNull ConstraintLayout content, @NonNull TextView description,
      @NonNull TextView linkName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.blurLayout = blurLayout;
    this.content = content;
    this.description = description;
    this.linkName = linkName;
    this.toolbar = toolbar;
  }

  /**
   * The lookup order is backgroundImage, blurLayout, content, description, linkName, toolbar. id
   * is reassigned before each lookup, so the value left after a break is the ID of the view that
   * was not found. For example, if only toolbar is absent, the first five lookups succeed, and id
   * equals ViewIds.toolbar when the block exits. The root must be a ConstraintLayout or the cast
   * in the return fails.
   */
  public static DialogRrGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.backgroundImage;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = ViewIds.blurLayout;
      BlurryLinearLayoutView blurLayout = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = ViewIds.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.linkName;
      TextView linkName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkName == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogRrGuideBinding((ConstraintLayout) rootView, backgroundImage, blurLayout,
          content, description, linkName, toolbar);
    }
    // Reached only when a lookup above returned null; the ID becomes a readable resource name for
    // the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static DialogRrGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params, but the inflater does not attach it. Attaching is
    // done by hand when requested, and that requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_rr_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
