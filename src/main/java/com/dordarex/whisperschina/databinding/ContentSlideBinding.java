/*
 * Binds the content_slide layout: a ViewPager2 of slides and a title text view inside a
 * ConstraintLayout root. inflate creates the tree, and bind finds the pager first and then the
 * title. The holder is returned only when both are present. On a miss, bind reports the resource
 * name of the id it was looking for through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds only the ViewPager2 reference; nothing in this holder sets up its pages.
   */
  @NonNull
  public final ViewPager2 slides;

  @NonNull
  public final TextView slidesTitle;

  private ContentSlideBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 slides,
      @NonNull TextView slidesTitle) {
    this.rootView = rootView;
    this.slides = slides;
    this.slidesTitle = slidesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps the parent-derived layout parameters
    // but leaves attaching to the branch below.
    View root = inflater.inflate(LayoutIds.content_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentSlideBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.slides;
      ViewPager2 slides = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (slides == null) {
        break missingId;
      }

      id = ViewIds.slidesTitle;
      TextView slidesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (slidesTitle == null) {
        break missingId;
      }

      return new ContentSlideBinding((ConstraintLayout) rootView, slides, slidesTitle);
    }
    // id is read only on the break path; a successful lookup returns inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
