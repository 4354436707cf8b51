// Stand-in for the pager grid library's PagerGridLayoutManager: a horizontal GridLayoutManager
// with `rows` rows whose items are sized so that `columns` columns fill one page.
package com.gcssloop.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PagerGridLayoutManager extends GridLayoutManager {

    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;

    private final int mRows;
    private final int mColumns;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        super(null, orientation == HORIZONTAL ? rows : columns, orientation, false);
        mRows = rows;
        mColumns = columns;
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // Called for every view handed to the layout: sizes it to one cell of the page.
        if (getOrientation() == HORIZONTAL) {
            if (getWidth() > 0) lp.width = (getWidth() - getPaddingLeft() - getPaddingRight()) / mColumns;
        } else if (getHeight() > 0) {
            lp.height = (getHeight() - getPaddingTop() - getPaddingBottom()) / mRows;
        }
        return super.checkLayoutParams(lp);
    }
}
