/*
 * Settings screen whose only setting is the personal-recommendation switch, stored through
 * MorePrefUtil. The switch is loaded from the stored value when the view is built, and every
 * toggle writes back immediately, so no save step exists.
 */
package flc.ast.activity;

import aldad.alkdj.qo.qpq.R;

import android.view.View;

import com.stark.more.MorePrefUtil;

import flc.ast.BaseAc;

import databinding.ActivitySettingBinding;

/**
 * Settings: the personal recommendation switch.
 */
public class SettingActivity extends BaseAc<ActivitySettingBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        // The checked state is set before the listener is attached, so loading the stored value
        // does not write it back.
        mDataBinding.swPersonal.setChecked(MorePrefUtil.isPersonalRecommendOpened());
        mDataBinding.swPersonal.setOnCheckedChangeListener((buttonView, isChecked) -> MorePrefUtil.setPersonalRecommendOpened(isChecked));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }
}
