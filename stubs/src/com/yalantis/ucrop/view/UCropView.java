/*
 * Stand-in for uCrop (com.yalantis.ucrop, served by no registry): the crop box of the crop screen,
 * the photo (CropImageView) under its overlay. Only the members the app calls; written from its callers.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {
    private final CropImageView cropImageView;
    private final OverlayView overlayView;

    public UCropView(Context context) {
        super(context);
        cropImageView = new CropImageView(context);
        cropImageView.setId(id(context, "image_view_crop"));
        overlayView = new OverlayView(context);
        overlayView.setId(id(context, "view_overlay"));
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The ids of the library's views, as merged into the app's resources. */
    static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** The photo takes all the room its parent offers, whether or not the parent wraps its content. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    public CropImageView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }
}
