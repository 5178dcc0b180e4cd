/*
 * Wraps an inflated gallery list item whose root is a ConstraintLayout, and keeps direct
 * references to its image, its flexbox label container and its title text. Both inflate overloads
 * build the view tree from the item_bespoke_gallery_list_layout resource and hand it to bind. bind
 * looks up each child by id and builds the holder, and callers that already have a view can call
 * bind directly. Lookups run in field order and stop at the first id not found, which is then
 * named in the failure message.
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

import com.google.android.flexbox.FlexboxLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBespokeGalleryListLayoutBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView imageGallery;

	@NonNull
	public final FlexboxLayout labelsLayout;

	@NonNull
	public final TextView tvTitle;

	private ItemBespokeGalleryListLayoutBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageView imageGallery, @NonNull FlexboxLayout labelsLayout,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.imageGallery = imageGallery;
		this.labelsLayout = labelsLayout;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemBespokeGalleryListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root gets no layout params from a container and is not
		// attached anywhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemBespokeGalleryListLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with false lets the inflater build layout params for that parent while
		// still returning the inflated layout itself. Attaching is done separately below, and if
		// attachToParent is true a null parent fails at addView.
		View root = inflater.inflate(LayoutIds.item_bespoke_gallery_list_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemBespokeGalleryListLayoutBinding bind(@NonNull View rootView) {
		// Holds the id of the view being looked up so a missing one can be named.
		int id;
		missingId: {
			id = ViewIds5.image_gallery;
			ImageView imageGallery = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (imageGallery == null) {
				break missingId;
			}

			id = ViewIds5.labelsLayout;
			FlexboxLayout labelsLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
			if (labelsLayout == null) {
				break missingId;
			}

			id = ViewIds5.tv_title;
			TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			return new ItemBespokeGalleryListLayoutBinding((ConstraintLayout) rootView,
					imageGallery, labelsLayout, tvTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		BindingFailures.fail("Missing required view with ID: ".concat(missingId));
		return null;
	}
}
