/*
 * Binds the event item-selection dialog: a LinearLayout root with a title and a content TextView,
 * a WheelView and a confirm button. inflate creates the views and passes the root to bind. bind
 * resolves the four children in a fixed order and stops at the first gap. The constructor then
 * stores them in public final fields that never change.
 */
package com.dordarex.whisperschina.feature.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordarex.whisperschina.uikit.button.RRSecondaryButton;
import com.dordarex.whisperschina.widget.WheelView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventDialogSelectItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This field has the type RRSecondaryButton, so the view with ID btn_confirm must be that class
   * or a subclass, or the cast in bind throws.
   */
  public final RRSecondaryButton btnConfirm;

  public final TextView tvContent;

  public final TextView tvTitle;

  public final WheelView wheelLayout;

  private EventDialogSelectItemBinding(LinearLayout rootView,
      RRSecondaryButton btnConfirm, TextView tvContent, TextView tvTitle,
      WheelView wheelLayout) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.wheelLayout = wheelLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EventDialogSelectItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventDialogSelectItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate passes a null parent, so attachToParent must stay false there. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.event_dialog_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EventDialogSelectItemBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds4.btn_confirm;
      RRSecondaryButton btnConfirm = (RRSecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds4.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds4.wheel_layout;
      WheelView wheelLayout = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout == null) {
        break missingId;
      }

      // The root is cast only after every child lookup. A root that is not a LinearLayout is
      // therefore detected only once all four children are found.
      return new EventDialogSelectItemBinding((LinearLayout) rootView, btnConfirm, tvContent,
          tvTitle, wheelLayout);
    }
    // The lookup order is btn_confirm, tv_content, tv_title, wheel_layout. So if both tv_title and
    // wheel_layout are absent, the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // If BindingFailures.fail returns, the caller gets null and must not treat it as a binding.
    return null;
  }
}
