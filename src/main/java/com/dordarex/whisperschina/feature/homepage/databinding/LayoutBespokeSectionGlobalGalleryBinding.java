/*
 * Gives typed access to the inflated layout_bespoke_section_global_gallery tree: its
 * ConstraintLayout root, a Button, a BespokeGlobalGalleryCardView and two TextViews. Both inflate
 * overloads end in bind. bind resolves each child by its ViewIds5 id in a fixed order and builds
 * an instance only when all four exist. A missing child is passed to BindingFailures.fail under
 * its resource name, so no half-filled binding is built.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.feature.homepage.view.bespoke.BespokeGlobalGalleryCardView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file 'layout_bespoke_section_global_gallery.xml'.
 */
public final class LayoutBespokeSectionGlobalGalleryBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exploreMore;

  @NonNull
  public final BespokeGlobalGalleryCardView galleryView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeadLine;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated with no parent-supplied layout params and is not
   * attached.
   */
  public static LayoutBespokeSectionGlobalGalleryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private LayoutBespokeSectionGlobalGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button exploreMore, @NonNull BespokeGlobalGalleryCardView galleryView,
      @NonNull TextView tvDescription, @NonNull TextView tvHeadLine) {
    this.rootView = rootView;
    this.exploreMore = exploreMore;
    this.galleryView = galleryView;
    this.tvDescription = tvDescription;
    this.tvHeadLine = tvHeadLine;
  }

  public static LayoutBespokeSectionGlobalGalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Example: if explore_more is found and gallery_view is absent, id holds gallery_view at the
    // break. The message then names gallery_view, and the two text views are never looked up.
    missingId: {
      id = ViewIds5.explore_more;
      Button exploreMore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (exploreMore == null) {
        break missingId;
      }

      id = ViewIds5.gallery_view;
      BespokeGlobalGalleryCardView galleryView = (BespokeGlobalGalleryCardView) ViewBindings.findChildViewById(rootView, id);
      if (galleryView == null) {
        break missingId;
      }

      id = ViewIds5.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds5.tv_headLine;
      TextView tvHeadLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadLine == null) {
        break missingId;
      }

      return new LayoutBespokeSectionGlobalGalleryBinding((ConstraintLayout) rootView, exploreMore,
          galleryView, tvDescription, tvHeadLine);
    }
    // getResourceName gives the full package:type/name form of the id; the null return is reached
    // only if fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static LayoutBespokeSectionGlobalGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets parent supply layout params while leaving attachment to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_bespoke_section_global_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
