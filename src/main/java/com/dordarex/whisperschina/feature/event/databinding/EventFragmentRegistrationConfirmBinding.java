/*
 * Binds the event registration-confirm screen: a RelativeLayout root with info views, an event
 * cover image, a remark EditText and several TextViews, a scroll view, a toolbar and its
 * container, a confirm button, and a nested layout. inflate creates the views and passes the root
 * to bind. bind resolves fifteen children by ID and stops at the first absent one. One child,
 * register_info_layout, is not stored as a view. bind hands it to
 * EventLayoutRegisterInformationBinding.bind and keeps the resulting binding, so its widgets are
 * reached through registerInfoLayout.
 */
package com.dordarex.whisperschina.feature.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.feature.event.widget.EventActivityInfoLayoutView;
import com.dordarex.whisperschina.feature.event.widget.EventPersonalInfoLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventFragmentRegistrationConfirmBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * This field is an AppCompatButton, unlike the RRSecondaryButton that the dialog binding uses
   * for an ID of the same name. Each layout must therefore supply the matching class.
   */
  public final AppCompatButton btnConfirm;

  public final EventActivityInfoLayoutView eventActivityInfoContainer;

  public final EventPersonalInfoLayoutView eventPersonalInfoContainer;

  public final ImageView ivEventCover;

  public final LinearLayout llRegistrationContainer;

  public final TextView messageInputTitle;

  /**
   * This holds a nested binding object, not a view. Its widgets are reached as that object's own
   * fields.
   */
  public final EventLayoutRegisterInformationBinding registerInfoLayout;

  public final EditText remarkInput;

  public final ScrollView scrollview;

  public final Toolbar toolbar;

  /**
   * This view is found by its own ID, separately from toolbar, so bind does not check how the two
   * views are nested.
   */
  public final BlurryLinearLayoutView toolbarContainer;

  public final TextView tvEventTitle;

  public final TextView tvEventType;

  public final TextView tvRegistrationTitle;

  public final TextView tvWordsNumber;

  /**
   * The parameter order matches the call in bind. registerInfoLayout arrives already bound, not as
   * a raw view.
   */
  private EventFragmentRegistrationConfirmBinding(RelativeLayout rootView,
      AppCompatButton btnConfirm,
      EventActivityInfoLayoutView eventActivityInfoContainer,
      EventPersonalInfoLayoutView eventPersonalInfoContainer, ImageView ivEventCover,
      LinearLayout llRegistrationContainer, TextView messageInputTitle,
      EventLayoutRegisterInformationBinding registerInfoLayout,
      EditText remarkInput, ScrollView scrollview, Toolbar toolbar,
      BlurryLinearLayoutView toolbarContainer, TextView tvEventTitle,
      TextView tvEventType, TextView tvRegistrationTitle,
      TextView tvWordsNumber) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.eventActivityInfoContainer = eventActivityInfoContainer;
    this.eventPersonalInfoContainer = eventPersonalInfoContainer;
    this.ivEventCover = ivEventCover;
    this.llRegistrationContainer = llRegistrationContainer;
    this.messageInputTitle = messageInputTitle;
    this.registerInfoLayout = registerInfoLayout;
    this.remarkInput = remarkInput;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvEventTitle = tvEventTitle;
    this.tvEventType = tvEventType;
    this.tvRegistrationTitle = tvRegistrationTitle;
    this.tvWordsNumber = tvWordsNumber;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static EventFragmentRegistrationConfirmBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventFragmentRegistrationConfirmBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is called without attaching so that it returns the inflated root itself.
    // Attaching then happens only when the flag is set, and that needs a non-null parent.
    View root = inflater.inflate(LayoutIds.event_fragment_registration_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EventFragmentRegistrationConfirmBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds4.btn_confirm;
      AppCompatButton btnConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds4.event_activity_info_container;
      EventActivityInfoLayoutView eventActivityInfoContainer = (EventActivityInfoLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (eventActivityInfoContainer == null) {
        break missingId;
      }

      id = ViewIds4.event_personal_info_container;
      EventPersonalInfoLayoutView eventPersonalInfoContainer = (EventPersonalInfoLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (eventPersonalInfoContainer == null) {
        break missingId;
      }

      id = ViewIds4.iv_event_cover;
      ImageView ivEventCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEventCover == null) {
        break missingId;
      }

      id = ViewIds4.ll_registration_container;
      LinearLayout llRegistrationContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRegistrationContainer == null) {
        break missingId;
      }

      id = ViewIds4.message_input_title;
      TextView messageInputTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageInputTitle == null) {
        break missingId;
      }

      id = ViewIds4.register_info_layout;
      // This is looked up as a plain View because only its presence is checked here. The typed
      // wrapper comes from the nested bind call on the next line.
      View registerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerInfoLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. It is therefore invoked even when a
      // later child, such as remark_input, is missing and this method then reports that ID.
      EventLayoutRegisterInformationBinding binding_registerInfoLayout = EventLayoutRegisterInformationBinding.bind(registerInfoLayout);

      id = ViewIds4.remark_input;
      EditText remarkInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      id = ViewIds4.scrollview;
      ScrollView scrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = ViewIds4.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds4.toolbar_container;
      BlurryLinearLayoutView toolbarContainer = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = ViewIds4.tv_event_title;
      TextView tvEventTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = ViewIds4.tv_event_type;
      TextView tvEventType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      id = ViewIds4.tv_registration_title;
      TextView tvRegistrationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationTitle == null) {
        break missingId;
      }

      id = ViewIds4.tv_words_number;
      TextView tvWordsNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordsNumber == null) {
        break missingId;
      }

      // This line is reached only once all fifteen lookups returned non-null. The root is cast to
      // RelativeLayout here.
      return new EventFragmentRegistrationConfirmBinding((RelativeLayout) rootView, btnConfirm,
          eventActivityInfoContainer, eventPersonalInfoContainer, ivEventCover,
          llRegistrationContainer, messageInputTitle, binding_registerInfoLayout, remarkInput,
          scrollview, toolbar, toolbarContainer, tvEventTitle, tvEventType, tvRegistrationTitle,
          tvWordsNumber);
    }
    // For example, if remark_input is missing, id holds ViewIds4.remark_input here. The lookups
    // from scrollview onward are skipped, and the nested binding built just before is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // If BindingFailures.fail returns, the caller receives null instead of a binding.
    return null;
  }
}
