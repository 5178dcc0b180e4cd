/*
 * Binds an image preview layout whose FrameLayout root is also exposed as content, along with a
 * download image, a page number text view, a toolbar and a ViewPager2. inflate creates the root
 * unattached, adds it to the parent on request, and calls bind. bind casts the root for content
 * and then finds the other four views by id in order. A missing view is reported by resource name
 * through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutSlideImagePreviewBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind fills it with the root instead of a lookup.
   */
  public final FrameLayout content;

  public final ImageView ivDownload;

  public final TextView pageNumber;

  public final Toolbar toolbar;

  public final ViewPager2 viewPager2;

  private LayoutSlideImagePreviewBinding(FrameLayout rootView,
      FrameLayout content, ImageView ivDownload, TextView pageNumber,
      Toolbar toolbar, ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.content = content;
    this.ivDownload = ivDownload;
    this.pageNumber = pageNumber;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutSlideImagePreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSlideImagePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attachment is left to the
    // addView call below, so bind receives the FrameLayout root.
    View root = inflater.inflate(LayoutIds.layout_slide_image_preview, parent, false);
    // A null parent with attachToParent true causes a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, since the content cast is the first statement and throws
   * ClassCastException otherwise.
   */
  public static LayoutSlideImagePreviewBinding bind(View rootView) {
    // Unset until the first lookup, but every break happens after an assignment, so the failure
    // path always has a value.
    int id;
    missingId: {
      // Cast directly because findChildViewById searches only the views under rootView and would
      // never return the root.
      FrameLayout content = (FrameLayout) rootView;

      // From here on, each lookup stores its id first so that a break leaves the id of the absent
      // view.
      id = ViewIds.ivDownload;
      ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = ViewIds.page_number;
      TextView pageNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.viewPager2;
      ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // content and rootView are the same instance, so getRoot and content return one view.
      return new LayoutSlideImagePreviewBinding((FrameLayout) rootView, content, ivDownload,
          pageNumber, toolbar, viewPager2);
    }
    // Example: if toolbar is absent, id equals ViewIds.toolbar and its full resource name forms
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only when BindingFailures.fail does not throw.
    return null;
  }
}
