/*
 * Looks up the twenty-five views of a form layout by id and holds them in typed fields, so callers
 * reach inputs, counters and buttons directly. inflate creates the view tree and passes its root
 * to bind. bind checks each required view in a fixed order and builds the holder only when all of
 * them exist and cast cleanly. Otherwise it reports the first missing id by name. The root is kept
 * apart and returned by getRoot.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentMyDataBinding implements ViewBinding {
  /**
   * Private root view, typed ConstraintLayout because bind casts the inflated root to that class;
   * a layout whose root is of another class makes that cast throw.
   */
  private final ConstraintLayout rootView;

  public final TextView address;

  public final TextView birthday;

  public final TextView birthdayError;

  public final LinearLayout birthdayLayout;

  public final ConstraintLayout content;

  public final TextView firstNameCounter;

  public final EditText firstNameInput;

  public final LinearLayout firstNameLayout;

  public final RadioGroup genderContent;

  public final TextView genderTitle;

  public final TextView lastNameCounter;

  public final EditText lastNameInput;

  public final LinearLayout lastNameLayout;

  public final RadioButton man;

  public final TextView postCodeCounter;

  public final Button saveBtn;

  public final TextView street2Counter;

  public final EditText street2Input;

  public final TextView streetCounter;

  public final EditText streetInput;

  public final Toolbar toolbar;

  public final BlurryLinearLayoutView toolbarLayout;

  public final TextView tvBirthdayTitle;

  public final RadioButton women;

  public final EditText zipCode;

  /**
   * Private, so only bind creates instances, and bind reaches this constructor only after every
   * lookup returned non-null; every public field of a built binding therefore holds a view.
   */
  private FragmentMyDataBinding(ConstraintLayout rootView, TextView address,
      TextView birthday, TextView birthdayError,
      LinearLayout birthdayLayout, ConstraintLayout content,
      TextView firstNameCounter, EditText firstNameInput,
      LinearLayout firstNameLayout, RadioGroup genderContent,
      TextView genderTitle, TextView lastNameCounter,
      EditText lastNameInput, LinearLayout lastNameLayout, RadioButton man,
      TextView postCodeCounter, Button saveBtn, TextView street2Counter,
      EditText street2Input, TextView streetCounter,
      EditText streetInput, Toolbar toolbar,
      BlurryLinearLayoutView toolbarLayout, TextView tvBirthdayTitle,
      RadioButton women, EditText zipCode) {
    this.rootView = rootView;
    this.address = address;
    this.birthday = birthday;
    this.birthdayError = birthdayError;
    this.birthdayLayout = birthdayLayout;
    this.content = content;
    this.firstNameCounter = firstNameCounter;
    this.firstNameInput = firstNameInput;
    this.firstNameLayout = firstNameLayout;
    this.genderContent = genderContent;
    this.genderTitle = genderTitle;
    this.lastNameCounter = lastNameCounter;
    this.lastNameInput = lastNameInput;
    this.lastNameLayout = lastNameLayout;
    this.man = man;
    this.postCodeCounter = postCodeCounter;
    this.saveBtn = saveBtn;
    this.street2Counter = street2Counter;
    this.street2Input = street2Input;
    this.streetCounter = streetCounter;
    this.streetInput = streetInput;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.women = women;
    this.zipCode = zipCode;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  public static FragmentMyDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMyDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the attach is done by hand below, so inflate's result
    // is always the layout root that bind needs. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(LayoutIds.fragment_my_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyDataBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, and a failed lookup breaks out of this labelled block,
    // so id then still names the view that was not found. For example, with address, birthday and
    // birthday_error present but birthdayLayout absent, id holds ViewIds.birthdayLayout when
    // control reaches the failure code below.
    missingId: {
      id = ViewIds.address;
      // findChildViewById walks the root's children in order and searches each subtree, returning
      // the first view with the id. With duplicate ids the earliest in that order is bound, and
      // the root itself is never matched.
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = ViewIds.birthday;
      TextView birthday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = ViewIds.birthday_error;
      TextView birthdayError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (birthdayError == null) {
        break missingId;
      }

      id = ViewIds.birthdayLayout;
      LinearLayout birthdayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      // This ConstraintLayout is a descendant looked up by id; it is distinct from the root, which
      // is cast and stored separately.
      id = ViewIds.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.firstNameCounter;
      TextView firstNameCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstNameCounter == null) {
        break missingId;
      }

      id = ViewIds.firstNameInput;
      EditText firstNameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = ViewIds.firstNameLayout;
      LinearLayout firstNameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      // The RadioGroup and its two buttons, man and women, are each looked up on their own;
      // because whole subtrees are searched, a button is found at any depth below the root's
      // children.
      id = ViewIds.genderContent;
      RadioGroup genderContent = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (genderContent == null) {
        break missingId;
      }

      id = ViewIds.genderTitle;
      TextView genderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      id = ViewIds.lastNameCounter;
      TextView lastNameCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastNameCounter == null) {
        break missingId;
      }

      id = ViewIds.lastNameInput;
      EditText lastNameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = ViewIds.lastNameLayout;
      LinearLayout lastNameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = ViewIds.man;
      RadioButton man = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = ViewIds.postCodeCounter;
      TextView postCodeCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postCodeCounter == null) {
        break missingId;
      }

      id = ViewIds.saveBtn;
      Button saveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = ViewIds.street2Counter;
      TextView street2Counter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (street2Counter == null) {
        break missingId;
      }

      id = ViewIds.street2Input;
      EditText street2Input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (street2Input == null) {
        break missingId;
      }

      id = ViewIds.streetCounter;
      TextView streetCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (streetCounter == null) {
        break missingId;
      }

      id = ViewIds.streetInput;
      EditText streetInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      // The cast is to the AppCompat Toolbar class; a platform android.widget.Toolbar with this id
      // would make the cast throw.
      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbarLayout;
      BlurryLinearLayoutView toolbarLayout = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_birthday_title;
      TextView tvBirthdayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayTitle == null) {
        break missingId;
      }

      id = ViewIds.women;
      RadioButton women = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (women == null) {
        break missingId;
      }

      id = ViewIds.zipCode;
      EditText zipCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      // Arguments are positional and many share a type (TextView, EditText), so two swapped
      // arguments still compile but bind the wrong views; keep this order matched to the
      // constructor's parameters.
      return new FragmentMyDataBinding((ConstraintLayout) rootView, address, birthday,
          birthdayError, birthdayLayout, content, firstNameCounter, firstNameInput, firstNameLayout,
          genderContent, genderTitle, lastNameCounter, lastNameInput, lastNameLayout, man,
          postCodeCounter, saveBtn, street2Counter, street2Input, streetCounter, streetInput,
          toolbar, toolbarLayout, tvBirthdayTitle, women, zipCode);
    }
    // The message uses the entry name from getResourceName, not the raw integer id; if
    // BindingFailures.fail returns, the method yields null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "+missingId);
    return null;
  }
}
