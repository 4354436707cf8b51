// Stand-in for the drawing library's DrawingView: a transparent layer drawn on by touch, with
// pen and eraser strokes kept as steps for undo/redo, and one centred text.
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.PenBrush;
import com.vilyever.drawingview.model.DrawingStep;

import java.util.ArrayList;
import java.util.List;

public class DrawingView extends View {

    public interface UndoRedoStateDelegate {
        void onUndoRedoStateChange(DrawingView view, boolean canUndo, boolean canRedo);
    }

    private final List<DrawingStep> mSteps = new ArrayList<>();
    /** Number of steps in mSteps that are drawn; the rest can be redone. */
    private int mStepCount;
    private DrawingStep mDrawing;
    private PenBrush mBrush = PenBrush.defaultBrush();
    private UndoRedoStateDelegate mDelegate;
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PorterDuffXfermode mClearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private Bitmap mLayer;
    private String mText;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        mStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28,
            getResources().getDisplayMetrics()));
    }

    public void setBrush(PenBrush brush) {
        mBrush = brush;
    }

    public void setUndoRedoStateDelegate(UndoRedoStateDelegate delegate) {
        mDelegate = delegate;
    }

    public void setText(String text, int color) {
        mText = text;
        mTextPaint.setColor(color);
        invalidate();
    }

    public DrawingStep getCurrentDrawingStep() {
        return mStepCount == 0 ? DrawingStep.clearStep() : mSteps.get(mStepCount - 1);
    }

    public boolean canUndo() {
        return mStepCount > 0;
    }

    public boolean canRedo() {
        return mStepCount < mSteps.size();
    }

    public void undo() {
        if (!canUndo()) return;
        mStepCount--;
        historyChanged();
    }

    public void redo() {
        if (!canRedo()) return;
        mStepCount++;
        historyChanged();
    }

    private void historyChanged() {
        invalidate();
        if (mDelegate != null) mDelegate.onUndoRedoStateChange(this, canUndo(), canRedo());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                PenBrush b = mBrush != null ? mBrush : PenBrush.defaultBrush();
                mDrawing = new DrawingStep(b.getSize(), b.getColor(), b.isEraser());
                mDrawing.path.moveTo(x, y);
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrawing == null) return false;
                for (int i = 0; i < event.getHistorySize(); i++) {
                    mDrawing.path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                mDrawing.path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (mDrawing == null) return false;
                mDrawing.path.lineTo(x, y);
                while (mSteps.size() > mStepCount) mSteps.remove(mSteps.size() - 1);
                mSteps.add(mDrawing);
                mStepCount = mSteps.size();
                mDrawing = null;
                historyChanged();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDrawing = null;
                break;
            default:
                return mDrawing != null;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            if (mLayer == null || mLayer.getWidth() != w || mLayer.getHeight() != h) {
                mLayer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            mLayer.eraseColor(Color.TRANSPARENT);
            Canvas layer = new Canvas(mLayer);
            for (int i = 0; i < mStepCount; i++) drawStep(layer, mSteps.get(i));
            if (mDrawing != null) drawStep(layer, mDrawing);
            canvas.drawBitmap(mLayer, 0, 0, null);
        }
        if (mText != null && !mText.isEmpty()) {
            float baseline = h / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
            canvas.drawText(mText, w / 2f, baseline, mTextPaint);
        }
    }

    private void drawStep(Canvas canvas, DrawingStep step) {
        mStrokePaint.setStrokeWidth(step.size);
        mStrokePaint.setColor(step.color);
        mStrokePaint.setXfermode(step.eraser ? mClearMode : null);
        canvas.drawPath(step.path, mStrokePaint);
    }
}
