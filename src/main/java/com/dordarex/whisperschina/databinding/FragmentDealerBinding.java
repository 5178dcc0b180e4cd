/*
 * Gives typed access to the views of the dealer list screen: a toolbar, a search field with its
 * input layout and a no-results area, an included header, a tab bar, a title and the dealer
 * RecyclerView. The three-argument inflate inflates the layout detached, optionally attaches it,
 * and calls bind. bind finds eight required children in a fixed order, binds the included header
 * through ItemDealerListHeaderBinding, and builds the instance. The first missing id ends the
 * search and is reported by resource name.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class FragmentDealerBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to LinearLayoutCompat, so the layout's top element must
   * be that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Toolbar dealerToolbar;

  @NonNull
  public final TextInputEditText dealersSearchEditText;

  @NonNull
  public final LinearLayout dealersSearchNoResultsFoundLayout;

  @NonNull
  public final TextInputLayout dealersSearchTextInputLayout;

  /**
   * Nested binding for the included header, so header views are reached through it rather than
   * through this class.
   */
  @NonNull
  public final ItemDealerListHeaderBinding layoutHeader;

  @NonNull
  public final RecyclerView rlDealerList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind builds an instance, after all eight lookups succeed.
   */
  private FragmentDealerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Toolbar dealerToolbar, @NonNull TextInputEditText dealersSearchEditText,
      @NonNull LinearLayout dealersSearchNoResultsFoundLayout,
      @NonNull TextInputLayout dealersSearchTextInputLayout,
      @NonNull ItemDealerListHeaderBinding layoutHeader, @NonNull RecyclerView rlDealerList,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dealerToolbar = dealerToolbar;
    this.dealersSearchEditText = dealersSearchEditText;
    this.dealersSearchNoResultsFoundLayout = dealersSearchNoResultsFoundLayout;
    this.dealersSearchTextInputLayout = dealersSearchTextInputLayout;
    this.layoutHeader = layoutHeader;
    this.rlDealerList = rlDealerList;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that adding to the parent is controlled only by attachToParent.
    View root = inflater.inflate(LayoutIds.fragment_dealer, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealerBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can name the id that was not found.
    int id;
    missingId: {
      id = ViewIds.dealerToolbar;
      Toolbar dealerToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (dealerToolbar == null) {
        break missingId;
      }

      id = ViewIds.dealers_search_edit_text;
      TextInputEditText dealersSearchEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dealersSearchEditText == null) {
        break missingId;
      }

      id = ViewIds.dealers_search_no_results_found_layout;
      LinearLayout dealersSearchNoResultsFoundLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dealersSearchNoResultsFoundLayout == null) {
        break missingId;
      }

      id = ViewIds.dealersSearchTextInputLayout;
      TextInputLayout dealersSearchTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dealersSearchTextInputLayout == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      // Looked up as a plain View because it is the root of an included layout, which then gets
      // its own binding.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header's own children are resolved here, before the rest of the lookups continue.
      ItemDealerListHeaderBinding binding_layoutHeader = ItemDealerListHeaderBinding.bind(layoutHeader);

      id = ViewIds.rl_dealer_list;
      RecyclerView rlDealerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlDealerList == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new FragmentDealerBinding((LinearLayoutCompat) rootView, dealerToolbar,
          dealersSearchEditText, dealersSearchNoResultsFoundLayout, dealersSearchTextInputLayout,
          binding_layoutHeader, rlDealerList, tabLayout, tvTitle);
    }
    // For example, a layout with every view but tv_title reports a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if the fail call returns normally.
    return null;
  }
}
