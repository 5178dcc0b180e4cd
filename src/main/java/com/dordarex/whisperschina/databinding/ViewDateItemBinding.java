/*
 * Binds a date item layout: a content text view and an underline view under a ConstraintLayout
 * root. ViewDateBinding calls bind once for each of its day, month and year items. inflate builds
 * the item on its own and passes its root to the same bind.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;

public final class ViewDateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * content is a TextView, so the layout must supply a TextView or a subclass under this id.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final View underline;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private ViewDateItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull View underline) {
    this.rootView = rootView;
    this.content = content;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static ViewDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Lookups search only below it, so the root cannot stand in
   * for content or underline.
   */
  @NonNull
  public static ViewDateItemBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the missing child's id for the message.
      id = ViewIds.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the item root has a different
      // type.
      return new ViewDateItemBinding((ConstraintLayout) rootView, content, underline);
    }
    // Converts the failing id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
