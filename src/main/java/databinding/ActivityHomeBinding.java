/*
 * Exposes the tab strip, the page pager and the tvMy label of activity_home, which HomeActivity
 * reads as mDataBinding fields to link tabs to pages and to open the My screen.
 */
package databinding;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout activity_home.
 */
public class ActivityHomeBinding extends BindingBase {
    public final TabLayout tabLayout;
    public final TextView tvMy;
    public final ViewPager2 viewPager;

    public ActivityHomeBinding(View root) {
        super(root);
        tabLayout = root.findViewById(R.id.tabLayout);
        tvMy = root.findViewById(R.id.tvMy);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
