/*
 * Draws text with an optional outline. The text is drawn filled as usual, then, when a stroke
 * colour is set, drawn again in stroke style with that colour, width, join and miter. The stroke
 * settings come from layout attributes read in init, or from setStroke.
 */
package com.fenbedor.sspsmartconnect.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbedor.sspsmartconnect.R;

public class CustomTextView extends androidx.appcompat.widget.AppCompatTextView {

    private float strokeWidth;
    /**
     * Boxed so that null can mean no outline; onDraw skips the second pass while it is null.
     */
    private Integer strokeColor;
    private Paint.Join strokeJoin;
    private float strokeMiter;

    public CustomTextView(Context context) {
        super(context);
        init(null);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CoustomTextView);
            // Attribute indices within R.styleable.CoustomTextView
            if (a.hasValue(1)) {
                // The stroke is set only when index 1 is present. Width falls back to 1 pixel and
                // miter to 10 when their attributes are missing.
                float strokeWidth = a.getDimensionPixelSize(4, 1);
                int strokeColor = a.getColor(1, Color.BLACK);
                float strokeMiter = a.getDimensionPixelSize(3, 10);
                Paint.Join strokeJoin = null;
                // Values 0, 1 and 2 pick miter, bevel and round joins, and any other value leaves
                // the join null.
                switch (a.getInt(2, 0)) {
                    case 0: strokeJoin = Paint.Join.MITER; break;
                    case 1: strokeJoin = Paint.Join.BEVEL; break;
                    case 2: strokeJoin = Paint.Join.ROUND; break;
                }
                setStroke(strokeWidth, strokeColor, strokeJoin, strokeMiter);
            }
            a.recycle();
        }
    }

    public void setStroke(float width, int color, Paint.Join join, float miter) {
        strokeWidth = width;
        strokeColor = color;
        strokeJoin = join;
        strokeMiter = miter;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Saved before the stroke pass changes the text colour, so the fill colour can be restored
        // afterwards.
        int currentTextColor = getCurrentTextColor();
        if (strokeColor != null) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(strokeJoin);
            paint.setStrokeMiter(strokeMiter);
            setTextColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);
            super.onDraw(canvas);
            // Fill style and the saved colour are put back so the next draw starts with plain
            // filled text.
            paint.setStyle(Paint.Style.FILL);
            setTextColor(currentTextColor);
        }
    }
}
