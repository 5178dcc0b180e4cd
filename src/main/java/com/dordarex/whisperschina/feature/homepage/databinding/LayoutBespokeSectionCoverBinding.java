/*
 * Binds a cover section laid out in a ConstraintLayout: a ComposeView for the cover, an overlay
 * image, a Lottie animation view, and a nested ConstraintLayout with headline and description
 * text. inflate builds the tree from layout_bespoke_section_cover and passes it to bind. bind
 * looks up six children in field order and constructs the holder only after every one is found.
 * The first absent id is turned into its resource name for the failure message.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBespokeSectionCoverBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Typed as ComposeView, so the cover's content is set through Compose on this view rather than
	 * as an image drawable.
	 */
	@NonNull
	public final ComposeView ivCover;

	@NonNull
	public final AppCompatImageView ivOverlay;

	@NonNull
	public final ConstraintLayout layoutInfo;

	@NonNull
	public final LottieAnimationView photoLineGif;

	@NonNull
	public final TextView tvDescription;

	@NonNull
	public final TextView tvHeadLine;

	private LayoutBespokeSectionCoverBinding(@NonNull ConstraintLayout rootView,
			@NonNull ComposeView ivCover, @NonNull AppCompatImageView ivOverlay,
			@NonNull ConstraintLayout layoutInfo, @NonNull LottieAnimationView photoLineGif,
			@NonNull TextView tvDescription, @NonNull TextView tvHeadLine) {
		this.rootView = rootView;
		this.ivCover = ivCover;
		this.ivOverlay = ivOverlay;
		this.layoutInfo = layoutInfo;
		this.photoLineGif = photoLineGif;
		this.tvDescription = tvDescription;
		this.tvHeadLine = tvHeadLine;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutBespokeSectionCoverBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so no layout params from a container are applied and nothing is
		// attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutBespokeSectionCoverBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(LayoutIds.layout_bespoke_section_cover, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutBespokeSectionCoverBinding bind(@NonNull View rootView) {
		// Holds the id of the view being looked up so a missing one can be named.
		int id;
		missingId: {
			// iv_cover is checked first, so if several views are missing the cover is the one
			// reported.
			id = ViewIds5.iv_cover;
			ComposeView ivCover = (ComposeView) ViewBindings.findChildViewById(rootView, id);
			if (ivCover == null) {
				break missingId;
			}

			id = ViewIds5.iv_overlay;
			AppCompatImageView ivOverlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (ivOverlay == null) {
				break missingId;
			}

			// layoutInfo is looked up separately from the two texts. Because findChildViewById
			// searches within each child of root, texts nested inside this group would still be
			// found.
			id = ViewIds5.layout_info;
			ConstraintLayout layoutInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (layoutInfo == null) {
				break missingId;
			}

			id = ViewIds5.photo_line_gif;
			LottieAnimationView photoLineGif = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
			if (photoLineGif == null) {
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

			// rootView is cast only after all six lookups, so a root of another class throws
			// ClassCastException here rather than producing a missing-view report.
			return new LayoutBespokeSectionCoverBinding((ConstraintLayout) rootView, ivCover,
					ivOverlay, layoutInfo, photoLineGif, tvDescription, tvHeadLine);
		}
		String missingId = rootView.getResources().getResourceName(id);
		BindingFailures.fail("Missing required view with ID: ".concat(missingId));
		return null;
	}
}
