/*
 * Provides typed access to a dialog layout whose ConstraintLayout root holds a LoadingSpinner,
 * homeActivityLoading, and a TextView, tvLoadDesc. inflate turns LayoutIds.dialog_loading_view
 * into views and passes the root to bind, which resolves the spinner and then the text view by ID.
 * bind builds the binding only when both are found, and otherwise reports the first missing ID to
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.LoadingSpinner;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LoadingSpinner, so the layout must declare that class for
   * ViewIds.home_activity_loading or the cast in bind fails.
   */
  @NonNull
  public final LoadingSpinner homeActivityLoading;

  @NonNull
  public final TextView tvLoadDesc;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingSpinner homeActivityLoading, @NonNull TextView tvLoadDesc) {
    this.rootView = rootView;
    this.homeActivityLoading = homeActivityLoading;
    this.tvLoadDesc = tvLoadDesc;
  }

  @NonNull
  public static DialogLoadingViewBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The spinner is checked first, so if both children are missing the message names
      // ViewIds.home_activity_loading.
      id = ViewIds.home_activity_loading;
      LoadingSpinner homeActivityLoading = (LoadingSpinner) ViewBindings.findChildViewById(view, id);
      if (homeActivityLoading != null) {
        id = ViewIds.tv_load_desc;
        TextView tvLoadDesc = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvLoadDesc != null) {
          return new DialogLoadingViewBinding((ConstraintLayout) view, homeActivityLoading,
              tvLoadDesc);
        }
      }
      break missingId;
    }
    BindingFailures.fail("Missing required view with ID: " + view.getResources().getResourceName(id));
    return null;
  }

  @NonNull
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(LayoutIds.dialog_loading_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
