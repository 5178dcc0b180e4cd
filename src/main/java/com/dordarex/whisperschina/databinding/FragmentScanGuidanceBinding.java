/*
 * Gives typed access to the views of the layout LayoutIds.fragment_scan_guidance, one of which is
 * an included layout wrapped in its own binding. inflate builds the tree and hands the root to
 * bind. bind finds the include container first and binds it with
 * ContentScanBottomFooterBinding.bind. It then finds the list, toolbar, toolbar background and
 * blur view in that order. A missing view stops the sequence and its resource name goes to
 * BindingFailures.fail; otherwise all parts go to the private constructor.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentScanGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object rather than a plain view, so the included layout's inner views are reached
   * through its own fields.
   */
  @NonNull
  public final ContentScanBottomFooterBinding includeScanContainer;

  @NonNull
  public final RecyclerView sectionList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain View, so bind makes no cast for it and any view type with this id is
   * accepted.
   */
  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final BlurryLinearLayoutView toolbarBlur;

  private FragmentScanGuidanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentScanBottomFooterBinding includeScanContainer,
      @NonNull RecyclerView sectionList, @NonNull Toolbar toolbar, @NonNull View toolbarBackground,
      @NonNull BlurryLinearLayoutView toolbarBlur) {
    this.rootView = rootView;
    this.includeScanContainer = includeScanContainer;
    this.sectionList = sectionList;
    this.toolbar = toolbar;
    this.toolbarBackground = toolbarBackground;
    this.toolbarBlur = toolbarBlur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_scan_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanGuidanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = ViewIds.include_scan_container;
      // Fetched as a plain View because the next step wraps it in the included layout's own
      // binding.
      View includeScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeScanContainer == null) {
        break missingId;
      }
      // This bind runs before the remaining lookups, so the included layout is processed even when
      // a view checked later turns out to be missing.
      ContentScanBottomFooterBinding binding_includeScanContainer = ContentScanBottomFooterBinding.bind(includeScanContainer);

      id = ViewIds.sectionList;
      RecyclerView sectionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sectionList == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbarBackground;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = ViewIds.toolbarBlur;
      BlurryLinearLayoutView toolbarBlur = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBlur == null) {
        break missingId;
      }

      // Reached once all five parts are found; the cast requires the root element to be a
      // ConstraintLayout.
      return new FragmentScanGuidanceBinding((ConstraintLayout) rootView,
          binding_includeScanContainer, sectionList, toolbar, toolbarBackground, toolbarBlur);
    }
    // If the break came from the include step, id still holds include_scan_container, so the
    // message names the include rather than a view inside it.
    BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
