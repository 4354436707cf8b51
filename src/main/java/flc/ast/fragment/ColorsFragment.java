/*
 * Offers a horizontal row of 16 color swatches and reports the tapped color to a ColorListener.
 * setIsBgColor chooses which palette initData loads: one starting with dark grey when true, or a
 * lighter set starting with white when false. It therefore has to be called before initData. Each
 * palette starts with its first entry selected. A tap moves the selected flag to the tapped swatch
 * and redraws the row.
 */
package flc.ast.fragment;

import aldad.alkdj.qo.qpq.R;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.bean.ColorBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.PenColorAdapter;

import databinding.FragmentColorBinding;

import stark.common.basic.base.BaseNoModelFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ColorsFragment extends BaseNoModelFragment<FragmentColorBinding> {
    private ColorListener mColorsListener;
    /**
     * Read by both initData and onItemClickCallback; changing it after initData keeps the loaded
     * palette but switches which index field tracks the selection.
     */
    private boolean mIsBgColor;
    private PenColorAdapter mPenColorAdapter;
    private List<ColorBean> mPenColorBeans;
    /**
     * mPenCurrent tracks the selection when mIsBgColor is true, and mBgCurrent tracks it when
     * false; both start at 0, matching the preselected first entry.
     */
    private int mPenCurrent;
    private int mBgCurrent;

    public interface ColorListener {
        void onColorChanged(int color);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_color;
    }

    public void setColorsListener(ColorListener listener) {
        mColorsListener = listener;
    }

    public void setIsBgColor(boolean isBg) {
        mIsBgColor = isBg;
    }

    @Override
    public void initView() {
        // Reset here rather than in initData, so reloading through initData keeps the old index
        // while the rebuilt list marks entry 0 as selected.
        mPenCurrent = 0;
        mBgCurrent = 0;
        mPenColorAdapter = new PenColorAdapter();
        mPenColorBeans = new ArrayList<>();
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvColor.setAdapter(mPenColorAdapter);
        mPenColorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Cleared first so that calling initData again rebuilds the palette instead of appending
        // to it.
        mPenColorBeans.clear();
        if (mIsBgColor) {
            // Only the first bean of either palette is created selected, which matches the index
            // fields starting at 0.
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
        } else {
            mPenColorBeans.add(new ColorBean(Color.parseColor("#FFFFFF"), true));
            mPenColorBeans.add(new ColorBean(Color.parseColor("#D8D8D8"), false));
            mPenColorBeans.add(new ColorBean(Color.parseColor("#F88989"), false));
            mPenColorBeans.add(new ColorBean(Color.parseColor("#EDA85F"), false));
            mPenColorBeans.add(new ColorBean(Color.parseColor("#FAEE7A"), false));
            mPenColorBeans.add(new ColorBean(Color.parseColor("#92DC66"), false));
            mPenColorBeans.add(new ColorBean(Color.parseColor("#76C1B6"), false));
            mPenColorBeans.add(new ColorBean(Color.parseColor("#3545C5"), false));
            mPenColorBeans.add(new ColorBean(Color.parseColor("#BB54EF"), false));
            mPenColorBeans.add(new ColorBean(Color.parseColor("#B34141"), false));
            mPenColorBeans.add(new ColorBean(Color.parseColor("#44CB99"), false));
            mPenColorBeans.add(new ColorBean(Color.parseColor("#99C6EF"), false));
            mPenColorBeans.add(new ColorBean(Color.parseColor("#7E5C7F"), false));
            mPenColorBeans.add(new ColorBean(Color.parseColor("#7D6638"), false));
            mPenColorBeans.add(new ColorBean(Color.parseColor("#CA7D07"), false));
            mPenColorBeans.add(new ColorBean(Color.parseColor("#078469"), false));
        }
        mPenColorAdapter.setList(mPenColorBeans);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Example: with entry 0 selected, tapping position 5 clears entry 0, marks entry 5 and
        // stores 5, so the next tap clears entry 5.
        if (mIsBgColor) {
            mPenColorAdapter.getItem(mPenCurrent).setSelected(false);
            mPenColorAdapter.getItem(position).setSelected(true);
            mPenCurrent = position;
        } else {
            mPenColorAdapter.getItem(mBgCurrent).setSelected(false);
            mPenColorAdapter.getItem(position).setSelected(true);
            mBgCurrent = position;
        }
        // The color is reported only when a listener is set, but the selection changes either way.
        if (mColorsListener != null) {
            mColorsListener.onColorChanged(mPenColorAdapter.getItem(position).getColor());
        }
        // A full refresh redraws both rows that changed, the old selection and the new one.
        mPenColorAdapter.notifyDataSetChanged();
    }
}
