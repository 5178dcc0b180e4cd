/*
 * Binds the dialog_term_condition_history layout to a holder for a ComposeView named
 * layoutHistory, a Toolbar and a title TextView, all under a ConstraintLayout root. The
 * ComposeView lets Jetpack Compose content live inside this view-based layout. Callers get an
 * instance from inflate or bind. bind resolves the three children by id in order and fails on the
 * first one that is missing.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogTermConditionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ComposeView hosts Compose UI; the holder only exposes it, and whatever content it shows is
   * set elsewhere.
   */
  @NonNull
  public final ComposeView layoutHistory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private DialogTermConditionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView layoutHistory, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutHistory = layoutHistory;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermConditionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermConditionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, and only when attachToParent is true.
    // parent must then be non-null.
    View root = inflater.inflate(LayoutIds.dialog_term_condition_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermConditionHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups use the snake-case ids from ViewIds (layout_history, tv_title), while the fields
      // are camel case. A renamed layout id has to change here, not in the field names.
      id = ViewIds.layout_history;
      ComposeView layoutHistory = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTermConditionHistoryBinding((ConstraintLayout) rootView, layoutHistory,
          toolbar, tvTitle);
    }
    // getResourceName yields the full package:type/entry form of the missing id.
    BindingFailures.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    return null;
  }
}
