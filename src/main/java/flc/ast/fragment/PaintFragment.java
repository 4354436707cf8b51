/*
 * Combines a brush-size seek bar and a row of 16 color swatches, and reports each to its own
 * listener. initView sets the size to 15, reports it immediately, and then attaches the swatch
 * adapter that initData fills. Listeners set after initView miss that first size report. A color
 * tap moves the selected flag between swatches and redraws the row.
 */
package flc.ast.fragment;

import aldad.alkdj.qo.qpq.R;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.bean.ColorBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.PenColorAdapter;

import databinding.FragmentPaintBinding;

import stark.common.basic.base.BaseNoModelFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PaintFragment extends BaseNoModelFragment<FragmentPaintBinding> {
    private SizeListener mSizeListener;
    private ColorsListener mColorsListener;
    private PenColorAdapter mPenColorAdapter;
    private List<ColorBean> mPenColorBeans;
    /**
     * Index of the swatch that holds the selected flag; it starts at 0 because the first bean is
     * created selected.
     */
    private int mPenCurrent;
    /**
     * Holds only the starting size; later values go from the seek bar to the listener without
     * being stored.
     */
    private int mPenSize;

    public interface SizeListener {
        void onSizeChanged(int size);
    }

    public interface ColorsListener {
        void onColorChanged(int color);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_paint;
    }

    public void setListener(SizeListener listener) {
        mSizeListener = listener;
    }

    public void setColorsListener(ColorsListener listener) {
        mColorsListener = listener;
    }

    @Override
    public void initView() {
        mPenSize = 15;
        // setProgress runs before the change listener is attached, so this first value is reported
        // only by the explicit call below.
        mDataBinding.sbSize.setProgress(mPenSize);
        mDataBinding.tvSize.setText(String.valueOf(mPenSize));

        if (mSizeListener != null) {
            mSizeListener.onSizeChanged(mPenSize);
        }
        mDataBinding.sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Without a size listener the label also stays unchanged, even while the bar
                // moves.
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

        mPenCurrent = 0;
        mPenColorAdapter = new PenColorAdapter();
        mPenColorBeans = new ArrayList<>();
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvColor.setAdapter(mPenColorAdapter);
        // Swatch taps come back to this fragment's onItemClickCallback.
        mPenColorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The list is not cleared here, so each call appends another 16 swatches to whatever the
        // list already holds.
        mPenColorBeans.add(new ColorBean(Color.parseColor("#404040"), true));
        mPenColorBeans.add(new ColorBean(Color.parseColor("#F44336"), false));
        mPenColorBeans.add(new ColorBean(Color.parseColor("#E91E63"), false));
        mPenColorBeans.add(new ColorBean(Color.parseColor("#9C27B0"), false));
        mPenColorBeans.add(new ColorBean(Color.parseColor("#673AB7"), false));
        mPenColorBeans.add(new ColorBean(Color.parseColor("#3F51B5"), false));
        mPenColorBeans.add(new ColorBean(Color.parseColor("#2196F3"), false));
        mPenColorBeans.add(new ColorBean(Color.parseColor("#03A9F4"), false));
        mPenColorBeans.add(new ColorBean(Color.parseColor("#00BCD4"), false));
        mPenColorBeans.add(new ColorBean(Color.parseColor("#009688"), false));
        mPenColorBeans.add(new ColorBean(Color.parseColor("#4CAF50"), false));
        mPenColorBeans.add(new ColorBean(Color.parseColor("#8BC34A"), false));
        mPenColorBeans.add(new ColorBean(Color.parseColor("#CDDC39"), false));
        mPenColorBeans.add(new ColorBean(Color.parseColor("#FFEB3B"), false));
        mPenColorBeans.add(new ColorBean(Color.parseColor("#FFC107"), false));
        mPenColorBeans.add(new ColorBean(Color.parseColor("#FF9800"), false));
        mPenColorAdapter.setList(mPenColorBeans);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Example: with index 0 selected, tapping 7 clears entry 0, sets entry 7 and stores 7; the
        // listener then receives entry 7's color.
        mPenColorAdapter.getItem(mPenCurrent).setSelected(false);
        mPenColorAdapter.getItem(position).setSelected(true);
        mPenCurrent = position;
        if (mColorsListener != null) {
            int color = mPenColorAdapter.getItem(position).getColor();
            mColorsListener.onColorChanged(color);
        }
        // A full refresh redraws both swatches whose state changed.
        mPenColorAdapter.notifyDataSetChanged();
    }
}
