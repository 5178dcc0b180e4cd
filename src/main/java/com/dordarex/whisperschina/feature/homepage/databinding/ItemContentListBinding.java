/*
 * Holds the views of a content list item inside a ConstraintLayout root: a background image, a
 * plain View, a text view and a SingleLineFlexboxLayout of labels. inflate builds the tree from
 * the item_content_list resource and passes it to bind. bind finds every child by id, checks that
 * none is absent, and only then constructs the holder.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.baseview.SingleLineFlexboxLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemContentListBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView imageBack;

	@NonNull
	public final View imageBottom;

	@NonNull
	public final TextView itemContent;

	@NonNull
	public final SingleLineFlexboxLayout labelsLayout;

	private ItemContentListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBack,
			@NonNull View imageBottom, @NonNull TextView itemContent,
			@NonNull SingleLineFlexboxLayout labelsLayout) {
		this.rootView = rootView;
		this.imageBack = imageBack;
		this.imageBottom = imageBottom;
		this.itemContent = itemContent;
		this.labelsLayout = labelsLayout;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemContentListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemContentListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(LayoutIds.item_content_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemContentListBinding bind(@NonNull View rootView) {
		// Holds the id of the view being looked up so a missing one can be named.
		int id;
		missingId: {
			// The four lookups run in field order. A view that has the right id but a different
			// class than the cast expects throws ClassCastException instead of reaching the
			// missing-id path.
			id = ViewIds5.image_back;
			ImageView imageBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (imageBack == null) {
				break missingId;
			}

			id = ViewIds5.image_bottom;
			// imageBottom is kept as a plain View with no cast, so a view of any class with this
			// id is accepted.
			View imageBottom = ViewBindings.findChildViewById(rootView, id);
			if (imageBottom == null) {
				break missingId;
			}

			id = ViewIds5.item_content;
			TextView itemContent = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (itemContent == null) {
				break missingId;
			}

			id = ViewIds5.labelsLayout;
			SingleLineFlexboxLayout labelsLayout = (SingleLineFlexboxLayout) ViewBindings.findChildViewById(rootView, id);
			if (labelsLayout == null) {
				break missingId;
			}

			return new ItemContentListBinding((ConstraintLayout) rootView, imageBack, imageBottom,
					itemContent, labelsLayout);
		}
		// id still holds the id of the first absent view. getResourceName turns it into a
		// package:type/entry string, so a missing item_content is reported by its entry name
		// rather than as a bare number.
		String missingId = rootView.getResources().getResourceName(id);
		BindingFailures.fail("Missing required view with ID: ".concat(missingId));
		return null;
	}
}
