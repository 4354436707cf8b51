// Part of the stand-in for the maker's base library (not served): the click routing the base
// activity and fragment share: view clicks go to onClickCallback, item and item-child clicks to
// onItemClickCallback.
package stark.common.basic.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public interface BaseClickListener extends View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    @Override
    default void onClick(View v) {
        onClickCallback(v);
    }

    default void onClickCallback(View v) {
    }

    @Override
    default void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    default void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    default void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }
}
