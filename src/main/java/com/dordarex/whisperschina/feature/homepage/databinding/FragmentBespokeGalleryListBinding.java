/*
 * Binds the views of the bespoke gallery list layout: a Compose-backed filter view, a
 * RecyclerView, a toolbar and a title text. Its root is a FrameLayout. inflate builds the layout
 * and passes its root to bind. bind checks the four children in declaration order and stops at the
 * first one that is missing, then reports that ID through BindingFailures.fail.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class FragmentBespokeGalleryListBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot. The cast in bind requires the layout root to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView filterView;

  @NonNull
  public final RecyclerView galleryListView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private FragmentBespokeGalleryListBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView filterView, @NonNull RecyclerView galleryListView,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.galleryListView = galleryListView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no parent layout parameters are applied to the root.
   */
  public static FragmentBespokeGalleryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBespokeGalleryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so bind receives the new layout rather than parent. Attaching, if
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_bespoke_gallery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBespokeGalleryListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching. If toolbar is missing, the break leaves id
    // equal to ViewIds5.toolbar, and tv_title is never checked.
    missingId: {
      id = ViewIds5.filter_view;
      ComposeView filterView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = ViewIds5.gallery_list_view;
      RecyclerView galleryListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (galleryListView == null) {
        break missingId;
      }

      id = ViewIds5.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds5.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentBespokeGalleryListBinding((FrameLayout) rootView, filterView,
          galleryListView, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Returned only if BindingFailures.fail does not throw.
    return null;
  }
}
