/*
 * Lets the user draw over an image chosen by the caller, using five tabs: pen size, pen colour,
 * eraser size, canvas text with its colour, and container background. A snapshot of the result is
 * then sent to PreviewActivity. A single PenBrush serves as both pen and eraser, and the tab
 * listener switches its eraser flag and size using the sizes each fragment last reported. The
 * caller sets sImg before starting, initData shows it, and onDestroy resets it. The undo and redo
 * buttons follow the drawing view's state through a delegate.
 */
package flc.ast.activity;

import aldad.alkdj.qo.qpq.R;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import flc.ast.BaseAc;
import flc.ast.fragment.BrushWithEraserFragment;
import flc.ast.fragment.ColorsFragment;
import flc.ast.fragment.EditTextFragment;

import java.util.ArrayList;
import java.util.List;

import databinding.CartoonPaintBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;

import com.blankj.utilcode.util.ImageUtils;

public class CartoonPaintActivity extends BaseAc<CartoonPaintBinding> {

    /**
     * Drawable resource id set by the caller before launch. It is 0 after destroy.
     */
    public static int sImg;
    private List<Fragment> mFragmentList;
    private PenBrush mPenBrush;
    /**
     * Last size from the pen tab. Like mEraserSize, it stays 0 until its fragment reports a size,
     * and it is restored to the shared brush on a tab change.
     */
    private float mPenSize;
    private float mEraserSize;
    private String mText;
    // The text tab's first swatch, which starts selected.
    private int mTextColor = Color.parseColor("#404040");

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // Tab labels are read from this array by position, so it needs at least as many entries as
        // mFragmentList (five).
        String[] tab = getResources().getStringArray(R.array.tab);
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);
        mDataBinding.tvTitle.setTextColor(Color.parseColor("#404040"));
        mFragmentList = new ArrayList<>();
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);

        BrushWithEraserFragment penFragment = new BrushWithEraserFragment();
        mFragmentList.add(penFragment);
        penFragment.setListener(new BrushWithEraserFragment.BrushSizeListener() {
            @Override
            public void onSizeChanged(int size) {
                mPenSize = size;
                mPenBrush.setSize(size);
            }
        });

        // This tab's colour choice sets the pen brush colour.
        ColorsFragment bgColorsFragment = new ColorsFragment();
        bgColorsFragment.setIsBgColor(true);
        mFragmentList.add(bgColorsFragment);
        bgColorsFragment.setColorsListener(new ColorsFragment.ColorListener() {
            @Override
            public void onColorChanged(int color) {
                mPenBrush.setColor(color);
            }
        });

        BrushWithEraserFragment eraserFragment = new BrushWithEraserFragment();
        mFragmentList.add(eraserFragment);
        // Also writes the shared brush size, so a new eraser size takes effect at once on the
        // eraser tab.
        eraserFragment.setListener(new BrushWithEraserFragment.BrushSizeListener() {
            @Override
            public void onSizeChanged(int size) {
                mEraserSize = size;
                mPenBrush.setSize(size);
            }
        });

        EditTextFragment editTextFragment = new EditTextFragment();
        mFragmentList.add(editTextFragment);
        // The text tab's text is drawn on the canvas in its chosen colour, which the input shows too.
        editTextFragment.setInitCompleteListener(() -> editTextFragment.getInputTextView().setTextColor(mTextColor));
        // mText keeps the last content, so a colour change can redraw the same text in the new
        // colour.
        editTextFragment.setTextListener(content -> mDataBinding.drawingView.setText(mText = content, mTextColor));
        editTextFragment.setColorsListener(color -> {
            mTextColor = color;
            editTextFragment.getInputTextView().setTextColor(color);
            mDataBinding.drawingView.setText(mText, color);
        });

        ColorsFragment penColorsFragment = new ColorsFragment();
        penColorsFragment.setIsBgColor(false);
        mFragmentList.add(penColorsFragment);
        penColorsFragment.setColorsListener(new ColorsFragment.ColorListener() {
            @Override
            public void onColorChanged(int color) {
                // This tab's colour choice fills the container behind the drawing, and saveDraw
                // captures that fill too.
                mDataBinding.drawContainer.setBackgroundColor(color);
            }
        });

        // Pages change only through tab taps.
        mDataBinding.viewPager.setUserInputEnabled(false);
        // Keeps all five pages alive at once rather than rebuilding off-screen ones.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragmentList.size());
        mDataBinding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the same instances built above, so the listeners set on them stay
                // attached.
                return mFragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return mFragmentList.size();
            }
        });
        new TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tabItem, int position) {
                tabItem.setText(tab[position]);
            }
        }).attach();

        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs 0, 1, 3 and 4 restore the pen size with erasing off, and tab 2 turns
                // erasing on at the eraser size. For example, with pen 10 and eraser 30, choosing
                // tab 2 sets size 30, and going back to tab 0 sets 10.
                switch (tab.getPosition()) {
                    case 3:
                    case 4:
                        mPenBrush.setIsEraser(false);
                        mPenBrush.setSize(mPenSize);
                        break;
                    case 0:
                    case 1:
                        mPenBrush.setIsEraser(false);
                        mPenBrush.setSize(mPenSize);
                        break;
                    case 2:
                        mPenBrush.setIsEraser(true);
                        mPenBrush.setSize(mEraserSize);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };
        mDataBinding.tabLayout.addOnTabSelectedListener(tabSelectedListener);

        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView view, boolean canUndo, boolean canRedo) {
                // The selected state mirrors the enabled state, so the icons can show which action
                // is available.
                mDataBinding.ivUndo.setEnabled(canUndo);
                mDataBinding.ivUndo.setSelected(canUndo);
                mDataBinding.ivRedo.setEnabled(canRedo);
                mDataBinding.ivRedo.setSelected(canRedo);
            }
        });
        // Both buttons start disabled until the delegate reports something to undo or redo.
        mDataBinding.ivUndo.setEnabled(false);
        mDataBinding.ivUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.drawingView.undo();
            }
        });
        mDataBinding.ivRedo.setEnabled(false);
        mDataBinding.ivRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.drawingView.redo();
            }
        });
    }


    private void saveDraw() {
        // If the current step is a clear step, nothing is drawn and a toast is shown instead of
        // saving. Otherwise the whole container view, background colour included, becomes the
        // bitmap handed to PreviewActivity with type 4.
        if (!mDataBinding.drawingView.getCurrentDrawingStep().isClearStep()) {
            PreviewActivity.bitmap = ImageUtils.view2Bitmap(mDataBinding.drawContainer);
            PreviewActivity.sType = 4;
            startActivity(PreviewActivity.class);
        } else {
            ToastUtils.showShort(R.string.no_paint_hint);
        }
    }

    @Override
    public void initData() {
        mDataBinding.ivImage.setImageResource(sImg);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        // Only ivBack is handled here. Other clicks, ivSave among them, go to BaseAc.
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSave) {
            saveDraw();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_paint;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset so that a later launch without a set image finds 0.
        sImg = 0;
    }
}
