// Stand-in for the drawing library's PenBrush: the size, colour and eraser flag of the next stroke.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;

public class PenBrush {

    private float mSize = 10f;
    private int mColor = Color.BLACK;
    private boolean mIsEraser;

    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public float getSize() {
        return mSize;
    }

    public void setSize(float size) {
        mSize = size;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public boolean isEraser() {
        return mIsEraser;
    }

    public void setIsEraser(boolean isEraser) {
        mIsEraser = isEraser;
    }
}
