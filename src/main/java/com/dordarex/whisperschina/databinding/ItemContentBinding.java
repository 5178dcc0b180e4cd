/*
 * Binds the content-item layout: inflate builds the view tree and passes its root to bind. bind
 * looks up the headline, picture, content-type label and button under that root in a fixed order,
 * and returns null after reporting the id of the first one that is absent. The root also serves as
 * itemLayout.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView headLine;

  public final ConstraintLayout itemLayout;

  public final ImageView picture;

  public final TextView tvContentType;

  public final Button viewBtn;

  private ItemContentBinding(ConstraintLayout rootView, TextView headLine,
      ConstraintLayout itemLayout, ImageView picture,
      TextView tvContentType, Button viewBtn) {
    this.rootView = rootView;
    this.headLine = headLine;
    this.itemLayout = itemLayout;
    this.picture = picture;
    this.tvContentType = tvContentType;
    this.viewBtn = viewBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the returned view is the item root; the parent still
    // supplies layout params, and attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(LayoutIds.item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemContentBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming exactly the view not
      // found; for example, if headLine exists but picture does not, the message names the picture
      // id.
      id = ViewIds.headLine;
      TextView headLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
        break missingId;
      }

      // No lookup here: itemLayout is the root itself, so this field and getRoot() hold the same
      // object.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = ViewIds.picture;
      ImageView picture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = ViewIds.tv_contentType;
      TextView tvContentType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = ViewIds.viewBtn;
      Button viewBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      return new ItemContentBinding((ConstraintLayout) rootView, headLine, itemLayout, picture,
          tvContentType, viewBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
