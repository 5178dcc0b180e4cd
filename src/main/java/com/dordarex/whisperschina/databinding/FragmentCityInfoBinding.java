/*
 * Collects typed references to the views of the fragment_city_info layout, from greeting texts and
 * an avatar to a phone-number field, a next-step button and a toolbar. Both inflate overloads
 * delegate to bind after inflating, and bind can also be called on an existing tree. bind looks up
 * every required child in field order and either constructs the binding with all of them or
 * reports the first ID it could not find.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.widget.CircleImageView;
import com.dordarex.whisperschina.widget.CustomEllipsisTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the ConstraintLayout root, which bind finds by its own ID,
   * separately from rootView.
   */
  @NonNull
  public final ConstraintLayout address;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final CustomEllipsisTextView city;

  /**
   * Declared as a plain View, so a widget of any class carrying the divider ID satisfies bind,
   * whereas the other fields need their declared class or a subclass.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView greeting1;

  @NonNull
  public final TextView greeting2;

  @NonNull
  public final Button nextStepBtn;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final TextView stepTitle;

  /**
   * This is a field of the binding object, not View's tag, so it has no link to setTag or getTag
   * on rootView.
   */
  @NonNull
  public final ImageView tag;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found by the ID toolbarLayout, while the field of the same name in
   * FragmentCommonWebviewBinding is found by toolbar_layout, so the two layouts' IDs are not
   * interchangeable.
   */
  @NonNull
  public final BlurryLinearLayoutView toolbarLayout;

  private FragmentCityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout address, @NonNull TextView addressTitle,
      @NonNull CircleImageView avatar, @NonNull FrameLayout avatarLayout,
      @NonNull CustomEllipsisTextView city, @NonNull View divider, @NonNull TextView greeting1,
      @NonNull TextView greeting2, @NonNull Button nextStepBtn, @NonNull EditText phoneNumber,
      @NonNull LinearLayout phoneNumberLayout, @NonNull TextView stepTitle, @NonNull ImageView tag,
      @NonNull Toolbar toolbar, @NonNull BlurryLinearLayoutView toolbarLayout) {
    this.rootView = rootView;
    this.address = address;
    this.addressTitle = addressTitle;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.city = city;
    this.divider = divider;
    this.greeting1 = greeting1;
    this.greeting2 = greeting2;
    this.nextStepBtn = nextStepBtn;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLayout = phoneNumberLayout;
    this.stepTitle = stepTitle;
    this.tag = tag;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(LayoutIds.fragment_city_info, parent, false);
    // The manual add dereferences parent, so callers asking to attach must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a break the code after this block knows which ID was
    // missing without tracking anything else.
    missingId: {
      id = ViewIds.address;
      ConstraintLayout address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = ViewIds.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = ViewIds.avatar;
      // avatar and avatarLayout are both searched from rootView, so bind does not check that the
      // avatar sits inside avatarLayout.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.avatarLayout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = ViewIds.city;
      CustomEllipsisTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.greeting1;
      TextView greeting1 = ViewBindings.findChildViewById(rootView, id);
      if (greeting1 == null) {
        break missingId;
      }

      id = ViewIds.greeting2;
      TextView greeting2 = ViewBindings.findChildViewById(rootView, id);
      if (greeting2 == null) {
        break missingId;
      }

      id = ViewIds.nextStepBtn;
      Button nextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextStepBtn == null) {
        break missingId;
      }

      id = ViewIds.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = ViewIds.phoneNumberLayout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = ViewIds.stepTitle;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = ViewIds.tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbarLayout;
      BlurryLinearLayoutView toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException for any
      // other root type.
      return new FragmentCityInfoBinding((ConstraintLayout) rootView, address, addressTitle, avatar,
          avatarLayout, city, divider, greeting1, greeting2, nextStepBtn, phoneNumber,
          phoneNumberLayout, stepTitle, tag, toolbar, toolbarLayout);
    }
    // For example, if phoneNumber is missing, the lookups from address through nextStepBtn have
    // already succeeded, the message names phoneNumber, and phoneNumberLayout and the later IDs
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
