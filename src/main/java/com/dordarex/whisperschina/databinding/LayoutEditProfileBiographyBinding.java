/*
 * Binds the biography section, a ConstraintLayout root holding an inner ConstraintLayout, a
 * biography text view, a trailing image and a title. The inflate overloads create the layout and
 * call bind. bind can also take a root that was inflated inside a larger layout, as the
 * edit-profile binding does with its biography child.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutEditProfileBiographyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A separate object from rootView. It is found by id, and findChildViewById searches only below
   * the root, so it cannot be the root itself.
   */
  public final ConstraintLayout biography;

  public final TextView biographyText;

  public final ImageView rightTag;

  public final TextView title;

  private LayoutEditProfileBiographyBinding(ConstraintLayout rootView,
      ConstraintLayout biography, TextView biographyText,
      ImageView rightTag, TextView title) {
    this.rootView = rootView;
    this.biography = biography;
    this.biographyText = biographyText;
    this.rightTag = rightTag;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutEditProfileBiographyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEditProfileBiographyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_edit_profile_biography, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order biography, biographyText, rightTag, title, and the first one
   * missing is the one named in the failure message.
   */
  public static LayoutEditProfileBiographyBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.biography;
      ConstraintLayout biography = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (biography == null) {
        break missingId;
      }

      id = ViewIds.biographyText;
      TextView biographyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (biographyText == null) {
        break missingId;
      }

      id = ViewIds.rightTag;
      ImageView rightTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightTag == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutEditProfileBiographyBinding((ConstraintLayout) rootView, biography,
          biographyText, rightTag, title);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into its
    // package:type/entry name for the message. The method returns null only if fail returns.
    BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
