/*
 * Binds a small card layout whose ConstraintLayout root doubles as the wallboxBtn field, along
 * with three text views found under it. The inflate overloads inflate unattached, add the root to
 * the parent only on request, and then call bind. bind looks up the three text views in order, and
 * a missing one reports its resource name through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutServiceSmallCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView serviceSubtitlePost;

  public final TextView serviceSubtitlePre;

  public final TextView serviceTitle;

  /**
   * Holds the same object as rootView, since bind assigns the root to it instead of looking it up.
   */
  public final ConstraintLayout wallboxBtn;

  private LayoutServiceSmallCardBinding(ConstraintLayout rootView,
      TextView serviceSubtitlePost, TextView serviceSubtitlePre,
      TextView serviceTitle, ConstraintLayout wallboxBtn) {
    this.rootView = rootView;
    this.serviceSubtitlePost = serviceSubtitlePost;
    this.serviceSubtitlePre = serviceSubtitlePre;
    this.serviceTitle = serviceTitle;
    this.wallboxBtn = wallboxBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutServiceSmallCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutServiceSmallCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the card root that bind expects,
    // even when a parent is given.
    View root = inflater.inflate(LayoutIds.layout_service_small_card, parent, false);
    // A null parent together with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because both the wallboxBtn cast and the constructor cast
   * require it.
   */
  public static LayoutServiceSmallCardBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, getResourceName describes the view
      // that was not found.
      id = ViewIds.serviceSubtitlePost;
      TextView serviceSubtitlePost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceSubtitlePost == null) {
        break missingId;
      }

      id = ViewIds.serviceSubtitlePre;
      TextView serviceSubtitlePre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceSubtitlePre == null) {
        break missingId;
      }

      id = ViewIds.serviceTitle;
      TextView serviceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      // findChildViewById does not examine rootView itself, so the root is cast directly. No null
      // check is needed here, and this step can never lead to the missing-view path.
      ConstraintLayout wallboxBtn = (ConstraintLayout) rootView;

      // rootView and wallboxBtn are passed as the same instance, so getRoot and wallboxBtn return
      // one view.
      return new LayoutServiceSmallCardBinding((ConstraintLayout) rootView, serviceSubtitlePost,
          serviceSubtitlePre, serviceTitle, wallboxBtn);
    }
    // Example: if serviceTitle is absent, id still equals ViewIds.serviceTitle and its full
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns without throwing, and then the caller receives
    // null.
    return null;
  }
}
