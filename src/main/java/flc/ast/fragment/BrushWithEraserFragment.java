/*
 * Hosts a size seek bar and reports the chosen brush size to a BrushSizeListener. initView sets
 * the bar and its label to 15 and reports that starting value at once. That first report reaches a
 * listener only if setListener was called before initView runs.
 */
package flc.ast.fragment;

import aldad.alkdj.qo.qpq.R;

import android.widget.SeekBar;

import databinding.FragmentBrushBinding;

import stark.common.basic.base.BaseNoModelFragment;

public class BrushWithEraserFragment extends BaseNoModelFragment<FragmentBrushBinding> {

    private BrushSizeListener mSizeListener;
    /**
     * Holds only the starting size; later changes go straight from the seek bar to the listener
     * without being stored.
     */
    private int mPenSize;

    public interface BrushSizeListener {
        void onSizeChanged(int progress);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_brush;
    }

    public void setListener(BrushSizeListener listener) {
        mSizeListener = listener;
    }


    @Override
    public void initView() {
        mPenSize = 15;
        mDataBinding.sbSize.setProgress(mPenSize);
        mDataBinding.tvSize.setText(String.valueOf(mPenSize));

        if (mSizeListener != null) {
            mSizeListener.onSizeChanged(mPenSize);
        }
        mDataBinding.sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // With no listener set, the label is not updated either, so the bar moves while
                // the shown number stays the same.
                if (mSizeListener != null) {
                    mDataBinding.tvSize.setText(String.valueOf(progress));
                    mSizeListener.onSizeChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initData() {

    }
}
