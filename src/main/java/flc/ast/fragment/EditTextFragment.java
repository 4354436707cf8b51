/*
 * Combines a text field with a row of 16 color swatches and forwards edits and color taps to
 * separate listeners. The fragment registers itself as the field's TextWatcher, so every edit
 * reaches afterTextChanged, which trims the text before reporting it. initView signals an
 * InitCompleteListener once the watcher and adapter are attached, telling a host that
 * getInputTextView will now return the field. Each listener must be set before the events it
 * should receive, because earlier events are not replayed.
 */
package flc.ast.fragment;

import aldad.alkdj.qo.qpq.R;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.bean.ColorBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.PenColorAdapter;

import databinding.FragmentEditTextBinding;

import stark.common.basic.base.BaseNoModelFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class EditTextFragment extends BaseNoModelFragment<FragmentEditTextBinding> implements TextWatcher {

    private TextListener mTextListener;
    private ColorsListener mColorsListener;
    /**
     * Must be set before initView runs, because initComplete fires only once, at the end of
     * initView.
     */
    private InitCompleteListener initCompleteListener;
    private PenColorAdapter mPenColorAdapter;
    private List<ColorBean> mPenColorBeans;
    /**
     * Index of the swatch that holds the selected flag; it starts at 0 because the first bean is
     * created selected.
     */
    private int mPenCurrent;

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_text;
    }

    @Override
    public void initView() {
        mDataBinding.etText.addTextChangedListener(this);
        mPenCurrent = 0;
        mPenColorAdapter = new PenColorAdapter();
        mPenColorBeans = new ArrayList<>();
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvColor.setAdapter(mPenColorAdapter);
        mPenColorAdapter.setOnItemClickListener(this);

        // Fired after the text watcher and the swatch adapter are attached.
        if (initCompleteListener != null) {
            initCompleteListener.initComplete();
        }
    }

    @Override
    public void initData() {
        // Cleared first so that a second initData call rebuilds the 16 swatches instead of adding
        // another 16.
        mPenColorBeans.clear();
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because of the trim, whitespace-only input is reported as an empty string, and an edit
        // that only adds or removes outer spaces still sends a report with unchanged content.
        String content = s.toString().trim();
        if (mTextListener != null) {
            mTextListener.onTextChanged(content);
        }
    }

    /**
     * Returns null while the binding does not exist, so callers must check the result.
     */
    public EditText getInputTextView() {
        if (mDataBinding != null) {
            return mDataBinding.etText;
        }
        return null;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Example: with index 0 selected, tapping 3 clears entry 0, sets entry 3 and stores 3; the
        // listener then receives entry 3's color.
        mPenColorAdapter.getItem(mPenCurrent).setSelected(false);
        mPenColorAdapter.getItem(position).setSelected(true);
        mPenCurrent = position;
        if (mColorsListener != null) {
            mColorsListener.onColorChanged(mPenColorAdapter.getItem(position).getColor());
        }
        // A full refresh redraws both the old swatch and the new one.
        mPenColorAdapter.notifyDataSetChanged();
    }

    public interface TextListener {
        void onTextChanged(String content);
    }

    public interface ColorsListener {
        void onColorChanged(int color);
    }

    public interface InitCompleteListener {
        void initComplete();
    }

    public void setTextListener(TextListener textListener) {
        mTextListener = textListener;
    }

    public void setColorsListener(ColorsListener colorsListener) {
        mColorsListener = colorsListener;
    }

    public void setInitCompleteListener(InitCompleteListener initCompleteListener) {
        this.initCompleteListener = initCompleteListener;
    }
}
