/*
 * Binds the view_no_data_common layout, an empty-state panel with a reload button, title and
 * content texts, and an icon, into typed fields. The root LinearLayoutCompat doubles as
 * containLayout. The inflate overloads build the panel and hand the root to bind. bind resolves
 * four children by id and reuses the root for containLayout. A missing child is reported by its
 * resource name instead of producing a binding.
 */
package com.dordarex.whisperschina.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewNoDataCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonReload;

  @NonNull
  public final LinearLayoutCompat containLayout;

  @NonNull
  public final AppCompatTextView textContent;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatImageView whispersIcon;

  private ViewNoDataCommonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonReload, @NonNull LinearLayoutCompat containLayout,
      @NonNull AppCompatTextView textContent, @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatImageView whispersIcon) {
    this.rootView = rootView;
    this.buttonReload = buttonReload;
    this.containLayout = containLayout;
    this.textContent = textContent;
    this.textTitle = textTitle;
    this.whispersIcon = whispersIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoDataCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoDataCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only shapes the root's layout params; the conditional addView
    // performs any attachment.
    View root = inflater.inflate(LayoutIds.view_no_data_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoDataCommonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the failure.
    int id;
    // id is set before each lookup in the order button_reload, text_content, text_title,
    // whispers_icon. For example, a layout without whispers_icon passes the first three lookups
    // and then reports whispers_icon.
    missingId: {
      id = ResourceIds.button_reload;
      AppCompatButton buttonReload = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonReload == null) {
        break missingId;
      }

      // The root stands in as containLayout with no lookup and no failure branch; the cast
      // requires a LinearLayoutCompat root.
      LinearLayoutCompat containLayout = (LinearLayoutCompat) rootView;

      id = ResourceIds.text_content;
      AppCompatTextView textContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = ResourceIds.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ResourceIds.whispers_icon;
      // The last lookup; only once it succeeds are all four children known to be non-null for the
      // constructor.
      AppCompatImageView whispersIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (whispersIcon == null) {
        break missingId;
      }

      // containLayout and rootView are the same object here, so getRoot and the public field
      // return one view.
      return new ViewNoDataCommonBinding((LinearLayoutCompat) rootView, buttonReload, containLayout,
          textContent, textTitle, whispersIcon);
    }
    // Names the missing view from the id left by the failing lookup before handing the message to
    // BindingFailures.fail.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
