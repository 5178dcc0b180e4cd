/*
 * Ties rr_table_toggle to typed fields: three text views and an RRToggleSwitch. inflate produces
 * the view tree, and bind finds desc, linkText, title and toggleButton by id in that order. It
 * returns a holder over the LinearLayout root, or reports the first absent id through
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dordarex.whisperschina.uikit.controls.RRToggleSwitch;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handle to rr_table_toggle: a LinearLayout root holding the table row with a title, a description, a link text and a toggle.
 */
public final class RrTableToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView title;

  /**
   * The only child of an app view type; the cast in bind needs the layout to use RRToggleSwitch
   * for this id.
   */
  @NonNull
  public final RRToggleSwitch toggleButton;

  private RrTableToggleBinding(@NonNull LinearLayout rootView, @NonNull TextView desc, @NonNull TextView linkText, @NonNull TextView title, @NonNull RRToggleSwitch toggleButton) {
    this.rootView = rootView;
    this.desc = desc;
    this.linkText = linkText;
    this.title = title;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RrTableToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so there are no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrTableToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root; addView attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.rr_table_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrTableToggleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each missing child into a break. Because id is assigned just before
    // each search, the code after the block can name the missing resource.
    missingId: {
      id = ViewIds.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds.linkText;
      TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.toggleButton;
      RRToggleSwitch toggleButton = (RRToggleSwitch) ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new RrTableToggleBinding((LinearLayout) rootView, desc, linkText, title, toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
