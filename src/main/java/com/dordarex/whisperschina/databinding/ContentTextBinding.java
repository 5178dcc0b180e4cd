/*
 * Binds the content_text layout, which has seven required children under a ConstraintLayout root.
 * They are a background image, title and content text views, a text container, and three views
 * kept as plain View: guideline, mask and textBackground. inflate builds the tree, and bind looks
 * up each child in a fixed order, leaving the labeled block at the first null. Only a full set of
 * seven produces a holder; otherwise the missing id's resource name goes to BindingFailures.fail.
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

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView content;

  /**
   * Stored as View, so whatever class the layout uses for this id is accepted without a cast.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final View mask;

  @NonNull
  public final View textBackground;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  private ContentTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull TextView content, @NonNull View guideline, @NonNull View mask,
      @NonNull View textBackground, @NonNull LinearLayout textContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.guideline = guideline;
    this.mask = mask;
    this.textBackground = textBackground;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentTextBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the id of the first missing view.
    int id;
    // Lookups run background, content, guideline, mask, textBackground, textContainer, title; the
    // first absent one in that order is the one reported.
    missingId: {
      id = ViewIds.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ViewIds.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No cast here or for mask and textBackground, so these three steps can fail only by a
      // missing id, not by a wrong type.
      id = ViewIds.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = ViewIds.textBackground;
      View textBackground = ViewBindings.findChildViewById(rootView, id);
      if (textBackground == null) {
        break missingId;
      }

      id = ViewIds.textContainer;
      // The cast needs a LinearLayout, or a subclass of it, at this id.
      LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // guideline, mask and textBackground share the View type, so passing them in another order
      // would compile and silently swap the fields.
      return new ContentTextBinding((ConstraintLayout) rootView, background, content, guideline,
          mask, textBackground, textContainer, title);
    }
    // For example, if background, content and guideline exist but mask does not, id holds the mask
    // id here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
