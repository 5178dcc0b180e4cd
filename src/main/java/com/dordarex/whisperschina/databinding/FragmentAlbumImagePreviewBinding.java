/*
 * Binds an album image preview screen: a ConstraintLayout root containing a ViewPager2, an
 * AlbumFrameLayout, auto-play and delete ImageViews, a set-as-cover TextView, two FrameLayouts and
 * a Toolbar. bind resolves the eight children by id in order, casting each to its declared type,
 * and builds the binding only when all exist. The inflate methods are thin wrappers that produce
 * the view and call bind.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dordarex.whisperschina.home.garage.album.AlbumFrameLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAlbumImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The pager is held as found; no adapter or page callback is set here, so whoever owns the
   * binding must attach them.
   */
  @NonNull
  public final ViewPager2 albumImageList;

  /**
   * AlbumFrameLayout is a project class; the element with id albumListContainer must be that class
   * or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final AlbumFrameLayout albumListContainer;

  @NonNull
  public final ImageView autoPlayBtn;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView setAsCoverBtn;

  @NonNull
  public final FrameLayout setAsCoverMask;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarMask;

  /**
   * The two FrameLayout parameters and the two ImageView parameters could each be swapped and
   * still compile, so keep this order matching the call in bind.
   */
  private FragmentAlbumImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 albumImageList, @NonNull AlbumFrameLayout albumListContainer,
      @NonNull ImageView autoPlayBtn, @NonNull ImageView deleteBtn,
      @NonNull TextView setAsCoverBtn, @NonNull FrameLayout setAsCoverMask,
      @NonNull Toolbar toolbar, @NonNull FrameLayout toolbarMask) {
    this.rootView = rootView;
    this.albumImageList = albumImageList;
    this.albumListContainer = albumListContainer;
    this.autoPlayBtn = autoPlayBtn;
    this.deleteBtn = deleteBtn;
    this.setAsCoverBtn = setAsCoverBtn;
    this.setAsCoverMask = setAsCoverMask;
    this.toolbar = toolbar;
    this.toolbarMask = toolbarMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only to get layout params; the manual addView that
    // follows keeps root as the inflated ConstraintLayout.
    View root = inflater.inflate(LayoutIds.fragment_album_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.albumImageList;
      // This is the first lookup, so a root holding none of these ids reports albumImageList.
      ViewPager2 albumImageList = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (albumImageList == null) {
        break missingId;
      }

      id = ViewIds.albumListContainer;
      AlbumFrameLayout albumListContainer = (AlbumFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (albumListContainer == null) {
        break missingId;
      }

      id = ViewIds.autoPlayBtn;
      ImageView autoPlayBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (autoPlayBtn == null) {
        break missingId;
      }

      id = ViewIds.deleteBtn;
      ImageView deleteBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = ViewIds.setAsCoverBtn;
      TextView setAsCoverBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setAsCoverBtn == null) {
        break missingId;
      }

      id = ViewIds.setAsCoverMask;
      FrameLayout setAsCoverMask = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (setAsCoverMask == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The last lookup; getting past it means every child is present.
      id = ViewIds.toolbarMask;
      FrameLayout toolbarMask = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarMask == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the final check; a different root type throws
      // ClassCastException.
      return new FragmentAlbumImagePreviewBinding((ConstraintLayout) rootView, albumImageList,
          albumListContainer, autoPlayBtn, deleteBtn, setAsCoverBtn, setAsCoverMask, toolbar,
          toolbarMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns instead of throwing.
    return null;
  }
}
