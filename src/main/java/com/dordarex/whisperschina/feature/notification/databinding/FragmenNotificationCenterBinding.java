/*
 * Binds the notification center screen, a ConstraintLayout root with a blurred layout, a
 * RecyclerView list, a toolbar, a read-all button and a title text, to final typed fields.
 * Inflation uses LayoutIds.fragmen_notification_center and then runs bind on the result. Ids come
 * from ViewIds here, and bind requires all five children in turn before building the instance.
 */
package com.dordarex.whisperschina.feature.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.uikit.button.RRTextButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmenNotificationCenterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BlurryLinearLayoutView layoutBlur;

  public final RecyclerView listView;

  public final Toolbar toolbar;

  public final RRTextButton tvReadAll;

  public final TextView tvTitle;

  private FragmenNotificationCenterBinding(ConstraintLayout rootView,
      BlurryLinearLayoutView layoutBlur, RecyclerView listView,
      Toolbar toolbar, RRTextButton tvReadAll, TextView tvTitle) {
    this.rootView = rootView;
    this.layoutBlur = layoutBlur;
    this.listView = listView;
    this.toolbar = toolbar;
    this.tvReadAll = tvReadAll;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmenNotificationCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to the inflater only for layout params; attaching happens
   * separately so the method always binds the inflated root. When attachToParent is true, parent
   * must be non-null for addView.
   */
  public static FragmenNotificationCenterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmen_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmenNotificationCenterBinding bind(View rootView) {
    int id;
    // Ids are assigned just before each search so that, after a break, id names the missing view;
    // with layout_blur and listView present but toolbar absent, the error names toolbar.
    missingId: {
      id = ViewIds.layout_blur;
      BlurryLinearLayoutView layoutBlur = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (layoutBlur == null) {
        break missingId;
      }

      id = ViewIds.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_read_all;
      RRTextButton tvReadAll = (RRTextButton) ViewBindings.findChildViewById(rootView, id);
      if (tvReadAll == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new FragmenNotificationCenterBinding((ConstraintLayout) rootView, layoutBlur, listView,
          toolbar, tvReadAll, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
