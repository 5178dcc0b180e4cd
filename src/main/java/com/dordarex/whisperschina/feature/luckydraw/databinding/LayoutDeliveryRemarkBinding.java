/*
 * Binds the delivery remark layout, a LinearLayout root holding a title TextView, an EditText and
 * a second TextView, to typed fields. The inflate overloads produce the view tree and hand it to
 * bind, which looks up the three children in order. The object is created through the private
 * constructor only when all three are present. Otherwise the resource name of the first missing id
 * is passed to BindingFailures.fail.
 */
package com.dordarex.whisperschina.feature.luckydraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants;

public final class LayoutDeliveryRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageInputTitle;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final TextView tvWordsNumber;

  private LayoutDeliveryRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageInputTitle, @NonNull EditText remarkInput,
      @NonNull TextView tvWordsNumber) {
    this.rootView = rootView;
    this.messageInputTitle = messageInputTitle;
    this.remarkInput = remarkInput;
    this.tvWordsNumber = tvWordsNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToRoot false, then adds the view manually only when
    // attachToParent is true. The binding's root is therefore the inflated LinearLayout, not the
    // parent.
    View root = inflater.inflate(LayoutIds.layout_delivery_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryRemarkBinding bind(@NonNull View rootView) {
    int id;
    // If message_input_title is found but remark_input is not, the break leaves id at
    // ViewIdConstants.remark_input and tv_words_number is never looked up.
    missingId: {
      id = ViewIdConstants.message_input_title;
      TextView messageInputTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageInputTitle == null) {
        break missingId;
      }

      id = ViewIdConstants.remark_input;
      // Cast to EditText, so the layout must declare remark_input as an EditText or a subclass of
      // it, or this line throws ClassCastException.
      EditText remarkInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_words_number;
      TextView tvWordsNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordsNumber == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, matching the type that getRoot declares.
      return new LayoutDeliveryRemarkBinding((LinearLayout) rootView, messageInputTitle, remarkInput,
          tvWordsNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
