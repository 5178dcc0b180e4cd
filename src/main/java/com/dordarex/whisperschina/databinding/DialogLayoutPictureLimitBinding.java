/*
 * Binds a dialog layout with a LinearLayoutCompat root and two TextViews, content and title, to
 * fields so callers avoid repeated view lookups. inflate builds the tree from
 * LayoutIds.dialog_layout_picture_limit and calls bind, which verifies both children exist in a
 * fixed order before constructing the instance.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogLayoutPictureLimitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the declared LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutPictureLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogLayoutPictureLimitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static DialogLayoutPictureLimitBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ViewIds.content;
      // A ClassCastException results if the view with ViewIds.content is not a TextView.
      TextView content = (TextView) ViewBindings.findChildViewById(view, id);
      if (content != null) {
        id = ViewIds.title;
        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
        if (title != null) {
          // view is cast to the root type; a layout whose top element is not a LinearLayoutCompat
          // fails here with ClassCastException.
          return new DialogLayoutPictureLimitBinding((LinearLayoutCompat) view, content, title);
        }
      }
      break missingId;
    }
    BindingFailures.fail("Missing required view with ID: " + view.getResources().getResourceName(id));
    return null;
  }

  @NonNull
  public static DialogLayoutPictureLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind run on the inflated root, not on the parent.
    View view = inflater.inflate(LayoutIds.dialog_layout_picture_limit, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
