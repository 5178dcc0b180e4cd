/*
 * Stand-in for the RollingTextView library (com.yy.mobile.rollingtextview), which no package
 * registry serves: only the members the app calls. A one-line text view whose characters, when
 * the text changes, roll from the old to the new character through the order that holds both
 * (see addCharOrder), over animationDuration with animationInterpolator; characters in no common
 * order roll straight from old to new. Reads android:textSize and android:textColor.
 */
package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;
import java.util.ArrayList;
import java.util.List;

/**
 * setText builds one column per character position, aligned from the right and padded with spaces,
 * listing the characters from old to new along the first added order that holds both, wrapping
 * forward for SCROLL_UP and backward otherwise. A ValueAnimator then moves progress from 0 to 1,
 * unless the view is not yet laid out or the text is unchanged. onDraw maps progress onto each
 * column's list and, clipped to one line, draws the current character sliding out by a fraction of
 * a line and the next one sliding in. The measured width comes from the new text, with
 * letterSpacingExtra counted as hundredths of the text size.
 */
public class RollingTextView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> charOrders = new ArrayList<>();
    private Interpolator animationInterpolator = new LinearInterpolator();
    private long animationDuration = 750;
    private Strategy charStrategy = Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN);
    private int letterSpacingExtra = 0;
    private CharSequence text = "";
    /** For each column, the characters passed through from the old to the new one. */
    private List<List<Character>> columns = new ArrayList<>();
    private float progress = 1f;
    private ValueAnimator animator;

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] {android.R.attr.textSize, android.R.attr.textColor}, defStyleAttr, defStyleRes);
        paint.setTextSize(a.getDimension(0, 14 * getResources().getDisplayMetrics().scaledDensity));
        paint.setColor(a.getColor(1, Color.WHITE));
        a.recycle();
    }

    public void addCharOrder(String order) {
        charOrders.add(order);
    }

    public Interpolator getAnimationInterpolator() {
        return animationInterpolator;
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        animationInterpolator = interpolator;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public Strategy getCharStrategy() {
        return charStrategy;
    }

    public void setCharStrategy(Strategy strategy) {
        charStrategy = strategy;
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    public int getLetterSpacingExtra() {
        return letterSpacingExtra;
    }

    public void setLetterSpacingExtra(int extra) {
        letterSpacingExtra = extra;
        requestLayout();
        invalidate();
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence newText) {
        CharSequence old = text;
        text = newText == null ? "" : newText;
        int length = Math.max(old.length(), text.length());
        List<List<Character>> newColumns = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            // Columns are matched from the right, so "99" -> "100" rolls the units into place.
            int oi = old.length() - length + i;
            int ni = text.length() - length + i;
            char from = oi >= 0 ? old.charAt(oi) : ' ';
            char to = ni >= 0 ? text.charAt(ni) : ' ';
            newColumns.add(path(from, to));
        }
        columns = newColumns;
        if (animator != null) {
            animator.cancel();
        }
        requestLayout();
        if (!isLaidOut() || old.toString().equals(text.toString())) {
            progress = 1f;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationDuration);
        animator.setInterpolator(animationInterpolator);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        progress = 0f;
        animator.start();
    }

    private List<Character> path(char from, char to) {
        List<Character> list = new ArrayList<>();
        list.add(from);
        if (from == to) {
            return list;
        }
        boolean up = charStrategy.direction == Direction.SCROLL_UP;
        for (String order : charOrders) {
            int start = order.indexOf(from);
            int end = order.indexOf(to);
            if (start >= 0 && end >= 0) {
                int n = order.length();
                int step = up ? 1 : n - 1;
                for (int i = (start + step) % n; i != end; i = (i + step) % n) {
                    list.add(order.charAt(i));
                }
                break;
            }
        }
        list.add(to);
        return list;
    }

    private float charWidth(char c) {
        return paint.measureText(String.valueOf(c)) + letterSpacingExtra * paint.getTextSize() / 100f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += charWidth(text.charAt(i));
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        int w = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float baseline = getPaddingTop() - fm.ascent;
        float sign = charStrategy.direction == Direction.SCROLL_UP ? -1f : 1f;
        float x = getPaddingLeft();
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getPaddingTop() + lineHeight);
        for (List<Character> column : columns) {
            float position = progress * (column.size() - 1);
            int index = (int) Math.floor(position);
            float fraction = position - index;
            char current = column.get(index);
            char next = column.get(Math.min(index + 1, column.size() - 1));
            canvas.drawText(String.valueOf(current), x, baseline + sign * fraction * lineHeight, paint);
            if (fraction > 0f) {
                canvas.drawText(String.valueOf(next), x, baseline + sign * (fraction - 1f) * lineHeight, paint);
            }
            x += Math.max(charWidth(current), charWidth(column.get(column.size() - 1)));
        }
        canvas.restore();
    }
}
