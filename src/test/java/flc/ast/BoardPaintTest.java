/*
 * Robolectric tests, using native graphics so pixels can be read, that cover the home board, the
 * painting screen and the preview screen. They check which picture and history folder each board
 * tap selects and how pen, colour, eraser, text and background tabs mark the canvas. They also
 * cover undo and redo and the save flow into PreviewActivity and its type folders. Screens talk
 * through static fields, so reset clears them and the storage root before each test. The helpers
 * idle the main looper after every action so posted work has finished before anything is checked.
 */
package flc.ast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import aldad.alkdj.qo.qpq.R;

import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.*;

import com.blankj.utilcode.util.*;
import com.google.android.material.tabs.TabLayout;

import flc.ast.activity.*;

import java.time.Duration;
import java.util.stream.IntStream;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import stark.common.basic.utils.FastClickUtil;

import util.StorageUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardPaintTest {
    /**
     * Exact ARGB values the pixel checks compare against. RED and BLUE are the drawn colours, BG
     * is the saved picture's colour where nothing is drawn in the paint test, and W is the
     * untouched white canvas.
     */
    private static final int RED = Color.parseColor("#F44336"), BLUE = Color.parseColor("#2196F3"),
            BG = Color.parseColor("#F88989"), W = Color.WHITE;

    @Before
    public void reset() {
        // These statics outlive a test, so each one is set back to the value the assertions start
        // from.
        CartoonPaintActivity.sImg = 0;
        HistoryActivity.mFilePath = "/my_pic_dm";
        PreviewActivity.bitmap = null;
        PreviewActivity.sType = 0;
        // Deleting the storage root makes the file counts in files() start at "0 0".
        FileUtils.delete(StorageUtil.getRootPath());
        FastClickUtil.isFastClick(); // static last click: restart on this clock
    }

    @Test
    public void boardOpensTemplatesNewMoreAndHistory() {
        Activity home = start(HomeActivity.class);
        // The picture each board item is expected to select. The fifth entry is the one the last
        // of the twelve drafts opens.
        int[] xg = {R.drawable.xg1a, R.drawable.xg2a, R.drawable.xg3a, R.drawable.xg4a, R.drawable.xg12a};
        // Each of the first four board items must show a count text of digits plus the fixed
        // suffix. Tapping it must set sImg to its picture before starting the paint screen.
        for (int i = 0; i < 4; i++) {
            View item = item(home.findViewById(R.id.rvLine), i);
            assertTrue(((TextView) item.findViewById(R.id.tvCount)).getText().toString().matches("\\d+人画了"));
            item.performClick();
            assertEquals(xg[i], CartoonPaintActivity.sImg);
            started(home, CartoonPaintActivity.class);
        }
        // sImg still holds the fourth picture here, so the new paint screen's image view must be
        // built from that resource.
        ActivityController<CartoonPaintActivity> paint = Robolectric.buildActivity(CartoonPaintActivity.class).setup();
        assertEquals(xg[3], shadowOf(((ImageView) paint.get().findViewById(R.id.ivImage)).getDrawable()).getCreatedFromResId());
        paint.destroy();
        // ivNew clears sImg to 0. History changes mFilePath away from the "/my_pic_dm" set in
        // reset, which proves the click took effect.
        home.findViewById(R.id.ivNew).performClick();
        started(home, CartoonPaintActivity.class);
        assertEquals(0, CartoonPaintActivity.sImg);
        home.findViewById(R.id.ivHistory).performClick();
        started(home, HistoryActivity.class);
        assertEquals("/my_pic_draw", HistoryActivity.mFilePath);
        home.findViewById(R.id.tvMore).performClick();
        started(home, LineDraftActivity.class);
        Activity drafts = start(LineDraftActivity.class);
        RecyclerView rv = drafts.findViewById(R.id.rvLineDraft);
        // Twelve drafts in two columns. Item 11, the last one, opens the fifth expected picture.
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        item(rv, 11).performClick();
        assertEquals(xg[4], CartoonPaintActivity.sImg);
        started(drafts, CartoonPaintActivity.class);
    }

    @Test
    public void paintTabsDrawOnCanvasAndSaveToPreview() {
        CartoonPaintActivity a = start(CartoonPaintActivity.class);
        String[] tabs = a.getResources().getStringArray(R.array.tab);
        for (int i = 0; i < 5; i++) assertEquals(tabs[i], ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(i).getText());
        SeekBar penSize = page(a, 0).findViewById(R.id.sbSize);
        // The pen size slider starts at 15. It is raised to 30 before the second stroke.
        assertEquals(15, penSize.getProgress());
        View undo = a.findViewById(R.id.ivUndo), redo = a.findViewById(R.id.ivRedo);
        // Undo is disabled while the canvas has no stroke.
        assertFalse(undo.isEnabled());
        select(a, 1);
        swatch(a, 1, 1);
        // an unselected swatch: its own colour inside the dark ring
        Bitmap sw = ImageUtils.view2Bitmap(item(page(a, 1).findViewById(R.id.rvColor), 2));
        // The ring is checked 14.5 dp to the right of the centre, converted to pixels. At density
        // 1 that is 14 px, and at density 2 it is 29 px.
        px(sw, sw.getWidth() / 2, sw.getHeight() / 2, Color.parseColor("#E91E63"),
                sw.getWidth() / 2 + (int) (14.5 * a.getResources().getDisplayMetrics().density), sw.getHeight() / 2, Color.parseColor("#24252B"));
        select(a, 0);
        stroke(a, 20, 30, 120, 30);
        penSize.setProgress(30);
        stroke(a, 20, 80, 120, 80);
        assertTrue(undo.isEnabled());
        // Undo removes the thick stroke at y 80, so its middle pixel 70,80 turns back to white.
        undo.performClick();
        px(shot(a), 70, 80, W);
        assertTrue(redo.isEnabled());
        // Redo restores that stroke and then disables itself, because nothing is left to redo.
        redo.performClick();
        assertFalse(redo.isEnabled());
        // Tab 2 is the eraser. Its vertical stroke at x 50 crosses both red lines.
        select(a, 2);
        stroke(a, 50, 10, 50, 110);
        select(a, 3);
        ((EditText) page(a, 3).findViewById(R.id.etText)).setText(" HH ");
        swatch(a, 3, 6);
        select(a, 4);
        swatch(a, 4, 2);
        save(a);
        started(a, PreviewActivity.class);
        assertEquals(4, PreviewActivity.sType);
        Bitmap b = PreviewActivity.bitmap;
        View box = a.findViewById(R.id.drawContainer);
        assertEquals(box.getWidth() + "x" + box.getHeight(), b.getWidth() + "x" + b.getHeight());
        // The points sit just inside and just outside each stroke's edge: 36 inside and 40 outside
        // the thin stroke at y 30, 93 inside and 98 outside the thick one at y 80. 50,30 and 53,80
        // lie in the eraser's path and show BG, while 60,80 is beyond it and stays red.
        px(b, 80, 36, RED, 80, 40, BG, 80, 93, RED, 80, 98, BG, 50, 30, BG, 53, 80, BG, 60, 80, RED);
        // The text " HH " was set with swatch 6, so blue must appear somewhere in the saved
        // picture.
        assertTrue(has(b, BLUE));
    }

    @Test
    public void emptySaveToastsAndEraserSurvivesSizeAndPenColour() {
        CartoonPaintActivity a = start(CartoonPaintActivity.class);
        save(a);
        assertEquals(a.getString(R.string.no_paint_hint), toast());
        stroke(a, 20, 80, 200, 80);
        a.findViewById(R.id.ivUndo).performClick();
        save(a);
        // Two toasts mean the undone stroke counted as an empty canvas. assertNull shows that
        // neither save opened Preview.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.ivRedo).performClick();
        select(a, 2);
        ((SeekBar) page(a, 2).findViewById(R.id.sbSize)).setProgress(40);
        // A colour is picked while the eraser is active. The eraser must stay an eraser, and the
        // pen must draw in that colour afterwards.
        swatch(a, 1, 1);
        stroke(a, 100, 10, 100, 150);
        select(a, 0);
        stroke(a, 20, 140, 60, 140);
        // 117,80 and 83,80 fall inside the 40-size erase at x 100 and are white. 75,80 keeps the
        // black of the redone stroke drawn before any colour was picked. 40,145 is the later red
        // pen stroke at y 140, and 40,150 lies below it.
        px(shot(a), 117, 80, W, 83, 80, W, 75, 80, Color.BLACK, 40, 145, RED, 40, 150, W);
    }

    @Test
    public void previewShowsPictureAndSavesIntoTheTypesFolder() {
        Bitmap pic = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        pic.eraseColor(RED);
        PreviewActivity.bitmap = pic;
        PreviewActivity.sType = 4;
        Activity p = start(PreviewActivity.class);
        // The image view must show the same bitmap instance that was handed over, not a copy.
        assertEquals(pic, ((BitmapDrawable) ((ImageView) p.findViewById(R.id.ivImage)).getDrawable()).getBitmap());
        p.findViewById(R.id.tvSave).performClick();
        assertEquals("1 0", files());
        assertEquals(p.getString(R.string.save_success), toast());
        PreviewActivity.bitmap = Bitmap.createBitmap(new int[]{BLUE}, 1, 1, Bitmap.Config.ARGB_8888);
        PreviewActivity.sType = 3;
        start(PreviewActivity.class).findViewById(R.id.tvSave).performClick();
        assertEquals("1 1", files());
        // the first Preview still saves its own picture as its own type
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        p.findViewById(R.id.tvSave).performClick();
        assertEquals("2 1", files());
        // Every file in the draw folder must decode with red at 0,0, so none of them took the
        // later blue picture.
        for (java.io.File f : FileUtils.listFilesInDir(StorageUtil.getRootPath() + "/my_pic_draw")) {
            assertEquals(RED, BitmapFactory.decodeFile(f.getPath()).getPixel(0, 0));
        }
    }

    /**
     * Gives "draw dm" file counts. For example, "1 0" means one picture saved as type 4 and none
     * as type 3.
     */
    private static String files() {
        String root = StorageUtil.getRootPath();
        return FileUtils.listFilesInDir(root + "/my_pic_draw").size() + " " + FileUtils.listFilesInDir(root + "/my_pic_dm").size();
    }

    /**
     * Reads p as x, y, colour triples. For example, px(b, 80, 36, RED) checks one pixel, and a
     * length that is not a multiple of three throws.
     */
    private static void px(Bitmap b, int... p) {
        for (int i = 0; i < p.length; i += 3) assertEquals(p[i + 2], b.getPixel(p[i], p[i + 1]));
    }

    /**
     * Runs everything already posted to the main looper, such as list layout, fragment creation
     * and toasts.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Pops the next started intent, so each call consumes one start. Calls must follow the order
     * in which the screens were opened.
     */
    private static void started(Activity a, Class<?> c) {
        assertEquals(c.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Idles first so a toast that was posted, not yet shown, becomes the latest one.
     */
    private static String toast() {
        idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Scrolling and idling binds the row at pos. Without that, findViewHolderForAdapterPosition
     * can return null.
     */
    private static View item(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static <T extends Activity> T start(Class<T> c) {
        T a = Robolectric.buildActivity(c).setup().get();
        idle();
        return a;
    }

    /**
     * Finds the fragment of tab page i by its tag "f" + i. requireView throws if that page's view
     * has not been created.
     */
    private static View page(AppCompatActivity a, int i) {
        return a.getSupportFragmentManager().findFragmentByTag("f" + i).requireView();
    }

    private static void select(AppCompatActivity a, int tab) {
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        idle();
    }

    private static void swatch(AppCompatActivity a, int page, int pos) {
        item(page(a, page).findViewById(R.id.rvColor), pos).performClick();
        idle();
    }

    /**
     * Sends down, move and up at times 0, 1 and 2, with the move at the midpoint. For example,
     * 20,30 to 120,30 gives down at 20,30, move at 70,30 and up at 120,30.
     */
    private static void stroke(Activity a, float x1, float y1, float x2, float y2) {
        int[] act = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            a.findViewById(R.id.drawingView).dispatchTouchEvent(MotionEvent.obtain(0, i, act[i], x1 + (x2 - x1) * i / 2, y1 + (y2 - y1) * i / 2, 0));
        }
    }

    private static Bitmap shot(Activity a) {
        // Renders what the user sees of the drawing container, background included.
        return ImageUtils.view2Bitmap(a.findViewById(R.id.drawContainer));
    }

    private static void save(Activity a) {
        // The one-second clock step keeps the fast-click guard from dropping consecutive saves.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.findViewById(R.id.ivSave).performClick();
        idle();
    }

    /**
     * Copies every pixel and looks for an exact ARGB match, so a blended edge pixel does not
     * count.
     */
    private static boolean has(Bitmap b, int color) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return IntStream.of(px).anyMatch(c -> c == color);
    }
}
