// Stand-in for the drawing library's step: one stroke with the brush settings it began with,
// or the clear step that stands for an empty canvas.
package com.vilyever.drawingview.model;

import android.graphics.Path;

public class DrawingStep {

    public final Path path;
    public final float size;
    public final int color;
    public final boolean eraser;
    private final boolean mClear;

    public DrawingStep(float size, int color, boolean eraser) {
        this.path = new Path();
        this.size = size;
        this.color = color;
        this.eraser = eraser;
        mClear = false;
    }

    private DrawingStep() {
        path = new Path();
        size = 0f;
        color = 0;
        eraser = false;
        mClear = true;
    }

    public static DrawingStep clearStep() {
        return new DrawingStep();
    }

    public boolean isClearStep() {
        return mClear;
    }
}
