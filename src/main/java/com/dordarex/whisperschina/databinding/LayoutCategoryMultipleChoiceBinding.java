/*
 * Binds the layout_category_multiple_choice layout, a LinearLayout root holding one RecyclerView,
 * to typed fields. inflate creates the tree and passes the root to bind. bind requires the
 * recycler_view child and returns a binding holding it only when it is found.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutCategoryMultipleChoiceBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found under the recycler_view id, and never null in a built binding.
   */
  public final RecyclerView recyclerView;

  private LayoutCategoryMultipleChoiceBinding(LinearLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutCategoryMultipleChoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * There is only one lookup, so a failure always names recycler_view. The root must also be a
   * LinearLayout for the cast.
   */
  public static LayoutCategoryMultipleChoiceBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutCategoryMultipleChoiceBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * parent gives the root its layout params; a non-null parent is required whenever attachToParent
   * is true.
   */
  public static LayoutCategoryMultipleChoiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_category_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
