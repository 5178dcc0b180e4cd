/*
 * Binds the views of the fragment_orderly_switch_setting layout, including a toggle switch, a
 * toolbar and three tip texts, to typed fields. inflate creates the layout and passes its root to
 * bind, and bind also accepts a root inflated elsewhere. bind finds eight children in a fixed
 * order and reports the first one that is missing, by resource name.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.uikit.controls.RRToggleSwitch;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentOrderlySwitchSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout mainContain;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView title;

  @NonNull
  public final RRToggleSwitch toggleButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only creator, and it calls this only after all eight lookups have
   * returned non-null.
   */
  private FragmentOrderlySwitchSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout mainContain, @NonNull TextView tip1,
      @NonNull TextView tip2, @NonNull TextView tip3, @NonNull TextView title,
      @NonNull RRToggleSwitch toggleButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.mainContain = mainContain;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.title = title;
    this.toggleButton = toggleButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderlySwitchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root without parent layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderlySwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Attaching happens in the next step only when asked
    // for, which also means a null parent with attachToParent true throws NullPointerException
    // from addView.
    View root = inflater.inflate(LayoutIds.fragment_orderly_switch_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast to its field type. A view with a matching ID but a different class
   * throws ClassCastException instead of being reported as missing, and rootView must itself be a
   * ConstraintLayout for the constructor call.
   */
  public static FragmentOrderlySwitchSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named below.
    int id;
    // A break leaves this block with id set to the lookup that failed, skipping the constructor.
    // For example, a missing tip2 leaves id as ViewIds.tip2, and tip3, title, toggleButton and
    // toolbar are never searched.
    missingId: {
      id = ViewIds.divider;
      // Uncast, so only the absence of this ID can fail here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.main_contain;
      ConstraintLayout mainContain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContain == null) {
        break missingId;
      }

      id = ViewIds.tip1;
      TextView tip1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = ViewIds.tip2;
      TextView tip2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = ViewIds.tip3;
      TextView tip3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.toggleButton;
      // RRToggleSwitch is a project control, so the view under toggleButton must be that class or
      // a subclass.
      RRToggleSwitch toggleButton = (RRToggleSwitch) ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // The cast needs the androidx.appcompat Toolbar, not the platform android.widget.Toolbar.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Three of the arguments are TextViews (tip1, tip2, tip3), and title is a fourth, so a
      // change to the argument order would still compile but attach the wrong text views.
      return new FragmentOrderlySwitchSettingBinding((ConstraintLayout) rootView, divider,
          mainContain, tip1, tip2, tip3, title, toggleButton, toolbar);
    }
    // Turns the numeric id of the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if BindingFailures.fail returns, in which case the caller gets null.
    return null;
  }
}
