/*
 * Binds a RelativeLayout-rooted item layout to its one TextView, title. It works either by
 * inflating the layout through an inflate overload or by wrapping a view the caller already has.
 * If title is absent, bind reports its resource name instead of building the holder.
 */
package com.dordarex.whisperschina.feature.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewResourceIds;

public final class LayoutAboutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  private LayoutAboutItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAboutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_about_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the holder wraps the same root whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static LayoutAboutItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can name it.
    int id;
    missingId: {
      id = ViewResourceIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // title was found; the root must also be a RelativeLayout or this cast throws
      // ClassCastException.
      return new LayoutAboutItemBinding((RelativeLayout) rootView, title);
    }
    // Only one lookup exists, so a failure here always names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
