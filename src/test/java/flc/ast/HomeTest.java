/*
 * Launches the home activity and checks what it shows: three tabs with fixed titles in this order,
 * a four-item template list, and that tapping the My entry starts MyActivity.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import aldad.alkdj.qo.qpq.R;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import flc.ast.activity.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherShowsThreeTabsBoardTemplatesAndOpensMy() {
        // setup() runs create, start and resume, so the tabs and the template adapter exist before
        // the lookups below.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("画板", tabs.getTabAt(0).getText());
        assertEquals("教程", tabs.getTabAt(1).getText());
        assertEquals("制作", tabs.getTabAt(2).getText());
        RecyclerView templates = home.findViewById(R.id.rvLine);
        assertEquals(4, templates.getAdapter().getItemCount());

        // No real activity is launched; the shadow records the intent, and getNextStartedActivity
        // takes it out so its target class can be compared.
        home.findViewById(R.id.tvMy).performClick();
        assertEquals(MyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
