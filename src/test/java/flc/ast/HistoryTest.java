/*
 * Robolectric tests of the history screen over the my_pic_dm folder in app storage. Each test
 * starts with three small PNGs: two dated DAY1 and one dated DAY2. They check grouping by day with
 * the newest first, opening the viewer, and selection in edit mode by picture, by day and all at
 * once. They also cover sharing and deleting the selected files and the empty state.
 * SelectionManager and AlbumRepository singletons are cleared and the IO scheduler runs inline, so
 * each started screen loads fresh and synchronously.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aldad.alkdj.qo.qpq.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.AlbumChildAdapter;

import album.AlbumRepository;
import album.SelectionManager;

import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.ImageViewerConfig;

import flc.ast.activity.HistoryActivity;
import flc.ast.bean.PhoneAlbumBean;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import util.StorageUtil;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    // noon UTC of 2023/12/30 and 2024/01/01: across a year, and a HashMap lists them oldest first
    private static final long DAY1 = 1703937600000L, DAY2 = 1704110400000L;
    /**
     * a1 and b1 are kept so their paths can be compared with what the screen shares and shows.
     */
    private File dir, a1, b1;
    private ActivityController<HistoryActivity> controller;
    private HistoryActivity act;
    private TextView delete;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Clearing the singletons makes each test and each reopened screen start with no selection
        // and a fresh repository.
        SelectionManager.sInstance = null;
        AlbumRepository.sInstance = null;
        HistoryActivity.mFilePath = "/my_pic_dm";
        dir = new File(StorageUtil.getRootPath() + "/my_pic_dm");
        a1 = png("a1.png", DAY1);
        png("a2.png", DAY1);
        b1 = png("b1.png", DAY2);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * The last-modified time set here decides which day group the file falls into.
     */
    private File png(String name, long time) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Setting the time after the stream closes keeps the write itself from resetting it.
        f.setLastModified(time);
        return f;
    }

    /**
     * Each call builds a new activity and points act and delete at it. The earlier activity is
     * left undestroyed.
     */
    private void start() {
        controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        act = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        delete = view(R.id.tvFileManageDelete);
    }

    private <T extends View> T view(int id) {
        return act.findViewById(id);
    }

    /**
     * Measuring and laying out at 480 by 4000 px makes every group row bound before its holder is
     * looked up.
     */
    private View row(int group) {
        RecyclerView rv = view(R.id.rvAlbum);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(group).itemView;
    }

    /**
     * Each group row has its own child list, so pictures are addressed as group, then index.
     */
    private View pic(int group, int index) {
        RecyclerView child = row(group).findViewById(R.id.rvPhoneAlbumChild);
        return child.findViewHolderForAdapterPosition(index).itemView;
    }

    private int groups() {
        return this.<RecyclerView>view(R.id.rvAlbum).getAdapter().getItemCount();
    }

    private String text(View v, int id) {
        return text(v.findViewById(id));
    }

    private String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * The directory listing is sorted so comparisons don't depend on the file system's order.
     */
    private List<String> names() {
        String[] names = dir.list();
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    @Test
    public void groupsByDayNewestFirstAndTapOpensViewer() {
        start();
        assertEquals(View.GONE, view(R.id.emptyView).getVisibility());
        assertEquals(2, groups());
        View newest = row(0);
        assertEquals("2024/01/01", text(newest, R.id.tvPhoneAlbumTime));
        assertEquals("1张", text(newest, R.id.tvPhoneAlbumSize));
        assertEquals("2023/12/30", text(row(1), R.id.tvPhoneAlbumTime));
        assertEquals("2张", text(row(1), R.id.tvPhoneAlbumSize));

        pic(0, 0).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Collections.singletonList(b1.getPath()), ImageViewerConfig.INSTANCE.images);
    }

    private void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String toast() {
        return text(ShadowToast.getLatestToast().getView(), android.R.id.message);
    }

    @Test
    public void editSelectsSharesAndDeletesFiles() {
        start();
        click(view(R.id.ivFileManageEdit));
        assertEquals(View.VISIBLE, view(R.id.editBottomBar).getVisibility());
        View first = pic(1, 0);
        // The older day's picture order is not fixed by the test, so the selected path is read
        // from the adapter.
        String older = ((AlbumChildAdapter) ((RecyclerView) first.getParent()).getAdapter()).getItem(0).getPath();
        click(first);
        assertEquals("删除(1)", text(delete));
        click(row(0).findViewById(R.id.ivPhoneAlbumSelector));
        assertEquals("删除(2)", text(delete));

        click(view(R.id.tvShare));
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<String> shared = new ArrayList<>();
        for (Uri uri : send.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM)) shared.add(uri.getPath());
        // The shared uris follow selection order: the older picture first, then b1.
        assertEquals(Arrays.asList(older, b1.getPath()), shared);

        click(delete);
        // The file that survives is whichever DAY1 picture was not selected.
        assertEquals(Collections.singletonList(older.equals(a1.getPath()) ? "a2.png" : "a1.png"), names());
        assertEquals(1, groups());
        assertEquals("2023/12/30", text(row(0), R.id.tvPhoneAlbumTime));
        assertEquals("1张", text(row(0), R.id.tvPhoneAlbumSize));
        assertEquals("删除(0)", text(delete));

        // closed, the screen hears no more selection changes
        controller.destroy();
        SelectionManager.sInstance.add(new PhoneAlbumBean.ClassBean("c.png", "/c.png", DAY1), true);
        assertEquals("删除(0)", text(delete));
    }

    @Test
    public void editBranchesNothingSelectedCancelSelectAllAndDeleteAll() {
        start();
        click(view(R.id.ivFileManageEdit));
        click(pic(0, 0));
        start(); // opened again: the earlier selection is gone
        View edit = view(R.id.ivFileManageEdit), all = view(R.id.tvFileManageSelectAll);
        click(edit);
        click(view(R.id.tvShare));
        assertEquals(act.getString(R.string.share_tips), toast());
        click(delete);
        assertEquals(act.getString(R.string.delete_tips), toast());
        assertEquals(3, names().size());
        // The empty share only toasts, so no chooser was started.
        assertEquals(null, shadowOf(act).getNextStartedActivity());

        click(all);
        assertEquals("删除(3)", text(delete));
        click(view(R.id.tvFileManageCancel));
        assertEquals("删除(0)", text(delete));
        assertEquals(View.GONE, view(R.id.editBottomBar).getVisibility());
        click(edit);
        // Cancel also clears each picture's selected state, not just the counter.
        assertFalse(pic(0, 0).findViewById(R.id.ivAlbumChildSelector).isSelected());
        click(all);
        // A second select-all deselects everything.
        click(all);
        assertEquals("删除(0)", text(delete));

        // a picture then its whole day counts it once; the day again clears it
        click(pic(1, 0));
        click(row(1).findViewById(R.id.ivPhoneAlbumSelector));
        // The day holds two pictures. Selecting the day after one of them counts 2, not 3.
        assertEquals("删除(2)", text(delete));
        click(row(1).findViewById(R.id.ivPhoneAlbumSelector));
        assertEquals("删除(0)", text(delete));

        // both pictures of a day one by one: the emptied day disappears
        click(pic(1, 0));
        click(pic(1, 1));
        // Selecting every picture of a day marks the day's own selector as selected too.
        assertTrue(row(1).findViewById(R.id.ivPhoneAlbumSelector).isSelected());
        click(delete);
        assertEquals(Collections.singletonList("b1.png"), names());
        assertEquals(1, groups());

        click(all);
        assertEquals("删除(1)", text(delete));
        click(delete);
        // The last delete leaves the folder empty. The screen shows only the empty view and the
        // edit button.
        assertTrue(names().isEmpty());
        assertEquals(View.VISIBLE, view(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, view(R.id.rvAlbum).getVisibility());
        assertEquals(View.GONE, view(R.id.editBottomBar).getVisibility());
        assertEquals(View.GONE, all.getVisibility());
        assertEquals(View.VISIBLE, edit.getVisibility());
    }

    @Test
    public void missingOrImagelessFolderShowsEmptyView() throws Exception {
        HistoryActivity.mFilePath = "/none";
        start();
        assertEquals(View.VISIBLE, view(R.id.emptyView).getVisibility());
        HistoryActivity.mFilePath = "/my_pic_dm";
        for (File f : dir.listFiles()) f.delete();
        new File(dir, "notes.txt").createNewFile();
        start();
        assertEquals(View.VISIBLE, view(R.id.emptyView).getVisibility());
    }
}
