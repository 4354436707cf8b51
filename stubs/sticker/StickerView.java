// Stand-in for the sticker library's StickerView: draws every added bitmap over the photo, each
// centred, a step further than the one before, and at most a third of the view's width.
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {

    private final List<Bitmap> mStickers = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mStep;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStep = 16 * getResources().getDisplayMetrics().density;
    }

    public void addSticker(Bitmap bitmap) {
        if (bitmap == null) return;
        mStickers.add(bitmap);
        invalidate();
    }

    public List<Bitmap> getStickers() {
        return mStickers;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mStickers.size(); i++) {
            Bitmap b = mStickers.get(i);
            float scale = Math.min(1f, getWidth() / 3f / b.getWidth());
            float w = b.getWidth() * scale;
            float h = b.getHeight() * scale;
            // Offsets repeat every 5 stickers so they stay near the centre.
            float offset = (i % 5) * mStep;
            float cx = getWidth() / 2f + offset;
            float cy = getHeight() / 2f + offset;
            mRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
            canvas.drawBitmap(b, null, mRect, mPaint);
        }
    }
}
