/*
 * Exercises the make tab, picture selection, the cartoon camera and the graffiti screen end to
 * end, with native graphics so that saved and drawn bitmaps have real pixels. Each test opens a
 * screen with start, acts through c, click or touch, which drain the camera worker and main
 * loopers, and then reads the next recorded intent with next. Screens pass state through static
 * fields (SelectPicActivity.mType, PreviewActivity.sType and bitmap, HistoryActivity.mFilePath).
 * setUp therefore resets them, and tests set them before opening the next screen. A graffiti
 * result comes back as the preview bitmap, which preview checks and returns.
 */
package flc.ast;

import static aldad.alkdj.qo.qpq.R.id.*;
import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import aldad.alkdj.qo.qpq.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.hardware.Camera;
import android.os.Environment;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import app.ui.adapter.*;
import com.blankj.utilcode.util.*;
import com.google.android.material.tabs.TabLayout;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.*;
import com.otaliastudios.cameraview.internal.WorkerHandler;
import flc.ast.activity.*;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeCameraGraffitiTest {
    private Activity a;
    /**
     * Records intents started anywhere in the application and holds granted permissions, so next
     * and grantPermissions both work through it.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Work sent to the io scheduler runs at once on the calling thread, so its results are in
        // place when a click returns; tearDown restores the real schedulers for later tests.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Puts the stored last click time far in the past; together with the one-second clock step
        // in click, no two clicks in a test fall close together.
        ReflectionHelpers.setStaticField(stark.common.basic.utils.FastClickUtil.class, "sLastClickTime", -9999L);
        // These statics outlive an activity and a test, so each test starts from the same values.
        SelectPicActivity.mType = 0;
        PreviewActivity.sType = -1;
        HistoryActivity.mFilePath = null;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void start(Class<? extends Activity> c) {
        // Replaces a, so v and c look up views in the newest activity only.
        a = Robolectric.buildActivity(c).setup().get();
        idle();
    }

    private <T extends View> T v(int id) {
        return a.findViewById(id);
    }

    private void c(int id) {
        click(v(id));
    }

    private void click(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        idle();
    }

    private void idle() {
        // Alternates four passes over the camera engine's worker looper and the main looper, so
        // work that one thread posts to the other during a pass runs in a later pass.
        for (int i = 0; i < 4; i++) {
            shadowOf(WorkerHandler.get("CameraViewEngine").getLooper()).idle();
            ShadowLooper.idleMainLooper();
        }
    }

    private String next() {
        Intent i = app.getNextStartedActivity();
        // No intent gives "", an intent without a component (a permission request) gives its
        // action, and any other gives its class name; the text after the last dot is kept, so
        // "flc.ast.activity.PreviewActivity" becomes "PreviewActivity", and a dotless name is kept
        // whole because lastIndexOf returns -1.
        String n = i == null ? "" : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
        return n.substring(n.lastIndexOf('.') + 1);
    }

    private void touch(View v, float x1, float x2, float y) {
        // Actions 0 and 1 are ACTION_DOWN and ACTION_UP at the same y, so a horizontal stroke is
        // sent as just its two ends, with no move events.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, x1, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, 1, x2, y, 0));
    }

    private Bitmap solid(int color) {
        // A 1x1 bitmap of one colour; its single pixel is what the preview and graffiti checks
        // compare.
        return Bitmap.createBitmap(new int[]{color}, 1, 1, Bitmap.Config.ARGB_8888);
    }

    private Bitmap preview(int type) {
        // The screen opened last must be the preview with the expected type, and its picture is
        // read from the static bitmap it shares.
        assertEquals("PreviewActivity", next());
        assertEquals(type, PreviewActivity.sType);
        return PreviewActivity.bitmap;
    }

    private void denied(int button, String perm) {
        // Opens the make tab (index 2) before permissions are granted, so the click must request
        // the given permission, record a permission-request intent and open nothing after it.
        start(HomeActivity.class);
        ((TabLayout) v(tabLayout)).getTabAt(2).select();
        idle();
        c(button);
        assertEquals(perm, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("REQUEST_PERMISSIONS", next());
        assertEquals("", next());
    }

    @Test
    public void makeTab() {
        // Both denied runs come before grantPermissions; only after it do the same buttons open
        // their screens.
        denied(ivImage, READ_MEDIA_IMAGES);
        denied(ivPhotograph, CAMERA);
        app.grantPermissions(READ_MEDIA_IMAGES, CAMERA);
        c(ivImage);
        assertEquals("SelectPicActivity", next());
        assertEquals(2, SelectPicActivity.mType);
        c(ivPhotograph);
        assertEquals("CartoonCameraActivity", next());
        c(ivHistory);
        assertEquals("HistoryActivity", next());
        assertEquals("/my_pic_dm", HistoryActivity.mFilePath);
    }

    @Test
    public void selectPicAndPreview() {
        // Two one-pixel pictures in different public folders; the test expects the second cell to
        // be the blue one.
        ImageUtils.save(solid(Color.RED), Environment.getExternalStoragePublicDirectory("DCIM/c/a.png"), Bitmap.CompressFormat.PNG);
        ImageUtils.save(solid(Color.BLUE), Environment.getExternalStoragePublicDirectory("Pictures/b.png"), Bitmap.CompressFormat.PNG);
        SelectPicActivity.mType = 2;
        start(SelectPicActivity.class);
        RecyclerView rv = v(rvSelectPic);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        click(rv.getChildAt(1));
        assertEquals(Color.BLUE, preview(2).getPixel(0, 0));
        start(PreviewActivity.class);
        // With type 2 the preview offers both graffiti and stickers.
        assertTrue(v(tvGraffiti).isShown() && v(tvSticker).isShown());
        c(tvSave);
        // Saving writes exactly one file into my_pic_dm under the storage root.
        assertEquals(1, FileUtils.listFilesInDir(util.StorageUtil.getRootPath() + "/my_pic_dm").size());
    }

    @Test
    public void cartoonCamera() {
        start(CartoonCameraActivity.class);
        assertTrue(v(llBright).isShown());
        // A touch far past the right end pins the bar at its top value, shown as "50.0" even
        // before the camera is set up.
        touch(v(sbBright), 999, 999, 5);
        assertEquals("50.0", ((TextView) v(tvBright)).getText());
        app.grantPermissions(CAMERA, READ_MEDIA_IMAGES);
        // Registers camera 0 as back-facing and camera 1 as front-facing, each with a recording
        // profile, so the camera view can open and later switch sides.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
            ShadowCamcorderProfile.addProfile(id, 0, ShadowCamcorderProfile.createProfile(0, 0, 2, 2, 1, 30, 320, 240, 3, 1, 1, 1));
        }
        // Gives camera 0 an exposure compensation range of -6 to 6 and off and torch flash modes
        // before the activity is started again.
        Camera.Parameters params = Camera.open(0).getParameters();
        params.set("max-exposure-compensation", 6);
        params.set("min-exposure-compensation", -6);
        shadowOf(params).setSupportedFlashModes("off", "torch");
        start(CartoonCameraActivity.class);
        assertTrue(v(llBright).isShown());
        CameraView cv = v(cameraView);
        touch(v(sbBright), 999, 999, 5);
        // At the top of the bar the exposure correction reads 3, inside the -6 to 6 range set
        // above.
        assertEquals(3f, cv.getExposureCorrection(), 0f);
        c(ivFilter);
        RecyclerView rv = v(rvFilter);
        FilterAdapter filters = (FilterAdapter) rv.getAdapter();
        assertEquals(9, filters.getItemCount());
        // The first of the nine filters is marked on opening; choosing the fourth moves the mark
        // and applies that same filter object to the camera.
        assertTrue(rv.getChildAt(0).findViewById(ivSelected).isShown());
        click(rv.getChildAt(3));
        assertFalse(rv.getChildAt(0).findViewById(ivSelected).isShown());
        assertTrue(rv.getChildAt(3).findViewById(ivSelected).isShown());
        assertSame(filters.getItem(3).filter, cv.getFilter());
        c(ivClose);
        assertFalse(v(llFilter).isShown());
        c(ivLight);
        assertTrue(v(ivLight).isSelected());
        assertEquals(Flash.TORCH, cv.getFlash());
        c(ivBright);
        assertFalse(v(llBright).isShown());
        // Switching to the front camera hides the brightness panel, and the brightness button
        // brings it back afterwards.
        c(ivReversal);
        assertEquals(Facing.FRONT, cv.getFacing());
        assertFalse(v(llBright).isShown());
        c(ivBright);
        assertTrue(v(llBright).isShown());
        c(ivLocPic);
        assertEquals("SelectPicActivity", next());
    }

    /**
     * Hands a green pixel and a type to the preview through its statics, presses the given button
     * there, then opens the graffiti screen directly and checks its title.
     */
    private GraffitiActivity graffiti(int type, int button, String title) {
        PreviewActivity.bitmap = solid(Color.GREEN);
        PreviewActivity.sType = type;
        start(PreviewActivity.class);
        c(button);
        assertEquals("GraffitiActivity", next());
        start(GraffitiActivity.class);
        assertEquals(title, ((TextView) v(tvTitle)).getText());
        return (GraffitiActivity) a;
    }

    @Test
    public void graffitiPen() {
        GraffitiActivity g = graffiti(3, tvGraffiti, "涂鸦");
        // Confirming with nothing drawn shows a toast and opens no screen.
        c(ivConfirm);
        assertTrue(ShadowToast.showedCustomToast("请先画点什么再保存", android.R.id.message));
        assertEquals("", next());
        View pen = g.getSupportFragmentManager().findFragmentByTag("f0").getView();
        ((SeekBar) pen.findViewById(sbSize)).setProgress(30);
        RecyclerView colors = pen.findViewById(rvColor);
        assertEquals(16, colors.getAdapter().getItemCount());
        click(colors.getChildAt(1));
        // Draws one stroke with size 30 and the second colour; undoing it leaves nothing more to
        // undo, and redo brings it back.
        touch(v(drawingView), 20, 280, 40);
        c(ivUndo);
        assertFalse(v(ivUndo).isEnabled());
        c(ivRedo);
        TabLayout tabs = v(tabLayout);
        tabs.getTabAt(1).select();
        // The eraser tab keeps its own size of 15, and going back to the pen tab restores 30.
        assertTrue(g.mPenBrush.isEraser());
        assertEquals(15f, g.mPenBrush.getSize(), 0f);
        // Erases the left end of the pen stroke, from x 20 to 60.
        touch(v(drawingView), 20, 60, 40);
        tabs.getTabAt(0).select();
        assertEquals(30f, g.mPenBrush.getSize(), 0f);
        c(ivConfirm);
        Bitmap out = preview(0);
        int red = Color.parseColor("#F44336");
        // A point far along the stroke keeps the pen colour, while a point in the erased stretch
        // does not.
        assertEquals(red, out.getPixel(200, 52));
        assertNotEquals(red, out.getPixel(40, 40));
    }

    @Test
    public void graffitiStickers() {
        graffiti(2, tvSticker, "贴纸");
        RecyclerView rv = v(rvSticker);
        // Twenty stickers in a two-span grid, each cell one fifth of the list width.
        assertEquals(20, rv.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(rv.getWidth() / 5, rv.getChildAt(0).getWidth());
        click(rv.getChildAt(2));
        c(ivConfirm);
        Bitmap out = preview(1);
        // The chosen third sticker must appear at the centre of the output, matched against a
        // pixel of its own drawable.
        int tz3 = BitmapFactory.decodeResource(a.getResources(), R.drawable.tz3).getPixel(48, 48);
        assertEquals(tz3, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }
}
