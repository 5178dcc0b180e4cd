/*
 * Binds the pulldown_refresh_layout layout, the header shown while a pull-to-refresh is in
 * progress, into typed fields. The header exposes a ConstraintLayout header, a description text
 * and an icon. Inflating hands the root to bind, which finds the three children by id in order and
 * reuses the root ConstraintLayout as refreshLayout. A missing child is reported by its resource
 * name instead of producing a binding.
 */
package com.dordarex.whisperschina.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PulldownRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView refreshDescription;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final ConstraintLayout refreshLayout;

  private PulldownRefreshLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull TextView refreshDescription,
      @NonNull ImageView refreshIcon, @NonNull ConstraintLayout refreshLayout) {
    this.rootView = rootView;
    this.header = header;
    this.refreshDescription = refreshDescription;
    this.refreshIcon = refreshIcon;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulldownRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulldownRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent gives the root that parent's layout params but leaves
    // attaching to the conditional addView.
    View root = inflater.inflate(LayoutIds.pulldown_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulldownRefreshLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the failure.
    int id;
    // Lookups run as header, refresh_description, refresh_icon, and id is set before each one. For
    // example, if header and refresh_description exist but refresh_icon does not, the break leaves
    // id at ResourceIds.refresh_icon and that name appears in the message.
    missingId: {
      id = ResourceIds.header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.refresh_description;
      TextView refreshDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshDescription == null) {
        break missingId;
      }

      id = ResourceIds.refresh_icon;
      ImageView refreshIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      // refreshLayout is the root itself, so this step has no id and no failure branch. Both it
      // and rootView end up holding the same object.
      ConstraintLayout refreshLayout = (ConstraintLayout) rootView;

      return new PulldownRefreshLayoutBinding((ConstraintLayout) rootView, header,
          refreshDescription, refreshIcon, refreshLayout);
    }
    // Builds the message from the resource name of the id that was being searched when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
