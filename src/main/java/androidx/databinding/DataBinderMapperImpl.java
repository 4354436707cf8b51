/*
 * Resolves a layout id, or the tag on a layout's root view, to the hand-written binding for that
 * layout. getDataBinder builds the binding over an already inflated root, and each binding's
 * constructor looks up its child views. getLayoutId maps a root tag back to its layout id by
 * reading the generated R.layout class through reflection. An unknown layout yields null or 0.
 */
package androidx.databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;

import databinding.*;

/**
 * Maps each layout id to its binding class (DataBindingUtil creates this class by name).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each layout id has exactly one case here, so a new layout needs a new case; without one,
        // the default branch returns null for it.
        switch (layoutId) {
            case R.layout.activity_graffiti:
                return new ActivityGraffitiBinding(view);
            case R.layout.activity_history:
                return new ActivityHistoryBinding(view);
            case R.layout.activity_home:
                return new ActivityHomeBinding(view);
            case R.layout.activity_preview:
                return new ActivityPreviewBinding(view);
            case R.layout.activity_select_pic:
                return new ActivitySelectPicBinding(view);
            case R.layout.activity_setting:
                return new ActivitySettingBinding(view);
            case R.layout.activity_cartoon_camera:
                return new CartoonCameraBinding(view);
            case R.layout.activity_cartoon_paint:
                return new CartoonPaintBinding(view);
            case R.layout.item_filter:
                return new FilterItemBinding(view);
            case R.layout.fragment_board:
                return new FragmentBoardBinding(view);
            case R.layout.fragment_brush:
                return new FragmentBrushBinding(view);
            case R.layout.fragment_color:
                return new FragmentColorBinding(view);
            case R.layout.fragment_edit_text:
                return new FragmentEditTextBinding(view);
            case R.layout.fragment_make:
                return new FragmentMakeBinding(view);
            case R.layout.fragment_paint:
                return new FragmentPaintBinding(view);
            case R.layout.fragment_tutorial:
                return new FragmentTutorialBinding(view);
            case R.layout.item_like:
                return new LikeItemBinding(view);
            case R.layout.item_line2:
                return new Line2ItemBinding(view);
            case R.layout.item_line:
                return new LineItemBinding(view);
            case R.layout.item_pen_color:
                return new PenColorItemBinding(view);
            case R.layout.item_sticker:
                return new StickerItemBinding(view);
            case R.layout.item_tutorial:
                return new TutorialItemBinding(view);
            case R.layout.activity_line_draft:
                return new LineDraftBinding(view);
            case R.layout.activity_more:
                return new MoreBinding(view);
            case R.layout.activity_mine:
                return new MyBinding(view);
            case R.layout.activity_my_coll:
                return new MyCollBinding(view);
            case R.layout.activity_web:
                return new WebBinding(view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not handled, so any such request gets null.
        return null;
    }

    /**
     * Turns a root tag "layout/<name>_0" into R.layout.<name>, 0 when there is no such layout.
     */
    @Override
    public int getLayoutId(String tag) {
        // The null check comes first because calling startsWith on a null tag would throw.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Example: for "layout/activity_home_0" the code cuts the 7-character prefix and the
            // 2-character suffix, leaving "activity_home", then reads that static int field;
            // getInt(null) works because the field is static. A name with no such field throws and
            // is caught as 0.
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // With no binding variables, no BR id has a name to return.
        return null;
    }
}
