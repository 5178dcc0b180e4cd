/*
 * Gives typed access to the four required views of the fragment_cdp_entrance layout, whose root is
 * a RelativeLayout. inflate builds the tree and then delegates to bind. bind finds the children by
 * id in a fixed order and either constructs the object or reports the first id it could not find
 * through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentCdpEntranceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDealer;

  @NonNull
  public final LinearLayoutCompat loadingLayout;

  @NonNull
  public final TextView rsaNavTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind, after all four lookups have
   * succeeded.
   */
  private FragmentCdpEntranceBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDealer,
      @NonNull LinearLayoutCompat loadingLayout, @NonNull TextView rsaNavTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnDealer = btnDealer;
    this.loadingLayout = loadingLayout;
    this.rsaNavTitle = rsaNavTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCdpEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCdpEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is left
    // to the explicit addView, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_cdp_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCdpEntranceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.btn_dealer;
      TextView btnDealer = ViewBindings.findChildViewById(rootView, id);
      if (btnDealer == null) {
        break missingId;
      }

      id = ViewIds.loading_layout;
      LinearLayoutCompat loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = ViewIds.rsa_nav_title;
      TextView rsaNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (rsaNavTitle == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentCdpEntranceBinding((RelativeLayout) rootView, btnDealer, loadingLayout,
          rsaNavTitle, toolbar);
    }
    // If btnDealer and loadingLayout are found but rsa_nav_title is not, id is
    // ViewIds.rsa_nav_title here. getResourceName turns it into its package:type/entry name, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
