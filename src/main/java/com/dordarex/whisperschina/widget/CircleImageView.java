/*
 * Draws the image clipped to a circle centred in the view and, when borderWidth is above zero, a
 * ring around it. onDraw recomputes the circle from the current size on each draw, clips the
 * canvas for the normal image drawing, then strokes the ring over it. Each setter stores its value
 * and invalidates, so the next draw uses it.
 */
package com.dordarex.whisperschina.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round image with an optional ring border, drawn as a gradient from borderColor to borderEndColor.
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * In pixels; 0 means no ring, and the image fills the whole circle.
     */
    private int borderWidth = 0;
    private int borderColor = Color.TRANSPARENT;
    private int borderEndColor = Color.TRANSPARENT;
    private final Path clipPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke style makes drawCircle paint a ring of strokeWidth instead of a filled disc.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public int getBorderEndColor() {
        return borderEndColor;
    }

    public void setBorderEndColor(int borderEndColor) {
        this.borderEndColor = borderEndColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle fits the shorter side; for a 100 by 80 view, the radius is 40 around (50,
        // 40).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        clipPath.reset();
        // The image stops inside the ring: with borderWidth 4, it is clipped to radius 36.
        clipPath.addCircle(cx, cy, radius - borderWidth, Path.Direction.CW);
        // save and restore limit the clip to the image, so the ring is not clipped away.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            // The gradient runs diagonally from the view's top-left corner to its bottom-right
            // corner and is clamped beyond them.
            borderPaint.setShader(new LinearGradient(0f, 0f, getWidth(), getHeight(),
                    borderColor, borderEndColor, Shader.TileMode.CLAMP));
            // A stroke is centred on its path, so a radius of 38 with width 4 covers 36 to 40,
            // meeting the clip edge and the view's short side.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
