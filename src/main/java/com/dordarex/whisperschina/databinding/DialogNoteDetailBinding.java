/*
 * Gives typed access to a dialog layout with a ConstraintLayout root holding an ImageView
 * closeBtn, a Button confirmBtn and two TextViews, note and noteTitle. inflate creates the tree
 * from LayoutIds.dialog_note_detail, optionally attaches it to a parent, and calls bind. bind
 * finds closeBtn, confirmBtn, note and noteTitle in that order and builds the instance only if all
 * four exist.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogNoteDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView, so the layout may use any ImageView subclass for ViewIds.closeBtn.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogNoteDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull Button confirmBtn, @NonNull TextView note, @NonNull TextView noteTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.note = note;
    this.noteTitle = noteTitle;
  }

  @NonNull
  public static DialogNoteDetailBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ViewIds.closeBtn;
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(view, id);
      if (closeBtn != null) {
        id = ViewIds.confirmBtn;
        // A Button is required here; since bind stops at the first null, confirmBtn is looked up
        // only once closeBtn has been found.
        Button confirmBtn = (Button) ViewBindings.findChildViewById(view, id);
        if (confirmBtn != null) {
          id = ViewIds.note;
          TextView note = (TextView) ViewBindings.findChildViewById(view, id);
          if (note != null) {
            id = ViewIds.note_title;
            TextView noteTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (noteTitle != null) {
              return new DialogNoteDetailBinding((ConstraintLayout) view, closeBtn, confirmBtn,
                  note, noteTitle);
            }
          }
        }
      }
      break missingId;
    }
    // Reached only through the break, when one lookup returned null; id then holds that lookup's
    // ID.
    BindingFailures.fail("Missing required view with ID: " + view.getResources().getResourceName(id));
    return null;
  }

  @NonNull
  public static DialogNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(LayoutIds.dialog_note_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
