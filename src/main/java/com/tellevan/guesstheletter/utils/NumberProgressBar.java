/*
 * Horizontal ProgressBar that, after the normal drawing, writes getProgress() centred on top in an
 * anti-aliased paint; setColor tints the filled part.
 */
package com.tellevan.guesstheletter.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar in the team's colour that also writes its progress, the seconds left,
 * as a number.
 */
public class NumberProgressBar extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context, AttributeSet attrs) {
        // Passing the horizontal style attribute makes it a horizontal bar even when the layout
        // gives no style.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 16 sp: at a scaled density of 3.0 the text is 48 pixels.
        textPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 16);
    }

    public void setColor(String color) {
        // Throws IllegalArgumentException for a string that Color.parseColor cannot read.
        setProgressTintList(ColorStateList.valueOf(Color.parseColor(color)));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The baseline is at (height - ascent - descent) / 2, and ascent is negative. For height
        // 60, ascent -15 and descent 4: (60 + 15 - 4) / 2 = 35.5.
        canvas.drawText(String.valueOf(getProgress()), getWidth() / 2f,
                (getHeight() - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
    }
}
