/*
 * Opens the My screen the way a user does, by tapping My on the home screen, and then follows its
 * rows into settings, about and web pages. The greeting test moves the default time zone to fix
 * the local hour, and tearDown restores the zone. The settings test relies on the more_pref store,
 * which setUp clears so each test starts from default values.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aldad.alkdj.qo.qpq.R;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.blankj.utilcode.util.SPUtils;
import com.stark.more.about.DefAboutActivity;

import flc.ast.activity.MyActivity;
import flc.ast.activity.SettingActivity;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stark.common.basic.base.BaseWebviewActivity;

@RunWith(RobolectricTestRunner.class)
public class MyTest {

    private static final long HOUR = 3600_000L;
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // Clears the stored switch and recommendation flag, so a value left by one test cannot
        // change the next.
        SPUtils.getInstance("more_pref").clear();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Builds MyActivity from the intent that home actually started, not from a hand-made one.
     */
    private MyActivity openMy() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvMy).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MyActivity.class, intent).setup().get();
    }

    // Calendar reads the real clock (java.util is not shadowed), so move the zone to put local time at hour.
    private static void setLocalHour(int hour) {
        // Example: at 10:30 UTC with hour 6, 6h minus 10.5h is -4.5h, floorMod gives 19.5h, and
        // since that is over 12h it becomes -4.5h, so local time reads 06:00; the floorMod keeps
        // the offset within a day and the 12h fold keeps it within plus or minus 12 hours.
        long offset = Math.floorMod(hour * HOUR - System.currentTimeMillis(), 24 * HOUR);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > 12 * HOUR ? offset - 24 * HOUR : offset), "T"));
    }

    private static <T extends AppCompatActivity> T start(Intent intent, Class<T> type) {
        // Checks that the intent targets the expected screen before building that screen from it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View content(AppCompatActivity activity) {
        // The first child of the content frame is the view the activity set as its content.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void greetingFollowsMorningAndAfternoon() {
        setLocalHour(6);
        assertEquals("上午好，今天也来画一画吧", ((TextView) openMy().findViewById(R.id.tvGreeting)).getText().toString());
        setLocalHour(18);
        assertEquals("下午好，今天也来画一画吧", ((TextView) openMy().findViewById(R.id.tvGreeting)).getText().toString());
    }

    @Test
    public void settingsRowOnlyWhenOfferedAndSwitchIsStored() {
        MyActivity my = openMy();
        View row = my.findViewById(R.id.ivSetting);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        Intent intent = shadowOf(my).getNextStartedActivity();
        // The switch starts on; after it is tapped, a new settings screen built from the same
        // intent reads it as off, so the value was stored, not only shown.
        SwitchCompat sw = start(intent, SettingActivity.class).findViewById(R.id.swPersonal);
        assertTrue(sw.isChecked());
        sw.performClick();
        assertFalse(((SwitchCompat) start(intent, SettingActivity.class).findViewById(R.id.swPersonal)).isChecked());

        // With the recommendation flag stored as false, the settings row is gone from a freshly
        // opened My screen.
        SPUtils.getInstance("more_pref").put("show_personal_recommend", false);
        assertEquals(View.GONE, openMy().findViewById(R.id.ivSetting).getVisibility());
    }

    @Test
    public void rowsOpenAboutAndWebPagesAndBackCloses() {
        MyActivity my = openMy();
        my.findViewById(R.id.ivAbout).performClick();
        // The about screen's first two text views hold the app name and the version.
        ViewGroup about = (ViewGroup) content(start(shadowOf(my).getNextStartedActivity(), DefAboutActivity.class));
        assertEquals("卡通画板", ((TextView) about.getChildAt(0)).getText().toString());
        assertEquals("V1.0", ((TextView) about.getChildAt(1)).getText().toString());

        int[] rows = {R.id.ivPolicy, R.id.ivUserAgreement, R.id.ivFeedback};
        String[] pages = {"privacy", "terms", "feedback"};
        // Each row passes a local asset page in the URL extra, and the web screen opened from it
        // loads exactly that URL.
        for (int i = 0; i < rows.length; i++) {
            my.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(my).getNextStartedActivity();
            String url = "file:///android_asset/" + pages[i] + ".html";
            assertEquals(url, intent.getStringExtra(BaseWebviewActivity.EXTRA_URL));
            WebView web = (WebView) content(start(intent, BaseWebviewActivity.class));
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
        }

        // Back finishes only the My screen, which was still running before the tap.
        assertFalse(my.isFinishing());
        my.findViewById(R.id.ivBack).performClick();
        assertTrue(my.isFinishing());
    }
}
