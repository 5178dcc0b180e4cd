/*
 * Gives typed access to a home page video item: an image and a title text inside a
 * ConstraintLayout root. inflate creates the views from item_home_page_layout_video, and bind
 * looks up both children by id, naming the first absent one in its failure message.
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

public final class ItemHomePageLayoutVideoBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView ivItem;

	@NonNull
	public final TextView tvItemTitle;

	private ItemHomePageLayoutVideoBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageView ivItem, @NonNull TextView tvItemTitle) {
		this.rootView = rootView;
		this.ivItem = ivItem;
		this.tvItemTitle = tvItemTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemHomePageLayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
		// Same as inflating with a null parent and no attaching, so the new root gets no layout
		// params from a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemHomePageLayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(LayoutIds.item_home_page_layout_video, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemHomePageLayoutVideoBinding bind(@NonNull View rootView) {
		// Holds the id of the view being looked up so a missing one can be named.
		int id;
		missingId: {
			// ivItem is checked before tvItemTitle. The block is left at the first null, so if
			// both are absent only the image's id is reported.
			id = ViewIds5.ivItem;
			ImageView ivItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (ivItem == null) {
				break missingId;
			}

			id = ViewIds5.tvItemTitle;
			TextView tvItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvItemTitle == null) {
				break missingId;
			}

			// The root is cast only after both children are found, so a wrong root type surfaces
			// as ClassCastException rather than as a missing-view report.
			return new ItemHomePageLayoutVideoBinding((ConstraintLayout) rootView, ivItem, tvItemTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		BindingFailures.fail("Missing required view with ID: ".concat(missingId));
		return null;
	}
}
