/*
 * Lets the user mark up an image in one of two modes chosen by the static sType set before launch:
 * 0 draws freehand with a pen or eraser on a DrawingView, and any other value places bitmap
 * stickers on a sticker view. In pen mode, two settings fragments in a tab-driven pager report
 * sizes and colours that all land on one shared PenBrush, and tab changes switch that brush
 * between pen and eraser. Confirm captures the canvas container as a bitmap, hands it to
 * PreviewActivity through its static fields and opens that screen.
 */
package flc.ast.activity;

import aldad.alkdj.qo.qpq.R;

import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import androidx.recyclerview.widget.PagerSnapHelper;

import flc.ast.BaseAc;
import flc.ast.fragment.BrushWithEraserFragment;
import flc.ast.fragment.PaintFragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.StickerAdapter;

import databinding.ActivityGraffitiBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;

import com.blankj.utilcode.util.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class GraffitiActivity extends BaseAc<ActivityGraffitiBinding> {

    private List<Fragment> mFragmentList;
    public PenBrush mPenBrush;
    private StickerAdapter mPicStickerAdapter;

    /**
     * Static inputs are read when the views are built and the image is loaded, so they must hold
     * the caller's values before this screen starts.
     */
    public static String sTitle;
    public static int sType; //0 画笔涂鸦 其他 贴纸
    public static String sImg;

    /**
     * Last size reported by the paint tab, re-applied to the brush when tab 0 is selected again.
     */
    public float mPenSize;
    /**
     * Last size reported by the eraser tab, re-applied when tab 1 is selected.
     */
    private float mEraserSize;

    private PagerGridLayoutManager layoutManager;

    @Override
    public int onCreate() {
        return R.layout.activity_graffiti;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.eventContainer);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this);
        mDataBinding.tvTitle.setText(sTitle);

        // Only pen mode creates mPenBrush and the pager; sticker mode creates mPicStickerAdapter
        // instead, so each field is null in the other mode.
        if (sType == 0) {
            final String[] tabTitles = getResources().getStringArray(R.array.tab1);
            mPenBrush = PenBrush.defaultBrush();
            mDataBinding.drawingView.setBrush(mPenBrush);
            mFragmentList = new ArrayList<>();

            PaintFragment fragment1 = new PaintFragment();
            mFragmentList.add(fragment1);

            // Size changes are stored for tab switching and also applied to the brush at once.
            fragment1.setListener(new PaintFragment.SizeListener() {
                @Override
                public void onSizeChanged(int size) {
                    mPenSize = size;
                    mPenBrush.setSize(size);
                }
            });

            fragment1.setColorsListener(new PaintFragment.ColorsListener() {
                @Override
                public void onColorChanged(int color) {
                    mPenBrush.setColor(color);
                }
            });

            BrushWithEraserFragment fragment2 = new BrushWithEraserFragment();
            mFragmentList.add(fragment2);

            // Shares the same brush as the paint tab; eraser mode is set only by the tab listener
            // below, and this just stores and applies the size.
            fragment2.setListener(new BrushWithEraserFragment.BrushSizeListener() {
                @Override
                public void onSizeChanged(int size) {
                    mEraserSize = (float) size;
                    mPenBrush.setSize((float) size);
                }
            });

            // Swiping is off, so pages change only through the tabs and the tab listener always
            // sees the change; the offscreen limit keeps every page alive so its listeners stay
            // attached.
            mDataBinding.viewPager.setUserInputEnabled(false);
            mDataBinding.viewPager.setOffscreenPageLimit(tabTitles.length);

            // Returns the prebuilt fragment instances rather than new ones, so the listeners wired
            // above are the ones that receive callbacks; the page count follows the tab1 string
            // array.
            mDataBinding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    return mFragmentList.get(position);
                }

                @Override
                public int getItemCount() {
                    return tabTitles.length;
                }
            });

            new TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                    tab.setText(tabTitles[position]);
                }
            }).attach();

            TabLayout tabLayout = mDataBinding.tabLayout;
            TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Switching tabs turns eraser mode on or off and restores that tab's saved
                    // size, since both tabs write to one brush. For example, pen size 12 and
                    // eraser size 30 give size 30 on tab 1 and 12 again on tab 0.
                    switch (tab.getPosition()) {
                        case 0://画笔
                            mPenBrush.setIsEraser(false);
                            mPenBrush.setSize(mPenSize);
                            break;
                        case 1://橡皮
                            mPenBrush.setIsEraser(true);
                            mPenBrush.setSize(mEraserSize);
                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            };
            // 监听只添加一次
            tabLayout.addOnTabSelectedListener(tabSelectedListener);

            // The drawing view reports whether undo and redo are possible; each button is enabled
            // and marked selected to match.
            mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
                @Override
                public void onUndoRedoStateChange(DrawingView view, boolean isAbleUndo, boolean isAbleRedo) {
                    mDataBinding.ivUndo.setEnabled(isAbleUndo);
                    mDataBinding.ivUndo.setSelected(isAbleUndo);
                    mDataBinding.ivRedo.setEnabled(isAbleRedo);
                    mDataBinding.ivRedo.setSelected(isAbleRedo);
                }
            });

            // Both buttons start disabled until the drawing view first reports a state.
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
        } else {
            mDataBinding.rvSticker.setVisibility(View.VISIBLE);
            mDataBinding.paintPanel.setVisibility(View.GONE);
            mDataBinding.drawingView.setVisibility(View.GONE);

            mPicStickerAdapter = new StickerAdapter();
            // Pages of 2 by 5 sticker cells scroll horizontally, and the snap helper stops on
            // whole pages, so the 20 stickers fill two pages.
            layoutManager = new PagerGridLayoutManager(2, 5, PagerGridLayoutManager.HORIZONTAL);
            mDataBinding.rvSticker.setLayoutManager(layoutManager);
            mDataBinding.rvSticker.setAdapter(mPicStickerAdapter);

            PagerSnapHelper helper = new PagerSnapHelper();
            helper.attachToRecyclerView(mDataBinding.rvSticker);
            mPicStickerAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void initData() {
        // The base image is loaded in both modes; the sticker list is filled only in sticker mode,
        // because the adapter exists only there.
        Glide.with(mContext).load(sImg).into(mDataBinding.ivImage);
        if (sType != 0) {
            List<Integer> list = new ArrayList<>();
            list.add(R.drawable.tz1);
            list.add(R.drawable.tz2);
            list.add(R.drawable.tz3);
            list.add(R.drawable.tz4);
            list.add(R.drawable.tz5);
            list.add(R.drawable.tz6);
            list.add(R.drawable.tz7);
            list.add(R.drawable.tz8);
            list.add(R.drawable.tz9);
            list.add(R.drawable.tz10);
            list.add(R.drawable.tz11);
            list.add(R.drawable.tz12);
            list.add(R.drawable.tz13);
            list.add(R.drawable.tz14);
            list.add(R.drawable.tz15);
            list.add(R.drawable.tz16);
            list.add(R.drawable.tz17);
            list.add(R.drawable.tz18);
            list.add(R.drawable.tz19);
            list.add(R.drawable.tz20);
            mPicStickerAdapter.setList(list);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivConfirm:
                saveDraw();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any handling, including back; other views go on
        // to the base class.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    private void saveDraw() {
        if (sType == 0) {
            // A current step that is a clear step means the canvas holds no strokes, so the user
            // is told to draw first and no preview opens.
            if (mDataBinding.drawingView.getCurrentDrawingStep().isClearStep()) {
                ToastUtils.showShort(R.string.no_paint_hint);
                return;
            }
            // The snapshot is of the whole canvasContainer view, not the drawing view alone, and
            // it is passed to the preview through static fields along with the mode.
            PreviewActivity.bitmap = ImageUtils.view2Bitmap(mDataBinding.canvasContainer);
            PreviewActivity.sType = 0;
        } else {
            PreviewActivity.bitmap = ImageUtils.view2Bitmap(mDataBinding.canvasContainer);
            PreviewActivity.sType = 1;
        }
        startActivity(PreviewActivity.class);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int pos) {
        // The adapter item is a drawable resource id; it is decoded to a bitmap and added as a new
        // sticker on each click.
        mDataBinding.stickerView.addSticker(BitmapFactory.decodeResource(getResources(), (Integer) mPicStickerAdapter.getItem(pos)));
    }

}
