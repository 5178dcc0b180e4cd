/*
 * Wraps the content_default_header layout so callers reach its nine named child views as typed
 * public fields instead of repeated id lookups. Both inflate overloads end in bind, which resolves
 * each child below the root and builds the object only after all nine are found, so an instance
 * never holds a missing view. If a child is absent, no instance is built and a message naming that
 * id goes to BindingFailures.fail. All fields are final and set once in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class ContentDefaultHeaderBinding implements ViewBinding {
  /**
   * Top of the inflated layout, kept private and handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView contentType;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View guideline;

  @NonNull
  public final TextView headLine;

  @NonNull
  public final View mask;

  @NonNull
  public final RecyclerView tags;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final View textContainerBg;

  private ContentDefaultHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull TextView contentType, @NonNull TextView desc,
      @NonNull View guideline, @NonNull TextView headLine, @NonNull View mask,
      @NonNull RecyclerView tags, @NonNull LinearLayout textContainer,
      @NonNull View textContainerBg) {
    this.rootView = rootView;
    this.background = background;
    this.contentType = contentType;
    this.desc = desc;
    this.guideline = guideline;
    this.headLine = headLine;
    this.mask = mask;
    this.tags = tags;
    this.textContainer = textContainer;
    this.textContainerBg = textContainerBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than parent,
    // which is what bind needs; parent is still passed so the root gets layout params suited to
    // it. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.content_default_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDefaultHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id being searched for.
    // For example, if background is found but contentType is not, id equals ViewIds.contentType
    // and the message names that resource.
    missingId: {
      id = ViewIds.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ViewIds.contentType;
      TextView contentType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentType == null) {
        break missingId;
      }

      id = ViewIds.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      // guideline, mask and textContainerBg are kept as plain View with no cast, so any view class
      // with those ids is accepted.
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.headLine;
      TextView headLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
        break missingId;
      }

      id = ViewIds.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = ViewIds.tags;
      RecyclerView tags = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = ViewIds.textContainer;
      LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = ViewIds.textContainerBg;
      View textContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (textContainerBg == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup succeeded and throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ContentDefaultHeaderBinding((ConstraintLayout) rootView, background, contentType,
          desc, guideline, headLine, mask, tags, textContainer, textContainerBg);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns normally, in which case bind yields null.
    return null;
  }
}
