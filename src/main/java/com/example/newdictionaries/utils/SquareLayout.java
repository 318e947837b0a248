/*
 * A RelativeLayout kept square by measuring its height with the width's constraint.
 */
package com.example.newdictionaries.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec, so an EXACTLY 300 width yields a 300 by 300
        // layout.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
