/*
 * Gives typed access to the seven child views of the LayoutIds.fragment_delivery_edit_phone_number
 * layout: an EditText, a toolbar, two text views, two buttons and a plain View. inflate produces
 * the root under an optional parent, and bind resolves each view by id before the private
 * constructor stores them. The root is a LinearLayout, so getRoot returns that type.
 */
package com.dordarex.whisperschina.feature.luckydraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dordarex.whisperschina.uikit.button.RRTextButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants;
import androidx.viewbinding.ViewBinding;

public final class FragmentDeliveryEditPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as android.widget.Button, whereas confirmBtn uses RRTextButton, so the two expose
   * different APIs.
   */
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RRTextButton confirmBtn;

  @NonNull
  public final EditText phoneEdittext;

  @NonNull
  public final Toolbar phoneToolbar;

  @NonNull
  public final TextView tvPhoneFormatTip;

  /**
   * Separate from phoneToolbar. The same ViewIdConstants.tv_toolbar id is also bound by the street
   * and username edit bindings.
   */
  @NonNull
  public final TextView tvToolbar;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private FragmentDeliveryEditPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull RRTextButton confirmBtn, @NonNull EditText phoneEdittext,
      @NonNull Toolbar phoneToolbar, @NonNull TextView tvPhoneFormatTip,
      @NonNull TextView tvToolbar, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.phoneEdittext = phoneEdittext;
    this.phoneToolbar = phoneToolbar;
    this.tvPhoneFormatTip = tvPhoneFormatTip;
    this.tvToolbar = tvToolbar;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind needs;
    // parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.fragment_delivery_edit_phone_number, parent, false);
    // parent must be non-null here, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryEditPhoneNumberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // Each lookup sets id before calling findChildViewById. So if cancelBtn is found and
      // confirmBtn is not, the block exits with id equal to ViewIdConstants.confirmBtn.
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

      id = ViewIdConstants.phone_edittext;
      EditText phoneEdittext = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdittext == null) {
        break missingId;
      }

      id = ViewIdConstants.phone_toolbar;
      Toolbar phoneToolbar = ViewBindings.findChildViewById(rootView, id);
      if (phoneToolbar == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_phone_format_tip;
      TextView tvPhoneFormatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneFormatTip == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_toolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = ViewIdConstants.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // All seven lookups passed; the cast requires a LinearLayout root, or a ClassCastException
      // is thrown.
      return new FragmentDeliveryEditPhoneNumberBinding((LinearLayout) rootView, cancelBtn,
          confirmBtn, phoneEdittext, phoneToolbar, tvPhoneFormatTip, tvToolbar, viewDivider);
    }
    // Uses the id left by the failed step to build a message naming the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "+(missingId));
    return null;
  }
}
