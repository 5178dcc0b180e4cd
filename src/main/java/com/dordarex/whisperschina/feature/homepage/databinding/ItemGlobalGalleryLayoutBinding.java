/*
 * Binds a global gallery item laid out in a ConstraintLayout with an image, a headline and a
 * description text. inflate builds the tree from item_global_gallery_layout and delegates to bind.
 * bind resolves the image and both texts by id, and if one is absent it fails with the resource
 * name of the first such view.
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

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGlobalGalleryLayoutBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView ivItem;

	/**
	 * Refers to the same object as rootView, because bind assigns it from the root instead of
	 * looking up a child.
	 */
	@NonNull
	public final ConstraintLayout rlItemRoot;

	@NonNull
	public final TextView tvItemDescription;

	@NonNull
	public final TextView tvItemHeadline;

	private ItemGlobalGalleryLayoutBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageView ivItem, @NonNull ConstraintLayout rlItemRoot,
			@NonNull TextView tvItemDescription, @NonNull TextView tvItemHeadline) {
		this.rootView = rootView;
		this.ivItem = ivItem;
		this.rlItemRoot = rlItemRoot;
		this.tvItemDescription = tvItemDescription;
		this.tvItemHeadline = tvItemHeadline;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemGlobalGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemGlobalGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Attaching is kept out of inflate and done by addView when asked, so the returned root is
		// the inflated layout itself.
		View root = inflater.inflate(LayoutIds.item_global_gallery_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemGlobalGalleryLayoutBinding bind(@NonNull View rootView) {
		// Holds the id of the view being looked up so a missing one can be named.
		int id;
		missingId: {
			id = ViewIds5.ivItem;
			ImageView ivItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (ivItem == null) {
				break missingId;
			}

			// No lookup or null check is made here, so id keeps the image's id. A missing-view
			// report can name only the three searched children, and a root that is not a
			// ConstraintLayout throws ClassCastException at this cast.
			ConstraintLayout rlItemRoot = (ConstraintLayout) rootView;

			id = ViewIds5.tvItemDescription;
			TextView tvItemDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvItemDescription == null) {
				break missingId;
			}

			id = ViewIds5.tvItemHeadline;
			TextView tvItemHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvItemHeadline == null) {
				break missingId;
			}

			return new ItemGlobalGalleryLayoutBinding((ConstraintLayout) rootView, ivItem, rlItemRoot,
					tvItemDescription, tvItemHeadline);
		}
		String missingId = rootView.getResources().getResourceName(id);
		BindingFailures.fail("Missing required view with ID: ".concat(missingId));
		return null;
	}
}
