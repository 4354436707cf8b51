/*
 * Shows a tutorial screen with a two-image banner, a resource list filled from a remote tag API, a
 * collection button and a more link. initView must run before any fetch result or click is
 * handled, because it loads the mHashId string array and creates mLikeAdapter, and both getData's
 * callback and the click handlers read them. Banner clicks and the more link pass their choice to
 * MoreActivity through its static fields, which must be set before startActivity. List item clicks
 * hand the chosen item to WebActivity in the same way.
 */
package flc.ast.fragment;

import aldad.alkdj.qo.qpq.R;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.BannerImageAdapter;
import app.ui.adapter.LikeAdapter;

import com.youth.banner.listener.OnBannerListener;

import flc.ast.activity.MoreActivity;
import flc.ast.activity.MyCollActivity;
import flc.ast.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

import databinding.FragmentTutorialBinding;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class TutorialFragment extends BaseNoModelFragment<FragmentTutorialBinding> {

    private LikeAdapter mLikeAdapter;
    /**
     * Indexes 0 and 1 serve the two banner slides and index 2 serves the more link, so the hashId
     * resource must hold at least three entries.
     */
    private String[] mHashId;

    private void getData() {
        StkResApi.getTagResourceList(this, "http://api.resources.example/api/tag/getTagResourceList/8Cplp2TrdeY", StkResApi.createParamMap(1, 3), false, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object data) {
                // The cast runs before success is checked. On success the list replaces the
                // adapter's contents. On failure the message is shown as a toast and the current
                // list stays as it was.
                List list = (List) data;
                if (success) {
                    mLikeAdapter.setList(list);
                } else {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void useBanner() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.xstj);
        list.add(R.drawable.rmjc);
        mDataBinding.banner.setAdapter(new BannerImageAdapter(list))
            .setBannerGalleryEffect(0, 72, 18, 1.0f)
            .addBannerLifecycleObserver(this);
        mDataBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Integer integer = (Integer) data;
                // Positions follow the order in which the drawables were added above, so position
                // 0 is the first image and position 1 is the second.
                if (position == 0) {
                    MoreActivity.sEnterType = 0;
                    MoreActivity.sHashId = mHashId[position];
                    MoreActivity.sTitle = getString(R.string.novice_rec);
                } else if (position == 1) {
                    MoreActivity.sEnterType = 1;
                    MoreActivity.sHashId = mHashId[position];
                    MoreActivity.sTitle = getString(R.string.popular_tutorials);
                }
                startActivity(MoreActivity.class);
            }
        });
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initData() {
        useBanner();
        getData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.eventContainer);
        mHashId = getResources().getStringArray(R.array.hashId);
        mDataBinding.rvLike.setLayoutManager(new LinearLayoutManager(mContext));
        mLikeAdapter = new LikeAdapter();
        mDataBinding.rvLike.setAdapter(mLikeAdapter);
        mLikeAdapter.setOnItemClickListener(this);
        mDataBinding.ivMyColl.setOnClickListener(this);
        mDataBinding.tvMore.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivMyColl) {
            startActivity(MyCollActivity.class);
        } else if (id == R.id.tvMore) {
            // Enter type 2 with mHashId[2] extends the banner's scheme of types 0 and 1, so all
            // three entry points open one MoreActivity that is configured through these static
            // fields.
            MoreActivity.sEnterType = 2;
            MoreActivity.sHashId = mHashId[2];
            MoreActivity.sTitle = getString(R.string.guess_you_like);
            startActivity(MoreActivity.class);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tutorial;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // getItem reads the clicked position from the adapter's current list, which getData last
        // set.
        WebActivity.mStkResBean = mLikeAdapter.getItem(position);
        startActivity(WebActivity.class);
    }
}
