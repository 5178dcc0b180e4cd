/*
 * Binds an empty-state layout: a ConstraintLayout root with a Button, an ImageView and a TextView
 * as required children. One field, emptyContain, refers to the root itself, so it and getRoot
 * return the same object. Both inflate overloads route through bind, which finds the three
 * children and builds the binding through the private constructor.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutMyLikeEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGotoHomepage;

  @NonNull
  public final ImageView diamonds;

  /**
   * The same object as rootView: bind assigns the root to both fields and makes no lookup for this
   * one.
   */
  @NonNull
  public final ConstraintLayout emptyContain;

  @NonNull
  public final TextView noArticles;

  private LayoutMyLikeEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGotoHomepage, @NonNull ImageView diamonds,
      @NonNull ConstraintLayout emptyContain, @NonNull TextView noArticles) {
    this.rootView = rootView;
    this.buttonGotoHomepage = buttonGotoHomepage;
    this.diamonds = diamonds;
    this.emptyContain = emptyContain;
    this.noArticles = noArticles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyLikeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView, not by the inflater, so a true attachToParent needs a non-null
   * parent.
   */
  @NonNull
  public static LayoutMyLikeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_my_like_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyLikeEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.button_goto_homepage;
      Button buttonGotoHomepage = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonGotoHomepage == null) {
        break missingId;
      }

      id = ViewIds.diamonds;
      ImageView diamonds = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (diamonds == null) {
        break missingId;
      }

      // The root view itself is the empty-state container.
      ConstraintLayout emptyContain = (ConstraintLayout) rootView;

      // No lookup is made for emptyContain, so id goes straight from diamonds to no_articles. A
      // missing no_articles is therefore reported under its own name.
      id = ViewIds.no_articles;
      TextView noArticles = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noArticles == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout twice, once for emptyContain and once here. Both
      // casts yield the same reference, and a root of another class throws ClassCastException at
      // the first.
      return new LayoutMyLikeEmptyBinding((ConstraintLayout) rootView, buttonGotoHomepage, diamonds,
          emptyContain, noArticles);
    }
    // The message names the first of the three looked-up views that was not found. emptyContain
    // can never be the one reported, because it needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
