/*
 * Gives typed access to the personal-sign profile layout, whose LinearLayoutCompat root holds a
 * FlexboxLayout named myInterests and three AppCompatTextViews. inflate creates
 * layout_profile_personal_sign and hands the root to bind, which also serves roots inflated
 * elsewhere. bind looks up the four children in a fixed order and returns an instance only when
 * all are present, so its fields are never null.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.flexbox.FlexboxLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutProfilePersonalSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FlexboxLayout myInterests;

  @NonNull
  public final AppCompatTextView tvChatWithMe;

  @NonNull
  public final AppCompatTextView tvChatWithMeDefault;

  @NonNull
  public final AppCompatTextView tvPersonalSign;

  /**
   * Private; instances come only from bind once all four lookups have passed.
   */
  private LayoutProfilePersonalSignBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FlexboxLayout myInterests, @NonNull AppCompatTextView tvChatWithMe,
      @NonNull AppCompatTextView tvChatWithMeDefault, @NonNull AppCompatTextView tvPersonalSign) {
    this.rootView = rootView;
    this.myInterests = myInterests;
    this.tvChatWithMe = tvChatWithMe;
    this.tvChatWithMeDefault = tvChatWithMeDefault;
    this.tvPersonalSign = tvPersonalSign;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so no container layout params apply.
   */
  public static LayoutProfilePersonalSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutProfilePersonalSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach kept false, inflate returns this layout's root for bind; a true attachToParent
    // then uses addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_profile_personal_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutProfilePersonalSignBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, a break leaves it on the first missing view; if
    // myInterests is found but tv_chat_with_me is not, the message names tv_chat_with_me and the
    // last two are never checked.
    missingId: {
      id = ViewIds.myInterests;
      // The cast requires the view under this id to be a FlexboxLayout, otherwise
      // ClassCastException is thrown.
      FlexboxLayout myInterests = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (myInterests == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_with_me;
      AppCompatTextView tvChatWithMe = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatWithMe == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_with_me_default;
      AppCompatTextView tvChatWithMeDefault = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatWithMeDefault == null) {
        break missingId;
      }

      id = ViewIds.tv_personal_sign;
      AppCompatTextView tvPersonalSign = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalSign == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws.
      return new LayoutProfilePersonalSignBinding((LinearLayoutCompat) rootView, myInterests,
          tvChatWithMe, tvChatWithMeDefault, tvPersonalSign);
    }
    // Only a break reaches here; the recorded id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
