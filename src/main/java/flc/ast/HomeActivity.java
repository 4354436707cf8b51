/*
 * Runs the home screen. It inflates activity_home, fills a pager that cannot be swiped with tab
 * pages named from the home_tab string array, and opens MyActivity when tvMy is clicked.
 */
package flc.ast;

import aldad.alkdj.qo.qpq.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import flc.ast.activity.MyActivity;
import flc.ast.fragment.BoardFragment;
import flc.ast.fragment.MakeFragment;
import flc.ast.fragment.TutorialFragment;

import databinding.ActivityHomeBinding;

/**
 * The launcher: the Board, Tutorial and Make tabs, and the way to the My screen.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        String[] titles = getResources().getStringArray(R.array.home_tab);
        // With swiping turned off, pages change only through the tabs.
        mDataBinding.viewPager.setUserInputEnabled(false);
        mDataBinding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 gives BoardFragment, position 1 gives TutorialFragment, and every
                // other position gives MakeFragment; if home_tab held four titles, positions 2 and
                // 3 would both be Make pages.
                return position == 0 ? new BoardFragment() : position == 1 ? new TutorialFragment() : new MakeFragment();
            }

            @Override
            public int getItemCount() {
                // The page count follows the title array, so tabs and pages always match in
                // number.
                return titles.length;
            }
        });
        new TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager, (tab, position) -> tab.setText(titles[position])).attach();
        mDataBinding.tvMy.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvMy) {
            startActivity(MyActivity.class);
        }
    }
}
