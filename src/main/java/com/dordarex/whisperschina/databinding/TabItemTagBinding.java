/*
 * Binds the tab_item_tag layout: a RelativeLayout root and its AppCompatTextView with ID text.
 * inflate passes the root to bind, which returns a binding only when that text view is present.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.BindingFailures;
import com.dordarex.whisperschina.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabItemTagBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * R.id.text is also used by other layouts; bind searches only beneath this binding's root, so it
   * finds the view that belongs to this tab item.
   */
  public final AppCompatTextView text;

  private TabItemTagBinding(RelativeLayout rootView, AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TabItemTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TabItemTagBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabItemTagBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new TabItemTagBinding((RelativeLayout) rootView, text);
    }
    // With a single lookup, id can only be R.id.text here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
