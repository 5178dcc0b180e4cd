/*
 * Binds the code-login layout, a ConstraintLayout root with a single required InputCodeView. Both
 * inflate overloads end in bind, which finds that one child and builds the binding through the
 * private constructor. If the child is absent, bind reports its resource name instead.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.InputCodeView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutLoginWithCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputCodeView inputCodeView;

  private LayoutLoginWithCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputCodeView inputCodeView) {
    this.rootView = rootView;
    this.inputCodeView = inputCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginWithCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view; attaching happens through addView, so attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static LayoutLoginWithCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_login_with_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginWithCodeBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    // With one lookup, id can only hold input_code_view when the break is taken.
    missingId: {
      id = ViewIds.input_code_view;
      InputCodeView inputCodeView = (InputCodeView) ViewBindings.findChildViewById(rootView, id);
      if (inputCodeView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other class throws ClassCastException.
      return new LayoutLoginWithCodeBinding((ConstraintLayout) rootView, inputCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
