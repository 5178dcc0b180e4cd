package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A view binding for {@code R.layout.layout_cdp_activated}. */
public final class LayoutCdpActivatedBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot. bind casts the passed view to
   * LinearLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cdpDesc;

  @NonNull
  public final ImageView cdpProgressImg;

  @NonNull
  public final LayoutEcallContactBinding eCallContactLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates a new view binding for the given LayoutInflater. */
  @Nullable
  public static LayoutCdpActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private LayoutCdpActivatedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cdpDesc, @NonNull ImageView cdpProgressImg,
      @NonNull LayoutEcallContactBinding eCallContactLayout) {
    this.rootView = rootView;
    this.cdpDesc = cdpDesc;
    this.cdpProgressImg = cdpProgressImg;
    this.eCallContactLayout = eCallContactLayout;
  }

  /**
   * Binds a view that has the same ID as {@code R.layout.layout_cdp_activated}.
   *
   * @param view The view corresponding to {@code R.layout.layout_cdp_activated}.
   * @return A view binding object for the root and variables of {@code view}.
   * @exception NullPointerException if the {@code view} parameter is {@code null}.
   */
  @Nullable
  public static LayoutCdpActivatedBinding bind(@NonNull View view) {
    // Holds the ID of the last looked-up view, reported if that view is missing.
    int id;
    missingCheck: {
      id = ViewIds.cdpDesc;
      @Nullable TextView cdpDesc = (TextView) ViewBindings.findChildViewById(view, id);
      if (cdpDesc == null) {
        break missingCheck;
      }

      id = ViewIds.cdpProgressImg;
      @Nullable ImageView cdpProgressImg = (ImageView) ViewBindings.findChildViewById(view, id);
      if (cdpProgressImg == null) {
        break missingCheck;
      }

      id = ViewIds.eCallContactLayout;
      @Nullable View eCallContactLayout = ViewBindings.findChildViewById(view, id);
      if (eCallContactLayout == null) {
        break missingCheck;
      }
      // The nested binding is built only after its host view is found, so a missing include is
      // reported under its own ID before any of its children are checked.
      @NonNull LayoutEcallContactBinding binding_eCallContactLayout = LayoutEcallContactBinding.bind(eCallContactLayout);

      return new LayoutCdpActivatedBinding((LinearLayout) view, cdpDesc, cdpProgressImg,
          binding_eCallContactLayout);
    }

    // This is reached only through a break. id still holds the first lookup that returned null, so
    // only that view is named.
    BindingFailures.fail(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    // If fail returns normally, callers get null, which is why bind and the one-argument inflate
    // are @Nullable.
    return null;
  }

  /** Inflates a new view binding for the given LayoutInflater and parent ViewGroup. */
  @NonNull
  public static LayoutCdpActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach is false here. The add happens below, so a
    // true attachToParent needs a non-null parent.
    @NonNull View view = inflater.inflate(LayoutIds.layout_cdp_activated, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
