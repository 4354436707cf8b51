/*
 * Robolectric tests of the tutorial feed, the "more" list and its paging, the favourite toggle in
 * the web screen, and editing of favourites. Network calls go to a local ResServer whose address
 * is put in the "stk.res.host" property. The IO scheduler is swapped for trampoline so requests
 * finish inside the calling step. Preferences are cleared before each test so stored favourites
 * never carry over. Screens receive their input through static fields, which the tests set before
 * building an activity and read back after a click.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import aldad.alkdj.qo.qpq.R;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;
import flc.ast.activity.MoreActivity;
import flc.ast.activity.MyCollActivity;
import flc.ast.activity.WebActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.time.Duration;
import java.util.List;
import java.util.stream.IntStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import server.ResServer;
import stark.common.bean.StkResBean;
import util.CollectionStore;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class FeedTest {

    private ResServer server;

    @Before
    public void setUp() throws Exception {
        // Work scheduled on Schedulers.io runs at once on the calling thread, so a request
        // completes before the next line.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = ResServer.start(0);
        // The system property carries the server's port, so each test talks to its own server.
        System.setProperty("stk.res.host", "127.0.0.1:" + server.port());
        SPUtils.getInstance().clear();
    }

    @After
    public void tearDown() {
        // Stopping the server and resetting the Rx hooks keeps them from leaking into the next
        // test.
        server.stop();
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Runs main-looper tasks that fall due within two seconds of fake time, not only those due
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Consumes the next started intent, so each call must match the next screen that was opened.
     */
    private static void next(Activity a, Class<?> cls) {
        assertEquals(cls.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the bound row. It throws a NullPointerException if that position is not laid out.
     */
    private static View row(RecyclerView rv, int pos) {
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return text(ShadowToast.getLatestToast().getView(), android.R.id.message);
    }

    /**
     * Builds beans with lenient JSON, using unquoted names and single quotes. The i-th bean gets
     * createAt on March i + 1, so beans("u1", "u2") dates u2 to 2024-03-02.
     */
    private static List<StkResBean> beans(String... urls) {
        return IntStream.range(0, urls.length).mapToObj(i -> new Gson().fromJson("{url:'" + urls[i]
                + "',createAt:'2024-03-0" + (i + 1) + "T10:00+08:00'}", StkResBean.class)).toList();
    }

    /**
     * Fails with a NullPointerException when nothing has been stored, because getCollections
     * returns null in that case.
     */
    private static List<String> storedUrls() {
        return CollectionStore.getCollections().stream().map(StkResBean::getUrl).toList();
    }

    @Test
    public void tutorialTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        String[] hashIds = home.getResources().getStringArray(R.array.hashId);
        // looping banner: slide i is page i + 1
        RecyclerView pages = (RecyclerView) ((Banner) home.findViewById(R.id.banner)).getViewPager2().getChildAt(0);
        // Slide index real becomes sEnterType, selects hashIds[real] and picks one of two titles.
        for (int real = 0; real < 2; real++) {
            row(pages, real + 1).performClick();
            next(home, MoreActivity.class);
            assertEquals(real, MoreActivity.sEnterType);
            assertEquals(hashIds[real], MoreActivity.sHashId);
            assertEquals(home.getString(real == 0 ? R.string.novice_rec : R.string.popular_tutorials), MoreActivity.sTitle);
        }
        RecyclerView like = home.findViewById(R.id.rvLike);
        // The like list holds three rows. Row 1's name and date come from the served data, with
        // the date shown in the app's format.
        assertEquals(3, like.getAdapter().getItemCount());
        View item = row(like, 1);
        assertEquals("零基础画卡通人物", text(item, R.id.tvName));
        assertEquals("2024年10月24日", text(item, R.id.tvDate));
        item.performClick();
        next(home, WebActivity.class);
        assertTrue(WebActivity.mStkResBean.getUrl().endsWith("8Cplp2TrdeY/2.html"));
        home.findViewById(R.id.ivMyColl).performClick();
        next(home, MyCollActivity.class);
        // "More" opens the third feed as entry type 2, with the third hashId.
        home.findViewById(R.id.tvMore).performClick();
        next(home, MoreActivity.class);
        assertEquals(2, MoreActivity.sEnterType);
        assertEquals(hashIds[2], MoreActivity.sHashId);
        assertEquals(home.getString(R.string.guess_you_like), MoreActivity.sTitle);
    }

    /**
     * Sets the statics before building, because MoreActivity reads them when it starts. Idling
     * lets the first page arrive.
     */
    private MoreActivity more(int type, String hashId) {
        MoreActivity.sEnterType = type;
        MoreActivity.sHashId = hashId;
        MoreActivity.sTitle = hashId;
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        idle();
        return more;
    }

    @Test
    public void morePages() {
        MoreActivity more = more(0, "Gk2Xy7");
        RecyclerView rv = more.findViewById(R.id.rvMore);
        SmartRefreshLayout fresh = more.findViewById(R.id.freshLayout);
        assertEquals(10, rv.getAdapter().getItemCount());
        fresh.autoLoadMore();
        idle();
        assertEquals(15, rv.getAdapter().getItemCount());
        fresh.autoRefresh();
        idle();
        assertEquals(10, rv.getAdapter().getItemCount());
        // Row 3 opens the item whose url ends in "4.html", so served item numbers are positions
        // plus one.
        row(rv, 3).performClick();
        next(more, WebActivity.class);
        assertTrue(WebActivity.mStkResBean.getUrl().endsWith("Gk2Xy7/4.html"));
    }

    @Test
    public void moreFailures() {
        MoreActivity more = more(2, "nope");
        SmartRefreshLayout fresh = more.findViewById(R.id.freshLayout);
        assertTrue(toast().startsWith("HTTP 404"));
        assertEquals(RefreshState.None, fresh.getState());
        // Changing sHashId on the open screen is picked up by the next refresh, so the static is
        // read on each load.
        MoreActivity.sHashId = "Zp4Lw8";
        fresh.autoRefresh();
        idle();
        assertEquals(10, ((RecyclerView) more.findViewById(R.id.rvMore)).getAdapter().getItemCount());
        server.stop();
        fresh.autoLoadMore();
        idle();
        assertTrue(toast().contains("refused"));
        assertEquals(RefreshState.None, fresh.getState());
    }

    /**
     * Sets the bean, opens the web screen, checks that the bean's url was loaded, and returns the
     * collect button.
     */
    private View collectOf(String url) {
        WebActivity.mStkResBean = beans(url).get(0);
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // FastClickUtil
        return web.findViewById(R.id.ivCollect);
    }

    @Test
    public void webCollect() {
        CollectionStore.saveCollections(beans("u1", "u1", "u2"));
        View collect = collectOf("u1");
        assertTrue(collect.isSelected());
        collect.performClick();
        assertFalse(collect.isSelected());
        assertEquals(List.of("u2"), storedUrls());
        collect = collectOf("u3");
        assertFalse(collect.isSelected());
        collect.performClick();
        assertEquals(List.of("u2", "u3"), storedUrls());
        assertTrue(collectOf("u3").isSelected());
    }

    @Test
    public void myColl() {
        CollectionStore.saveCollections(beans("u1", "u2", "u3"));
        MyCollActivity coll = Robolectric.buildActivity(MyCollActivity.class).setup().get();
        RecyclerView rv = coll.findViewById(R.id.rvColl);
        TextView selector = coll.findViewById(R.id.tvSelector);
        View all = coll.findViewById(R.id.tvSelectorAll), edit = coll.findViewById(R.id.ivEdit);
        assertEquals("2024年03月02日", text(row(rv, 1), R.id.tvDate));
        row(rv, 1).performClick();
        next(coll, WebActivity.class);
        assertEquals("u2", WebActivity.mStkResBean.getUrl());
        edit.performClick();
        all.performClick();
        // The label shows selected and total counts. Select-all twice goes from 3/3 back to 0/3.
        assertEquals("取消收藏(3/3)", selector.getText().toString());
        all.performClick();
        assertEquals("取消收藏(0/3)", selector.getText().toString());
        selector.performClick();
        // Removing with nothing selected only toasts. Nothing is deleted.
        assertEquals(coll.getString(R.string.no_data_modify_text), toast());
        idle();
        row(rv, 0).performClick();
        idle();
        row(rv, 1).performClick();
        assertEquals("取消收藏(2/3)", selector.getText().toString());
        selector.performClick();
        // Rows 0 and 1 are removed, leaving u3. The edit bar hides once the removal is done.
        assertEquals(List.of("u3"), storedUrls());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, coll.findViewById(R.id.llEditBar).getVisibility());
        // Row taps made in edit mode select rows and open no web screen.
        assertNull(shadowOf(coll).getNextStartedActivity());
        edit.performClick();
        all.performClick();
        selector.performClick();
        assertEquals(View.VISIBLE, coll.findViewById(R.id.tvEmpty).getVisibility());
        // Clearing toasts ensures the next check reads a new toast, not the earlier one with the
        // same text.
        ShadowToast.reset();
        edit.performClick();
        assertEquals(coll.getString(R.string.no_data_modify_text), toast());
        assertEquals(View.GONE, coll.findViewById(R.id.llEditBar).getVisibility());
    }
}
