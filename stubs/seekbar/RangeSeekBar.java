// Stand-in for the range seek bar library's RangeSeekBar, single-thumb: a track and a thumb
// dragged between getMinProgress() and getMaxProgress().
package seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    /**
     * The range here is fixed at 0 to 100 and no rsb_ attributes are read. The library's
     * RangeSeekBar instead takes its range, colours and thumb from its XML attributes or from
     * setRange.
     */
    private final float mMin = 0f;
    private final float mMax = 100f;
    private float mProgress;
    private final float mThumbRadius;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeChangedListener mListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mThumbRadius = 10 * density;
        mTrackPaint.setColor(Color.LTGRAY);
        mTrackPaint.setStrokeWidth(3 * density);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.set(mTrackPaint);
        mProgressPaint.setColor(Color.WHITE);
        mThumbPaint.setColor(Color.WHITE);
    }

    public float getMaxProgress() {
        return mMax;
    }

    public float getMinProgress() {
        return mMin;
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        setProgress(progress, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    private void setProgress(float progress, boolean fromUser) {
        mProgress = Math.max(mMin, Math.min(mMax, progress));
        invalidate();
        if (mListener != null) mListener.onRangeChanged(this, mProgress, mMax, fromUser);
    }

    private float trackStart() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackLength() {
        return Math.max(1f, getWidth() - getPaddingRight() - mThumbRadius - trackStart());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (2 * mThumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
            resolveSize(h, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float progress = mMin + (event.getX() - trackStart()) / trackLength() * (mMax - mMin);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) mListener.onStartTrackingTouch(this, true);
                setProgress(progress, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(progress, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) setProgress(progress, true);
                if (mListener != null) mListener.onStopTrackingTouch(this, true);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = trackStart();
        float thumbX = start + (mProgress - mMin) / (mMax - mMin) * trackLength();
        canvas.drawLine(start, cy, start + trackLength(), cy, mTrackPaint);
        canvas.drawLine(start, cy, thumbX, cy, mProgressPaint);
        canvas.drawCircle(thumbX, cy, mThumbRadius, mThumbPaint);
    }
}
