/*
 * Binds the view tree of LayoutIds.rr_layout_segment_tab_item to a LinearLayout root with one
 * required AppCompatTextView. Each inflate overload ends in the three-argument one, which inflates
 * the layout, attaches it if asked, and hands it to bind. bind finds the text view by
 * ViewIds.text_item and builds the binding, or passes a message naming that id to
 * BindingFailures.fail when it is absent.
 */
package com.dordarex.whisperschina.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.BindingFailures;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RrLayoutSegmentTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textItem;

  private RrLayoutSegmentTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RrLayoutSegmentTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root without parent layout params, to be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrLayoutSegmentTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the returned view the layout's own root; the optional parent only supplies
    // layout params, and addView attaches it.
    View root = inflater.inflate(LayoutIds.rr_layout_segment_tab_item, parent, false);
    // This path needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrLayoutSegmentTabItemBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early, with id holding that view's ID.
    int id;
    // Only one view is required, so any failure reports ViewIds.text_item.
    missingId: {
      id = ViewIds.text_item;
      AppCompatTextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new RrLayoutSegmentTabItemBinding((LinearLayout) rootView, textItem);
    }
    // The id's resource name fills the message; return null follows only if fail returns.
    BindingFailures.fail("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
