/*
 * Stand-in for uCrop (com.yalantis.ucrop, served by no registry): what a crop hands back. Only the
 * members the app calls; written from its callers.
 */
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    /** The cropped picture is saved at resultUri; the offsets and size are those of the crop in the source picture. */
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
