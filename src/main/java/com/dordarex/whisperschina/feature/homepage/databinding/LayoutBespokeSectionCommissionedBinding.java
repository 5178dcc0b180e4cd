/*
 * Wraps a commissioned section laid out in a ConstraintLayout: a background image, a headline, a
 * description and an explore button. Both inflate overloads create the views from
 * layout_bespoke_section_commissioned and hand the root to bind. bind finds the four children by
 * id in field order and builds the holder once all are present.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBespokeSectionCommissionedBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final Button exploreMore;

	/**
	 * Typed as AppCompatImageView, so the view with the iv_background id must be that class or a
	 * subclass, or the cast in bind throws.
	 */
	@NonNull
	public final AppCompatImageView ivBackground;

	@NonNull
	public final TextView tvDescription;

	@NonNull
	public final TextView tvHeadLine;

	private LayoutBespokeSectionCommissionedBinding(@NonNull ConstraintLayout rootView,
			@NonNull Button exploreMore, @NonNull AppCompatImageView ivBackground,
			@NonNull TextView tvDescription, @NonNull TextView tvHeadLine) {
		this.rootView = rootView;
		this.exploreMore = exploreMore;
		this.ivBackground = ivBackground;
		this.tvDescription = tvDescription;
		this.tvHeadLine = tvHeadLine;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutBespokeSectionCommissionedBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutBespokeSectionCommissionedBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(LayoutIds.layout_bespoke_section_commissioned, parent, false);
		if (attachToParent) {
			// The view is attached only after inflating with attachToRoot false, which keeps root
			// as the inflated layout. A true flag with a null parent fails at this call.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutBespokeSectionCommissionedBinding bind(@NonNull View rootView) {
		// Holds the id of the view being looked up so a missing one can be named.
		int id;
		missingId: {
			// explore_more, iv_background, tv_description and tv_headLine are checked in that
			// order. If both texts are absent, only tv_description is reported.
			id = ViewIds5.explore_more;
			Button exploreMore = (Button) ViewBindings.findChildViewById(rootView, id);
			if (exploreMore == null) {
				break missingId;
			}

			id = ViewIds5.iv_background;
			AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (ivBackground == null) {
				break missingId;
			}

			id = ViewIds5.tv_description;
			TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvDescription == null) {
				break missingId;
			}

			id = ViewIds5.tv_headLine;
			TextView tvHeadLine = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvHeadLine == null) {
				break missingId;
			}

			return new LayoutBespokeSectionCommissionedBinding((ConstraintLayout) rootView,
					exploreMore, ivBackground, tvDescription, tvHeadLine);
		}
		// Converts the id left by the last lookup into its resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		BindingFailures.fail("Missing required view with ID: ".concat(missingId));
		return null;
	}
}
