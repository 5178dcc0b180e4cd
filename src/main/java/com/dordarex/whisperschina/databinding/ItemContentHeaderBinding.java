/*
 * Binds the content-header layout, a ConstraintLayout root holding two text views: inflate creates
 * the tree and hands its root to bind, which fetches subTitle then title and builds the binding
 * only when both exist.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemContentHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView subTitle;

  public final TextView title;

  private ItemContentHeaderBinding(ConstraintLayout rootView, TextView subTitle,
      TextView title) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemContentHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemContentHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent, so the item is built without parent layout
    // params; the three-argument form inflates against the parent but adds it only on request.
    View root = inflater.inflate(LayoutIds.item_content_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemContentHeaderBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.subTitle;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemContentHeaderBinding((ConstraintLayout) rootView, subTitle, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message, and null is returned if BindingFailures.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
