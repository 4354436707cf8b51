/*
 * Shows pen colors as swatches by tinting the backgrounds of two views. The outer ring takes the
 * item's color only when it is selected. The inner dot always shows the item's color, with a grey
 * outline for pure white.
 */
package app.ui.adapter;

import aldad.alkdj.qo.qpq.R;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.ColorBean;

import databinding.PenColorItemBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PenColorAdapter extends BaseDBRVAdapter<ColorBean, PenColorItemBinding> {
    public PenColorAdapter() {
        super(R.layout.item_pen_color, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<PenColorItemBinding> holder, ColorBean item) {
        super.convert(holder, item);
        PenColorItemBinding dataBinding = holder.getDataBinding();

        // Both backgrounds must be GradientDrawable shapes, or these casts throw
        // ClassCastException.
        GradientDrawable ringDrawable = (GradientDrawable) dataBinding.ringView.getBackground();
        ringDrawable.setColor(item.isSelected() ? item.getColor() : Color.parseColor("#24252B"));

        GradientDrawable colorDrawable = (GradientDrawable) dataBinding.colorView.getBackground();
        colorDrawable.setColor(item.getColor());
        // Only opaque white, 0xFFFFFFFF, matches; other colors set stroke width 0, clearing any
        // outline left on a recycled row.
        if (item.getColor() == Color.parseColor("#FFFFFF")) {
            colorDrawable.setStroke(1, Color.parseColor("#999999"));
        } else {
            colorDrawable.setStroke(0, 0);
        }
    }
}
