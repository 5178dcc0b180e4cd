/*
 * Wraps a dialog layout whose LinearLayoutCompat root holds a nested LinearLayoutCompat,
 * llTipContainer, and a title TextView. inflate builds the tree from
 * LayoutIds.dialog_layout_confirm_unbind, optionally adds it to a parent, and passes it to bind.
 * bind finds llTipContainer first and title second, and builds the instance only when both are
 * present; otherwise it reports the missing ID to BindingFailures.fail.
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

public final class DialogLayoutConfirmUnbindBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by findChildViewById, which searches the root's descendants, so this is never the root
   * view itself even though it shares the root's type.
   */
  @NonNull
  public final LinearLayoutCompat llTipContainer;

  @NonNull
  public final TextView title;

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutConfirmUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogLayoutConfirmUnbindBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llTipContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.llTipContainer = llTipContainer;
    this.title = title;
  }

  @NonNull
  public static DialogLayoutConfirmUnbindBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ViewIds.ll_tip_container;
      LinearLayoutCompat llTipContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
      if (llTipContainer != null) {
        id = ViewIds.title;
        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
        if (title != null) {
          // The cast of view throws ClassCastException if the layout's top element is not a
          // LinearLayoutCompat.
          return new DialogLayoutConfirmUnbindBinding((LinearLayoutCompat) view, llTipContainer,
              title);
        }
      }
      break missingId;
    }
    BindingFailures.fail("Missing required view with ID: " + view.getResources().getResourceName(id));
    return null;
  }

  @NonNull
  public static DialogLayoutConfirmUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(LayoutIds.dialog_layout_confirm_unbind, parent, false);
    // Attaching here rather than through inflate keeps view as the inflated root; inflate with
    // attachToRoot true would return the parent instead. parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
