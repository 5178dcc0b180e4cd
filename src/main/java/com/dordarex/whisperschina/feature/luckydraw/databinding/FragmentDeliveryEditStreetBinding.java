/*
 * Gives typed access to the five child views of the LayoutIds.fragment_delivery_edit_street
 * layout: two buttons, an RRCountEditText, a toolbar and a text view. Control runs from inflate to
 * bind to the private constructor, and bind builds the object only when each view is found. It
 * matches the username edit binding in shape, differing in the edit field and toolbar ids.
 */
package com.dordarex.whisperschina.feature.luckydraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dordarex.whisperschina.uikit.button.RRTextButton;
import com.dordarex.whisperschina.uikit.edittext.RRCountEditText;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants;
import androidx.viewbinding.ViewBinding;

public final class FragmentDeliveryEditStreetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RRTextButton confirmBtn;

  /**
   * An RRCountEditText rather than a plain EditText. The view under ViewIdConstants.et_street must
   * be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RRCountEditText etStreet;

  @NonNull
  public final Toolbar streetToolbar;

  @NonNull
  public final TextView tvToolbar;

  private FragmentDeliveryEditStreetBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull RRTextButton confirmBtn, @NonNull RRCountEditText etStreet,
      @NonNull Toolbar streetToolbar, @NonNull TextView tvToolbar) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.etStreet = etStreet;
    this.streetToolbar = streetToolbar;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryEditStreetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryEditStreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflated root, not the parent, reaches bind; parent still shapes
    // the layout params.
    View root = inflater.inflate(LayoutIds.fragment_delivery_edit_street, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryEditStreetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = ViewIdConstants.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = ViewIdConstants.confirmBtn;
      RRTextButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // Because id is reassigned before each lookup, a missing et_street view leaves id equal to
      // ViewIdConstants.et_street, after cancelBtn and confirmBtn were already found.
      id = ViewIdConstants.et_street;
      RRCountEditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = ViewIdConstants.street_toolbar;
      Toolbar streetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (streetToolbar == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_toolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; all five views are known non-null here.
      return new FragmentDeliveryEditStreetBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          etStreet, streetToolbar, tvToolbar);
    }
    // Only the first missing view is reported, since the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "+(missingId));
    return null;
  }
}
