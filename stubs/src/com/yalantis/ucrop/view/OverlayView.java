/*
 * Stand-in for uCrop (com.yalantis.ucrop, served by no registry): the layer over the photo. The app
 * hides it and lays its own overlay over the crop screen, so it draws nothing.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.view.View;

public class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
    }
}
