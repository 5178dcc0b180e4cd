/*
 * Binds a card layout whose root is a CardView and gives direct access to two ConstraintLayout
 * containers, a background image and three text views. Both inflate overloads inflate the layout
 * unattached, add it to the parent only when asked, and pass the root to bind. bind runs six id
 * lookups in order, and the first one that returns null sends the id's resource name to
 * BindingFailures.fail instead of building the binding.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutServiceCardBinding implements ViewBinding {
  /**
   * The root card, available through getRoot as a CardView. It is never looked up by id.
   */
  private final CardView rootView;

  public final ConstraintLayout layoutContent;

  public final ConstraintLayout layoutSubtitle;

  public final ImageView serviceBg;

  public final TextView serviceSubtitlePost;

  public final TextView serviceSubtitlePre;

  public final TextView serviceTitle;

  private LayoutServiceCardBinding(CardView rootView,
      ConstraintLayout layoutContent, ConstraintLayout layoutSubtitle,
      ImageView serviceBg, TextView serviceSubtitlePost,
      TextView serviceSubtitlePre, TextView serviceTitle) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutSubtitle = layoutSubtitle;
    this.serviceBg = serviceBg;
    this.serviceSubtitlePost = serviceSubtitlePost;
    this.serviceSubtitlePre = serviceSubtitlePre;
    this.serviceTitle = serviceTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attaching, so the caller
   * must add getRoot to a view tree itself.
   */
  public static LayoutServiceCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutServiceCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // happens below, so this call still returns the card rather than the parent.
    View root = inflater.inflate(LayoutIds.layout_service_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, such as one reused from a recycler. Only views
   * under rootView are searched, and rootView itself must be a CardView.
   */
  public static LayoutServiceCardBinding bind(View rootView) {
    // Records which id was looked up last, so the failure message after a break names the view
    // that was not found.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent. Here layout_content
      // is checked first, so it wins even if later views are also absent.
      id = ViewIds.layout_content;
      ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ViewIds.layout_subtitle;
      ConstraintLayout layoutSubtitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSubtitle == null) {
        break missingId;
      }

      id = ViewIds.serviceBg;
      ImageView serviceBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (serviceBg == null) {
        break missingId;
      }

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

      // The unchecked cast to CardView runs only after all six lookups succeed, so a wrong root
      // type fails with ClassCastException, not with the missing-view message.
      return new LayoutServiceCardBinding((CardView) rootView, layoutContent, layoutSubtitle,
          serviceBg, serviceSubtitlePost, serviceSubtitlePre, serviceTitle);
    }
    // For example, if serviceBg is absent, id equals ViewIds.serviceBg at this point and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only when BindingFailures.fail does not throw.
    return null;
  }
}
