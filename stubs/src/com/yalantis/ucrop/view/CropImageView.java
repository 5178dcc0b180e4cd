/*
 * Stand-in for uCrop (com.yalantis.ucrop, served by no registry): the photo being cropped. The photo
 * is scaled to cover the crop rectangle and centred on it; cropAndSaveImage cuts the part of the
 * photo under the rectangle out of the source picture and saves it to the output file.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.widget.ImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageView extends ImageView {
    private final Matrix matrix = new Matrix();
    private Bitmap source;
    private Uri outputUri;
    /** In this view's coordinates; the whole view until the app sets one. */
    private RectF cropRect;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    /** Shows the picture at inputUri (a file); crops go to the file of outputUri. */
    public void setImageUri(Uri inputUri, Uri outputUri) {
        this.outputUri = outputUri;
        source = BitmapFactory.decodeFile(inputUri.getPath());
        setImageBitmap(source);
        fitToCropRect();
    }

    public void setCropRect(RectF cropRect) {
        this.cropRect = new RectF(cropRect);
        fitToCropRect();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToCropRect();
    }

    private RectF area() {
        return cropRect != null ? cropRect : new RectF(0, 0, getWidth(), getHeight());
    }

    private void fitToCropRect() {
        RectF area = area();
        if (source == null || area.isEmpty()) {
            return;
        }
        float scale = Math.max(area.width() / source.getWidth(), area.height() / source.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(area.centerX() - source.getWidth() * scale / 2, area.centerY() - source.getHeight() * scale / 2);
        setImageMatrix(matrix);
    }

    /** Saves the part of the picture inside the crop rectangle and hands the saved file to the callback. */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        Rect cut = new Rect();
        try {
            if (source == null) {
                throw new IOException("no picture to crop");
            }
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            RectF area = new RectF(area());
            inverse.mapRect(area);
            area.round(cut);
            if (!cut.intersect(0, 0, source.getWidth(), source.getHeight())) {
                throw new IOException("the crop rectangle lies outside the picture");
            }
            Bitmap cropped = Bitmap.createBitmap(source, cut.left, cut.top, cut.width(), cut.height());
            try (OutputStream out = new FileOutputStream(outputUri.getPath())) {
                cropped.compress(format, quality, out);
            }
        } catch (IOException | RuntimeException e) {
            callback.onCropFailure(e);
            return;
        }
        callback.onBitmapCropped(outputUri, cut.left, cut.top, cut.width(), cut.height());
    }
}
