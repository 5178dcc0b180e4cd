/*
 * Binds a three-button layout whose LinearLayoutCompat root is also exposed as llTriContainer.
 * Both inflate overloads inflate unattached, add to the parent only on request, and hand the root
 * to bind. bind takes the container from the root by cast, then finds the first, second and third
 * buttons in that order. The first button not found is reported by resource name through
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutTriSwitchViewBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Holds the root itself, so it equals rootView and never comes from an id lookup.
   */
  public final LinearLayoutCompat llTriContainer;

  public final AppCompatButton tbTitleFirst;

  public final AppCompatButton tbTitleSecond;

  public final AppCompatButton tbTitleThird;

  private LayoutTriSwitchViewBinding(LinearLayoutCompat rootView,
      LinearLayoutCompat llTriContainer, AppCompatButton tbTitleFirst,
      AppCompatButton tbTitleSecond, AppCompatButton tbTitleThird) {
    this.rootView = rootView;
    this.llTriContainer = llTriContainer;
    this.tbTitleFirst = tbTitleFirst;
    this.tbTitleSecond = tbTitleSecond;
    this.tbTitleThird = tbTitleThird;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static LayoutTriSwitchViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTriSwitchViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the LinearLayoutCompat root, not the parent, is returned for
    // bind. Attachment happens separately.
    View root = inflater.inflate(LayoutIds.layout_tri_switch_view, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat. The container cast runs first and throws
   * ClassCastException for any other root type.
   */
  public static LayoutTriSwitchViewBinding bind(View rootView) {
    // Tracks the id of the current lookup, so a break leaves the id of the button that was not
    // found.
    int id;
    missingId: {
      // The root is cast directly because findChildViewById only searches the views under rootView
      // and cannot return it.
      LinearLayoutCompat llTriContainer = (LinearLayoutCompat) rootView;

      // Buttons are checked in order, so when several are absent, the first one in this sequence
      // is the one reported.
      id = ViewIds.tb_title_first;
      AppCompatButton tbTitleFirst = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (tbTitleFirst == null) {
        break missingId;
      }

      id = ViewIds.tb_title_second;
      AppCompatButton tbTitleSecond = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (tbTitleSecond == null) {
        break missingId;
      }

      id = ViewIds.tb_title_third;
      AppCompatButton tbTitleThird = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (tbTitleThird == null) {
        break missingId;
      }

      return new LayoutTriSwitchViewBinding((LinearLayoutCompat) rootView, llTriContainer,
          tbTitleFirst, tbTitleSecond, tbTitleThird);
    }
    // Example: if only tbTitleThird is absent, id is ViewIds.tb_title_third here and its full
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Gives the caller null only if BindingFailures.fail returns normally.
    return null;
  }
}
