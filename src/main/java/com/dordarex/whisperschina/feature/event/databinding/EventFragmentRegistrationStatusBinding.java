/*
 * Turns the registration-status layout into an object with one typed field per required child: two
 * ComposeView hosts, a ScrollView, a BlurryLinearLayoutView, a Toolbar and a TextView under a
 * RelativeLayout root. Both inflate overloads load the layout resource and pass the root to bind.
 * bind looks up the six children by ID in a fixed order and calls the private constructor only
 * when every lookup succeeds. Any absent child sends control to a single failure report that names
 * the first missing ID.
 */
package com.dordarex.whisperschina.feature.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;

public final class EventFragmentRegistrationStatusBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ComposeView composeView;

  public final ComposeView llBottom;

  public final ScrollView scrollView;

  public final BlurryLinearLayoutView titleBlur;

  public final Toolbar toolbar;

  public final TextView tvTitle;

  private EventFragmentRegistrationStatusBinding(RelativeLayout rootView,
      ComposeView composeView, ComposeView llBottom,
      ScrollView scrollView, BlurryLinearLayoutView titleBlur,
      Toolbar toolbar, TextView tvTitle) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.llBottom = llBottom;
    this.scrollView = scrollView;
    this.titleBlur = titleBlur;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller must add getRoot() to a hierarchy itself.
   */
  public static EventFragmentRegistrationStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventFragmentRegistrationStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done on the next line, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.event_fragment_registration_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below the root, not the root itself; the root must be a
   * RelativeLayout and each match must fit its cast, or a ClassCastException is thrown.
   */
  public static EventFragmentRegistrationStatusBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds4.composeView;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds4.llBottom;
      ComposeView llBottom = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIds4.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds4.titleBlur;
      BlurryLinearLayoutView titleBlur =
          (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (titleBlur == null) {
        break missingId;
      }

      id = ViewIds4.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds4.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EventFragmentRegistrationStatusBinding((RelativeLayout) rootView, composeView,
          llBottom, scrollView, titleBlur, toolbar, tvTitle);
    }
    // Worked case: if composeView is found but llBottom is not, id still holds ViewIds4.llBottom,
    // so the message ends with that entry's name in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
