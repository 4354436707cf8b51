/*
 * Profile screen with links to settings, about, privacy policy, user agreement and feedback, plus
 * a greeting chosen by time of day. The back icon finishes the screen, and other clicks go to the
 * base class. onClickCallback either starts an activity or opens a web page.
 */
package flc.ast.activity;

import aldad.alkdj.qo.qpq.R;

import android.view.View;

import com.stark.more.MorePrefUtil;
import com.stark.more.about.DefAboutActivity;

import flc.ast.BaseAc;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import databinding.MyBinding;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;

import util.DateFormatHolder;

public class MyActivity extends BaseAc<MyBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_mine;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.llContainer);

        mDataBinding.ivSetting.setOnClickListener(this);
        mDataBinding.ivFeedback.setOnClickListener(this);
        mDataBinding.ivAbout.setOnClickListener(this);
        mDataBinding.ivPolicy.setOnClickListener(this);
        mDataBinding.ivUserAgreement.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        // The settings icon is shown only when MorePrefUtil.showPersonalRecommend() returns true;
        // otherwise it is GONE and takes no space.
        mDataBinding.ivSetting.setVisibility(MorePrefUtil.showPersonalRecommend() ? View.VISIBLE : View.GONE);

        ThreadLocal<Map<String, SimpleDateFormat>> dateFormats = DateFormatHolder.dateFormats;
        // AM_PM is read from the device's current time, so at 09:00 am_tips is shown and at 15:00
        // pm_tips is shown.
        boolean isAm = Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM;
        mDataBinding.tvGreeting.setText(isAm ? R.string.am_tips : R.string.pm_tips);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        Class<?> clazz = null;
        switch (v.getId()) {
            case R.id.ivSetting:
                clazz = SettingActivity.class;
                break;
            case R.id.ivAbout:
                clazz = DefAboutActivity.class;
                break;
            // These three cases open web pages through BaseWebviewActivity and return at once, so
            // they never reach startActivity below.
            case R.id.ivPolicy:
                BaseWebviewActivity.openAssetPrivacy(mContext);
                return;
            case R.id.ivUserAgreement:
                BaseWebviewActivity.openAssetTerms(mContext);
                return;
            case R.id.ivFeedback:
                BaseWebviewActivity.openFeedback(mContext);
                return;
        }
        // An id that is not in the switch leaves clazz null, and nothing is started.
        if (clazz != null) {
            startActivity(clazz);
        }
    }
}
