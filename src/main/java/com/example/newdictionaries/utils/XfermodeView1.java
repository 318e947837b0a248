/*
 * Lets the user draw with a finger. Touches extend one Path, which is painted in thick, round,
 * black strokes onto an offscreen bitmap, and onDraw copies that bitmap to the screen. The bitmap
 * is made at the view's size in onSizeChanged, so getBitmap returns the drawing only after layout.
 * clearCanvas resets the path and erases the bitmap.
 */
package com.example.newdictionaries.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A writing pad: the finger draws strokes on a bitmap; clearCanvas wipes them.
 */
public class XfermodeView1 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas canvas;
    private Activity activity;

    public XfermodeView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(24);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** The drawing so far, or null before the pad has a size. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void clearCanvas() {
        // The path is reset as well, because every move redraws the whole path and would otherwise
        // paint the old strokes back.
        path.reset();
        if (canvas != null) {
            Paint clear = new Paint();
            // CLEAR sets every pixel, alpha included, to zero, so the bitmap becomes transparent.
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPaint(clear);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new, empty bitmap is made on every size change, so a resize drops what was drawn.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                // The path holds all strokes since the last clear and is drawn in full on each
                // move. Before the bitmap exists, strokes gather in the path and appear on the
                // first move after it is made.
                if (canvas != null) canvas.drawPath(path, paint);
                break;
            default:
                // Other actions, such as cancel, are not consumed and add nothing to the drawing.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (bitmap != null) c.drawBitmap(bitmap, 0, 0, null);
    }
}
